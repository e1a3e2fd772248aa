package com.renbevia.msg.photo.recovery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only rootView is kept. The images, loadingAnimation and privacyText must be non-null here, but
   * afterwards they can be reached only through the root.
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
}
