/*
 * Gives typed access to the views of the dialog_rate layout under a ConstraintLayout root. inflate
 * builds the tree and passes the root to bind, which resolves eleven ids through
 * RequiredViews.find and feeds them to the constructor by position. Three views carry a second
 * field named after their id: animaStar, feedback and ratingRecovery share objects with
 * ratingAnimation, titleText and ratingBar.
 */
package com.renbevia.msg.photo.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renbevia.msg.photo.recovery.R;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.anima_star and shared with animaStar.
   */
  @NonNull
  public final LottieAnimationView ratingAnimation;

  /**
   * Found under R.id.feedback, so feedback is this same TextView.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Found under R.id.group_rate.
   */
  @NonNull
  public final Group contentGroup;

  /**
   * Found under R.id.rate.
   */
  @NonNull
  public final TextView messageText;

  /**
   * Found under R.id.rate_top.
   */
  @NonNull
  public final ImageView starImage;

  /**
   * Found under R.id.rating_recovery and shared with ratingRecovery.
   */
  @NonNull
  public final RatingBar ratingBar;

  /**
   * Found under R.id.tip_1; laterButton below comes from R.id.tip_2.
   */
  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView laterButton;

  // The names the callers use; each is one of the views above.
  @NonNull
  public final LottieAnimationView animaStar;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final RatingBar ratingRecovery;

  /**
   * Parameter order must match the lookups in bind. The six TextView slots, for example, would
   * compile in any order but would bind different views.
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
    this.animaStar = ratingAnimation;
    this.feedback = titleText;
    this.ratingRecovery = ratingBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the dialog root is returned. An attach is done by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless the root is a ConstraintLayout. For example,
    // R.id.star_point_line fills the closeButton slot.
    return new DialogRateBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.anima_star),
        RequiredViews.find(rootView, R.id.feedback),
        RequiredViews.find(rootView, R.id.group_rate),
        RequiredViews.find(rootView, R.id.rate),
        RequiredViews.find(rootView, R.id.rate_tip_3),
        RequiredViews.find(rootView, R.id.rate_top),
        RequiredViews.find(rootView, R.id.rating_recovery),
        RequiredViews.find(rootView, R.id.star_point_line),
        RequiredViews.find(rootView, R.id.temp),
        RequiredViews.find(rootView, R.id.tip_1),
        RequiredViews.find(rootView, R.id.tip_2));
  }
}
