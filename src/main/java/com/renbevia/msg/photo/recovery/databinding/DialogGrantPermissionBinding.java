/*
 * Binds the views of the grant-permission dialog layout to typed fields. inflate creates the
 * layout, and bind looks up five ids under its ConstraintLayout root and passes them to the
 * constructor in a fixed order. Callers reach the dialog's title, content text, icon and two
 * buttons through these final fields.
 */
package com.renbevia.msg.photo.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbevia.msg.photo.recovery.R;

/**
 * Storage permission dialog: grantOption asks for the access, tvCancel declines.
 */
public final class DialogGrantPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView grantOption;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Four of the five views are TextViews, so keep this parameter order in step with bind's
   * arguments; a swap still compiles.
   */
  public DialogGrantPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView grantOption,
      @NonNull ImageView ivIcon,
      @NonNull TextView tvCancel,
      @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.grantOption = grantOption;
    this.ivIcon = ivIcon;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGrantPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGrantPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view; attaching happens below, and attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_grant_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGrantPermissionBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout makes this cast throw.
    return new DialogGrantPermissionBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.grant_option),
        RequiredViews.find(rootView, R.id.iv_icon),
        RequiredViews.find(rootView, R.id.tv_cancel),
        RequiredViews.find(rootView, R.id.tv_content),
        RequiredViews.find(rootView, R.id.tv_title));
  }
}
