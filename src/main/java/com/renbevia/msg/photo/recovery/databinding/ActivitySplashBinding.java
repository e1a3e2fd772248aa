/*
 * Binds the activity_splash layout and exposes only its ConstraintLayout root, through rootView
 * and getRoot. inflate builds the tree, and bind resolves seven child ids in constructor order.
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

import com.airbnb.lottie.LottieAnimationView;
import com.renbevia.msg.photo.recovery.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The seven child parameters arrive from bind in its lookup order: five ImageViews, then the
   * animation view, then the text view.
   */
  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomEffectImage, @NonNull ImageView bottomEffectImage2,
      @NonNull ImageView centerLogoImage, @NonNull ImageView centerRingImage,
      @NonNull ImageView topLeftEffectImage, @NonNull LottieAnimationView loadingAnimation,
      @NonNull TextView privacyText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the splash root. An attach is done
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Casts the root to ConstraintLayout, throwing ClassCastException otherwise. Lookups follow
    // parameter order, so lottie_loading fills the LottieAnimationView slot and tv_delete the
    // TextView slot.
    return new ActivitySplashBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.iv_bottom_right),
        RequiredViews.find(rootView, R.id.iv_bottom_top),
        RequiredViews.find(rootView, R.id.iv_center),
        RequiredViews.find(rootView, R.id.iv_top_left),
        RequiredViews.find(rootView, R.id.iv_top_right),
        RequiredViews.find(rootView, R.id.lottie_loading),
        RequiredViews.find(rootView, R.id.tv_delete));
  }
}
