/*
 * Binds the media spinner layout, whose views are attached straight into a caller-supplied parent
 * that then serves as the binding's root. The spinner container is that parent itself, and the
 * chevron image and type label are looked up beneath it. Three aliases point at the same views.
 */
package com.renbevia.msg.photo.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbevia.msg.photo.recovery.R;

public final class LayoutMediaSpinnerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout spinnerContainer;

  @NonNull
  public final ImageView spinnerIcon;

  @NonNull
  public final TextView loadingText;

  // The names the callers use; each is one of the views above.
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView label;

  public LayoutMediaSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout spinnerContainer, @NonNull ImageView spinnerIcon,
      @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.spinnerContainer = spinnerContainer;
    this.spinnerIcon = spinnerIcon;
    this.loadingText = loadingText;
    this.container = spinnerContainer;
    this.arrow = spinnerIcon;
    this.label = loadingText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaSpinnerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the inflated views to parent, which is why bind receives
    // parent rather than the inflated result; parent must therefore be a ConstraintLayout.
    inflater.inflate(R.layout.layout_media_spinner, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMediaSpinnerBinding bind(@NonNull View rootView) {
    // rootView is cast twice and fills both rootView and spinnerContainer, so rootView,
    // spinnerContainer and container are one object. arrow comes from R.id.iv_chevron and label
    // from R.id.tv_type.
    return new LayoutMediaSpinnerBinding((ConstraintLayout) rootView,
        (ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.iv_chevron),
        RequiredViews.find(rootView, R.id.tv_type));
  }
}
