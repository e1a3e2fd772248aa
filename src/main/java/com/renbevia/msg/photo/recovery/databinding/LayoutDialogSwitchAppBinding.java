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
 * Holds the root of layout_dialog_switch_app; no caller reads a view of it by name.
 */
public final class LayoutDialogSwitchAppBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private LayoutDialogSwitchAppBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSwitchAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSwitchAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_switch_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSwitchAppBinding bind(@NonNull View rootView) {
    return new LayoutDialogSwitchAppBinding((LinearLayout) rootView);
  }
}
