package com.renbevia.msg.photo.recovery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbevia.msg.photo.recovery.ui.view.InstructionAttentionView;
import com.renbevia.msg.photo.recovery.ui.view.InstructionFeatureView;
import com.renbevia.msg.photo.recovery.ui.view.StatusBarView;

/**
 * Instruction screen binding. It keeps the illustration, two dividers and five attention views,
 * and nothing else from the constructor.
 */
public final class ActivityInstructionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView illustrationImage;

  @NonNull
  public final View stepOneDivider;

  @NonNull
  public final View stepTwoDivider;

  /**
   * These fields are typed as plain View and are separate from the InstructionAttentionView
   * attentionText parameters. They expose only the View API.
   */
  @NonNull
  public final View attentionViewOne;

  @NonNull
  public final View attentionViewTwo;

  @NonNull
  public final View attentionViewThree;

  @NonNull
  public final View attentionViewFour;

  @NonNull
  public final View attentionViewFive;

  /**
   * Takes twenty-four arguments matched by position. The five attentionText arguments share one
   * type, and so do the five attentionView arguments, so reordering within either run compiles but
   * binds the wrong view.
   */
  public ActivityInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull InstructionAttentionView attentionTextOne,
      @NonNull InstructionAttentionView attentionTextTwo,
      @NonNull InstructionAttentionView attentionTextThree,
      @NonNull InstructionAttentionView attentionTextFour,
      @NonNull InstructionAttentionView attentionTextFive, @NonNull View stepOneDivider,
      @NonNull View stepTwoDivider, @NonNull ConstraintLayout featureOneLayout,
      @NonNull ConstraintLayout featureTwoLayout,
      @NonNull InstructionFeatureView featureOneView,
      @NonNull InstructionFeatureView featureTwoView,
      @NonNull InstructionFeatureView featureThreeView, @NonNull ImageView backButton,
      @NonNull ImageView illustrationImage, @NonNull ImageView titleIcon,
      @NonNull StatusBarView statusBarView, @NonNull TextView titleText,
      @NonNull TextView stepOneText,
      @NonNull View attentionViewOne, @NonNull View attentionViewTwo,
      @NonNull View attentionViewThree, @NonNull View attentionViewFour,
      @NonNull View attentionViewFive) {
    this.rootView = rootView;
    this.illustrationImage = illustrationImage;
    this.stepOneDivider = stepOneDivider;
    this.stepTwoDivider = stepTwoDivider;
    this.attentionViewOne = attentionViewOne;
    this.attentionViewTwo = attentionViewTwo;
    this.attentionViewThree = attentionViewThree;
    this.attentionViewFour = attentionViewFour;
    this.attentionViewFive = attentionViewFive;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
