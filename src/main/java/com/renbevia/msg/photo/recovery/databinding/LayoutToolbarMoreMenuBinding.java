package com.renbevia.msg.photo.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbevia.msg.photo.recovery.R;

/**
 * Holds the root of layout_toolbar_more_menu; no caller reads a view of it by name.
 */
public final class LayoutToolbarMoreMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private LayoutToolbarMoreMenuBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarMoreMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toolbar_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarMoreMenuBinding bind(@NonNull View rootView) {
    return new LayoutToolbarMoreMenuBinding((LinearLayout) rootView);
  }
}
