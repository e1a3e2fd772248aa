/*
 * Holds views of the activity_instruction layout under a ConstraintLayout root. inflate builds the
 * tree and hands its root to bind, which looks up twenty-three ids with RequiredViews.find and
 * passes them to the constructor by position. The constructor keeps the root, the illustration,
 * two line views, five dot views and the back button. The back button is reachable only as ivBack.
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

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.ui.view.InstructionAttentionView;
import com.renbevia.msg.photo.recovery.ui.view.InstructionFeatureView;
import com.renbevia.msg.photo.recovery.ui.view.StatusBarView;

public final class ActivityInstructionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.iv_illustration.
   */
  @NonNull
  public final ImageView illustrationImage;

  /**
   * Found under R.id.bg_line_1; stepTwoDivider below comes from R.id.bg_line_2.
   */
  @NonNull
  public final View stepOneDivider;

  @NonNull
  public final View stepTwoDivider;

  /**
   * Found under R.id.v_dot_1, not R.id.attention_1, because the attention_ ids fill the
   * InstructionAttentionView parameters instead. The next four fields follow the same pattern with
   * v_dot_2 to v_dot_5.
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

  // The names the callers use; each is one of the views above.
  @NonNull
  public final ImageView ivBack;

  /**
   * The order must match bind: five InstructionAttentionView slots first, then two line views, two
   * ConstraintLayouts, three InstructionFeatureViews and so on. Two of the many View or ImageView
   * slots would still compile if swapped, but they would bind different views.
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
    // The back button has no descriptive field; ivBack is its only name.
    this.ivBack = backButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's own root. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructionBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless the root is a ConstraintLayout. Each find result
    // goes to the constructor parameter at the same position; for example, R.id.tv_attention goes
    // to stepOneText.
    return new ActivityInstructionBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.attention_1),
        RequiredViews.find(rootView, R.id.attention_2),
        RequiredViews.find(rootView, R.id.attention_3),
        RequiredViews.find(rootView, R.id.attention_4),
        RequiredViews.find(rootView, R.id.attention_5),
        RequiredViews.find(rootView, R.id.bg_line_1),
        RequiredViews.find(rootView, R.id.bg_line_2),
        RequiredViews.find(rootView, R.id.cl_feature),
        RequiredViews.find(rootView, R.id.cl_attention),
        RequiredViews.find(rootView, R.id.feature_1),
        RequiredViews.find(rootView, R.id.feature_2),
        RequiredViews.find(rootView, R.id.feature_3),
        RequiredViews.find(rootView, R.id.iv_back),
        RequiredViews.find(rootView, R.id.iv_illustration),
        RequiredViews.find(rootView, R.id.iv_title_icon),
        RequiredViews.find(rootView, R.id.status_bar),
        RequiredViews.find(rootView, R.id.tv_title),
        RequiredViews.find(rootView, R.id.tv_attention),
        RequiredViews.find(rootView, R.id.v_dot_1),
        RequiredViews.find(rootView, R.id.v_dot_2),
        RequiredViews.find(rootView, R.id.v_dot_3),
        RequiredViews.find(rootView, R.id.v_dot_4),
        RequiredViews.find(rootView, R.id.v_dot_5));
  }
}
