package com.renbevia.msg.photo.recovery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the media spinner. The root and the inner container are both ConstraintLayouts,
 * so their argument order must be kept.
 */
public final class LayoutMediaSpinnerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout spinnerContainer;

  @NonNull
  public final ImageView spinnerIcon;

  @NonNull
  public final TextView loadingText;

  public LayoutMediaSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout spinnerContainer, @NonNull ImageView spinnerIcon,
      @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.spinnerContainer = spinnerContainer;
    this.spinnerIcon = spinnerIcon;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
