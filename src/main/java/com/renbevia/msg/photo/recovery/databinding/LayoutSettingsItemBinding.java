package com.renbevia.msg.photo.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renbevia.msg.photo.recovery.R;

/**
 * Holds the root of layout_settings_item; no caller reads a view of it by name.
 */
public final class LayoutSettingsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private LayoutSettingsItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.layout_settings_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSettingsItemBinding bind(@NonNull View rootView) {
    return new LayoutSettingsItemBinding((LinearLayout) rootView);
  }
}
