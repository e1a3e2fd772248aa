/*
 * Gives typed access to the views of the chat voice message item layout, among them a SeekBar and
 * separate duration and time text views. Every path to an instance runs through bind, either
 * directly with an existing root or through an inflate overload that inflates the layout first.
 * bind looks up twenty-two child views by ID and hands them to the constructor by position. Most
 * stored views can also be reached under an alias field that refers to the same object.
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

public final class ItemRvChatVoiceMsgBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts its argument to ConstraintLayout, so any other root type
   * throws ClassCastException there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout bubbleLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView nameText;

  /**
   * Filled from R.id.v_divider in bind. Like separatorBottom, which comes from R.id.barrier_media,
   * it has no alias field.
   */
  @NonNull
  public final View separatorTop;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final View overlayView;

  @NonNull
  public final View highlightView;

  @NonNull
  public final View dividerView;

  // The names the callers use; each is one of the views above.
  @NonNull
  public final CheckBox cbFileState;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ConstraintLayout clRootVoiceMsg;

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
  public final View vVoiceMsgTouchCtrl;

  @NonNull
  public final View vVoiceMsgTouchMore;

  /**
   * Takes twenty-two views in the exact order bind supplies them. Views are matched only by
   * position, so changing this list requires the same change to the lookups in bind.
   */
  public ItemRvChatVoiceMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout bubbleLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout avatarContainer,
      @NonNull Group group, @NonNull ImageView forwardIcon, @NonNull ImageView imageView,
      @NonNull ImageView shareIcon, @NonNull ImageView starIcon, @NonNull ImageView statusIcon,
      @NonNull ImageView starGroup, @NonNull LinearLayout progressContainer,
      @NonNull SeekBar seekBar, @NonNull TextView durationText, @NonNull TextView timeText,
      @NonNull TextView nameText, @NonNull TextView statusText, @NonNull View separatorTop,
      @NonNull View separatorBottom, @NonNull View overlayView, @NonNull View highlightView,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.bubbleLayout = bubbleLayout;
    this.contentLayout = contentLayout;
    this.avatarContainer = avatarContainer;
    this.imageView = imageView;
    this.progressContainer = progressContainer;
    this.seekBar = seekBar;
    this.durationText = durationText;
    this.timeText = timeText;
    this.nameText = nameText;
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
    this.overlayView = overlayView;
    this.highlightView = highlightView;
    this.dividerView = dividerView;
    // Aliases are set from the same arguments as the descriptive fields: clRootVoiceMsg is
    // contentLayout, seekbarProgress is seekBar, and tvDeletedTag is nameText.
    this.cbFileState = checkBox;
    this.clBg = bubbleLayout;
    this.clRootVoiceMsg = contentLayout;
    this.clUnknown = avatarContainer;
    this.ivCtrl = imageView;
    this.llUnknownContent = progressContainer;
    this.seekbarProgress = seekBar;
    this.tvDeletedTag = nameText;
    this.tvDuration = durationText;
    this.tvTime = timeText;
    // The three touch views map as follows: overlayView to vTouchRange, highlightView to
    // vVoiceMsgTouchCtrl, and dividerView to vVoiceMsgTouchMore.
    this.vTouchRange = overlayView;
    this.vVoiceMsgTouchCtrl = highlightView;
    this.vVoiceMsgTouchMore = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvChatVoiceMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller receives a detached root and must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvChatVoiceMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. A true
    // attachToParent attaches through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_chat_voice_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvChatVoiceMsgBinding bind(@NonNull View rootView) {
    // Lookups run in constructor order. Tracing a few: R.id.iv_ctrl becomes imageView and ivCtrl,
    // R.id.tv_duration becomes durationText and tvDuration, and R.id.v_voice_msg_touch_more
    // becomes dividerView and vVoiceMsgTouchMore.
    return new ItemRvChatVoiceMsgBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.cb_file_state),
        RequiredViews.find(rootView, R.id.cl_bg),
        RequiredViews.find(rootView, R.id.cl_root_voice_msg),
        RequiredViews.find(rootView, R.id.cl_unknown),
        RequiredViews.find(rootView, R.id.gp_delete_info),
        RequiredViews.find(rootView, R.id.iv_status),
        RequiredViews.find(rootView, R.id.iv_ctrl),
        RequiredViews.find(rootView, R.id.iv_unknown_icon),
        RequiredViews.find(rootView, R.id.iv_voice_icon),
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
        RequiredViews.find(rootView, R.id.v_voice_msg_touch_ctrl),
        RequiredViews.find(rootView, R.id.v_voice_msg_touch_more));
  }
}
