/*
 * Binds one chat row of the item_rv_chat_audio layout, whose root is a ConstraintLayout. inflate
 * builds the row and passes its root to bind, which resolves twenty-two ids with
 * RequiredViews.find and gives them to the constructor by position. Thirteen views are kept under
 * a descriptive field and again under a field named after their id, sharing one object. The root
 * itself has only rootView.
 */
package com.renbevia.msg.photo.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.renbevia.msg.photo.recovery.R;

public final class ItemRvChatAudioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.v_divider; it has no second name.
   */
  @NonNull
  public final View accentView;

  /**
   * Found under R.id.barrier_media, typed here only as View.
   */
  @NonNull
  public final View backgroundView;

  /**
   * Found under R.id.cl_bg and shared with clBg.
   */
  @NonNull
  public final ConstraintLayout bubbleLayout;

  /**
   * Found under R.id.seekbar_progress and shared with seekbarProgress.
   */
  @NonNull
  public final SeekBar progressSeekBar;

  /**
   * Found under R.id.tv_duration and shared with tvDuration.
   */
  @NonNull
  public final TextView durationText;

  /**
   * Found under R.id.cl_unknown, typed as FrameLayout, and shared with clUnknown.
   */
  @NonNull
  public final FrameLayout playerContainer;

  /**
   * Found under R.id.iv_ctrl and shared with ivCtrl.
   */
  @NonNull
  public final ImageView playIcon;

  /**
   * Found under R.id.v_touch_range and shared with vTouchRange.
   */
  @NonNull
  public final View selectionView;

  /**
   * Found under R.id.cb_file_state and shared with cbFileState.
   */
  @NonNull
  public final CheckBox selectCheckBox;

  /**
   * Found under R.id.v_audio_touch_ctrl, so vAudioTouchCtrl is this same View.
   */
  @NonNull
  public final View tickView;

  /**
   * Found under R.id.v_audio_touch_more and shared with vAudioTouchMore.
   */
  @NonNull
  public final View readTickView;

  /**
   * Found under R.id.tv_time and shared with tvTime.
   */
  @NonNull
  public final TextView timeText;

  /**
   * Found under R.id.tv_deleted_tag, so tvDeletedTag is this same TextView.
   */
  @NonNull
  public final TextView nameText;

  /**
   * Found under R.id.cl_root_audio and shared with clRootAudio; it is a separate field from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Found under R.id.ll_unknown_content and shared with llUnknownContent.
   */
  @NonNull
  public final LinearLayout infoLayout;

  // The names the callers use; each is one of the views above.
  @NonNull
  public final CheckBox cbFileState;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ConstraintLayout clRootAudio;

  @NonNull
  public final FrameLayout clUnknown;

  @NonNull
  public final ImageView ivCtrl;

  @NonNull
  public final LinearLayout llUnknownContent;

  @NonNull
  public final SeekBar seekbarProgress;

  @NonNull
  public final TextView tvDeletedTag;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vTouchRange;

  @NonNull
  public final View vAudioTouchCtrl;

  @NonNull
  public final View vAudioTouchMore;

  /**
   * Order must match bind: R.id.gp_delete_info fills playGroup. The six ImageView slots take
   * iv_audio_icon, iv_ctrl, iv_status, iv_unknown_icon, iv_deleted_icon and iv_more in turn. The
   * last five View slots take v_divider, barrier_media, v_touch_range, v_audio_touch_ctrl and
   * v_audio_touch_more.
   */
  public ItemRvChatAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox selectCheckBox, @NonNull ConstraintLayout bubbleLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout playerContainer,
      @NonNull Group playGroup, @NonNull ImageView phoneImage, @NonNull ImageView playIcon,
      @NonNull ImageView forwardIcon, @NonNull ImageView shareIcon,
      @NonNull ImageView deleteIcon, @NonNull ImageView moreIcon,
      @NonNull LinearLayout infoLayout, @NonNull SeekBar progressSeekBar,
      @NonNull TextView durationText, @NonNull TextView timeText, @NonNull TextView nameText,
      @NonNull TextView fileNameText, @NonNull View accentView, @NonNull View backgroundView,
      @NonNull View selectionView, @NonNull View tickView, @NonNull View readTickView) {
    this.rootView = rootView;
    this.accentView = accentView;
    this.backgroundView = backgroundView;
    this.bubbleLayout = bubbleLayout;
    this.progressSeekBar = progressSeekBar;
    this.durationText = durationText;
    this.playerContainer = playerContainer;
    this.playIcon = playIcon;
    this.selectionView = selectionView;
    this.selectCheckBox = selectCheckBox;
    this.tickView = tickView;
    this.readTickView = readTickView;
    this.timeText = timeText;
    this.nameText = nameText;
    this.contentLayout = contentLayout;
    this.infoLayout = infoLayout;
    this.cbFileState = selectCheckBox;
    this.clBg = bubbleLayout;
    this.clRootAudio = contentLayout;
    this.clUnknown = playerContainer;
    this.ivCtrl = playIcon;
    this.llUnknownContent = infoLayout;
    this.seekbarProgress = progressSeekBar;
    this.tvDeletedTag = nameText;
    this.tvDuration = durationText;
    this.tvTime = timeText;
    this.vTouchRange = selectionView;
    this.vAudioTouchCtrl = tickView;
    this.vAudioTouchMore = readTickView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvChatAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvChatAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the container as parent with attachToRoot false gives the row layout params from it
    // without adding it. attachToParent true adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_chat_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvChatAudioBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless the row root is a ConstraintLayout. Each find
    // result fills the parameter at the same position.
    return new ItemRvChatAudioBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.cb_file_state),
        RequiredViews.find(rootView, R.id.cl_bg),
        RequiredViews.find(rootView, R.id.cl_root_audio),
        RequiredViews.find(rootView, R.id.cl_unknown),
        RequiredViews.find(rootView, R.id.gp_delete_info),
        RequiredViews.find(rootView, R.id.iv_audio_icon),
        RequiredViews.find(rootView, R.id.iv_ctrl),
        RequiredViews.find(rootView, R.id.iv_status),
        RequiredViews.find(rootView, R.id.iv_unknown_icon),
        RequiredViews.find(rootView, R.id.iv_deleted_icon),
        RequiredViews.find(rootView, R.id.iv_more),
        RequiredViews.find(rootView, R.id.ll_unknown_content),
        RequiredViews.find(rootView, R.id.seekbar_progress),
        RequiredViews.find(rootView, R.id.tv_duration),
        RequiredViews.find(rootView, R.id.tv_time),
        RequiredViews.find(rootView, R.id.tv_deleted_tag),
        RequiredViews.find(rootView, R.id.tv_unknown),
        RequiredViews.find(rootView, R.id.v_divider),
        RequiredViews.find(rootView, R.id.barrier_media),
        RequiredViews.find(rootView, R.id.v_touch_range),
        RequiredViews.find(rootView, R.id.v_audio_touch_ctrl),
        RequiredViews.find(rootView, R.id.v_audio_touch_more));
  }
}
