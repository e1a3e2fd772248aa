/*
 * Holds typed references to the views of the rating dialog layout. bind finds each view by id
 * under the root with RequiredViews.find and passes the results to the constructor by position.
 * Both inflate overloads inflate the dialog_rate layout and then call bind. Each field keeps the
 * one view found for its id, and getRoot returns the layout's root.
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

  @NonNull
  public final LottieAnimationView animaStar;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final Group groupRate;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView rateTip3;

  @NonNull
  public final ImageView rateTop;

  @NonNull
  public final RatingBar ratingRecovery;

  @NonNull
  public final ImageView starPointLine;

  @NonNull
  public final TextView temp;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  public DialogRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animaStar, @NonNull TextView feedback,
      @NonNull Group groupRate, @NonNull TextView rate,
      @NonNull TextView rateTip3,
      @NonNull ImageView rateTop, @NonNull RatingBar ratingRecovery,
      @NonNull ImageView starPointLine, @NonNull TextView temp,
      @NonNull TextView tip1, @NonNull TextView tip2) {
    // Each parameter goes unchanged to the field of the same name.
    this.rootView = rootView;
    this.animaStar = animaStar;
    this.feedback = feedback;
    this.groupRate = groupRate;
    this.rate = rate;
    this.rateTip3 = rateTip3;
    this.rateTop = rateTop;
    this.ratingRecovery = ratingRecovery;
    this.starPointLine = starPointLine;
    this.temp = temp;
    this.tip1 = tip1;
    this.tip2 = tip2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached view with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the result is the dialog's own root view; the parent, if given,
    // only supplies its layout params.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    // Attaching is done here instead; a null parent with attachToParent true makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // Requires the root to be a ConstraintLayout, or the cast throws. The lookups map to
    // parameters purely by order: R.id.rate_tip_3 is the sixth argument and becomes rateTip3, and
    // R.id.rating_recovery is the eighth and becomes ratingRecovery.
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
