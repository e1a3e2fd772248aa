/*
 * Groups the widgets of the internal referral settings layout as typed final fields. Unlike the
 * other bindings here it has no inflate or bind, so whoever creates it must find every view and
 * pass them to the constructor, and nothing checks them. getRoot narrows the return type to
 * ConstraintLayout, so callers need no cast.
 */
package com.renbevia.msg.photo.recovery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Typed handle to the widgets of layout_internal_referral_settings, which InternalReferralAdaptiveView
 * inflates into itself (so rootView and rootLayout are that view).
 */
public final class LayoutInternalReferralSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cvIcon1;

  @NonNull
  public final RoundedImageView ivBig;

  @NonNull
  public final ImageView ivIcon1;

  /**
   * Declared as an ImageView despite its tv prefix, so callers must treat it as an image, not as
   * text.
   */
  @NonNull
  public final ImageView tvAdLabel1;

  @NonNull
  public final TextView tvBody1;

  @NonNull
  public final TextView tvDownload1;

  @NonNull
  public final TextView tvHeadline1;

  public LayoutInternalReferralSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull CardView cvIcon1, @NonNull RoundedImageView ivBig,
      @NonNull ImageView ivIcon1, @NonNull ImageView tvAdLabel1, @NonNull TextView tvBody1,
      @NonNull TextView tvDownload1, @NonNull TextView tvHeadline1) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.cvIcon1 = cvIcon1;
    this.ivBig = ivBig;
    this.ivIcon1 = ivIcon1;
    this.tvAdLabel1 = tvAdLabel1;
    this.tvBody1 = tvBody1;
    this.tvDownload1 = tvDownload1;
    this.tvHeadline1 = tvHeadline1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
