package com.renbevia.msg.photo.recovery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ratingAnimation;

  @NonNull
  public final TextView titleText;

  /**
   * Changing this Group's visibility shows or hides every view it references together.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView starImage;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView laterButton;

  /**
   * Arguments are matched by position. submitButton and laterButton are the last two arguments and
   * are both TextViews, so swapping them compiles. titleNumberText, closeButton and subtitleText
   * are accepted but not stored.
   */
  public DialogRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ratingAnimation, @NonNull TextView titleText,
      @NonNull Group contentGroup, @NonNull TextView messageText,
      @NonNull TextView titleNumberText,
      @NonNull ImageView starImage, @NonNull RatingBar ratingBar,
      @NonNull ImageView closeButton, @NonNull TextView subtitleText,
      @NonNull TextView submitButton, @NonNull TextView laterButton) {
    this.rootView = rootView;
    this.ratingAnimation = ratingAnimation;
    this.titleText = titleText;
    this.contentGroup = contentGroup;
    this.messageText = messageText;
    this.starImage = starImage;
    this.ratingBar = ratingBar;
    this.submitButton = submitButton;
    this.laterButton = laterButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
