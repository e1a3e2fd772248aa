package com.renbevia.msg.photo.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbevia.msg.photo.recovery.R;

/**
 * Holds the root of layout_path_permission_storage_guide; no caller reads a view of it by name.
 */
public final class LayoutPathPermissionStorageGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  private LayoutPathPermissionStorageGuideBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPathPermissionStorageGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPathPermissionStorageGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_path_permission_storage_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPathPermissionStorageGuideBinding bind(@NonNull View rootView) {
    return new LayoutPathPermissionStorageGuideBinding((ConstraintLayout) rootView);
  }
}
