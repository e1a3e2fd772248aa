/*
 * Holds direct references to the views of the activity_feedback layout, so the feedback screen can
 * use them without searching by id. inflate creates the layout and passes its root to bind. bind
 * casts the root, looks up each child by id, and hands all of them to the constructor in one step.
 * getRoot returns that same root.
 */
package com.renbevia.msg.photo.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.renbevia.msg.photo.recovery.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final Group group3;

  @NonNull
  public final Group group4;

  @NonNull
  public final Group group5;

  @NonNull
  public final Group group6;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView mediaNotRecoverOption;

  @NonNull
  public final TextView noRecoverOption;

  @NonNull
  public final TextView optionFive;

  @NonNull
  public final TextView optionFour;

  @NonNull
  public final TextView othersOption;

  @NonNull
  public final TextView stabilityIssue;

  @NonNull
  public final TextView tvSubmit;

  /**
   * rootView and main are both the layout root, because bind passes the same object for each.
   */
  public ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main,
      @NonNull EditText etReason,
      @NonNull Group group1,
      @NonNull Group group2,
      @NonNull Group group3,
      @NonNull Group group4,
      @NonNull Group group5,
      @NonNull Group group6,
      @NonNull ImageView ivBack,
      @NonNull TextView mediaNotRecoverOption,
      @NonNull TextView noRecoverOption,
      @NonNull TextView optionFive,
      @NonNull TextView optionFour,
      @NonNull TextView othersOption,
      @NonNull TextView stabilityIssue,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.main = main;
    this.etReason = etReason;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.group4 = group4;
    this.group5 = group5;
    this.group6 = group6;
    this.ivBack = ivBack;
    this.mediaNotRecoverOption = mediaNotRecoverOption;
    this.noRecoverOption = noRecoverOption;
    this.optionFive = optionFive;
    this.optionFour = optionFour;
    this.othersOption = othersOption;
    this.stabilityIssue = stabilityIssue;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent, so its root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root still receives layout parameters
    // from it, and the root is then added by hand. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout, or the casts throw ClassCastException. Lookups run in
    // constructor argument order, and each id is expected to name a view of the same type as its
    // matching field.
    return new ActivityFeedbackBinding((ConstraintLayout) rootView,
        (ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.et_reason),
        RequiredViews.find(rootView, R.id.group1),
        RequiredViews.find(rootView, R.id.group2),
        RequiredViews.find(rootView, R.id.group3),
        RequiredViews.find(rootView, R.id.group4),
        RequiredViews.find(rootView, R.id.group5),
        RequiredViews.find(rootView, R.id.group6),
        RequiredViews.find(rootView, R.id.iv_back),
        RequiredViews.find(rootView, R.id.media_not_recover_option),
        RequiredViews.find(rootView, R.id.no_recover_option),
        RequiredViews.find(rootView, R.id.option_five),
        RequiredViews.find(rootView, R.id.option_four),
        RequiredViews.find(rootView, R.id.others_option),
        RequiredViews.find(rootView, R.id.stability_issue),
        RequiredViews.find(rootView, R.id.tv_submit));
  }
}
