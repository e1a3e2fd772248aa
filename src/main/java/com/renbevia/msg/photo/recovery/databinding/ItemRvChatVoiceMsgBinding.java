package com.renbevia.msg.photo.recovery.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a chat voice message row. It holds the playback SeekBar and the duration, time
 * and name texts next to the usual selection, separator and overlay views. Every field is final
 * and assigned once, so each row needs its own binding.
 */
public final class ItemRvChatVoiceMsgBinding implements ViewBinding {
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

  /**
   * Many parameters share a type (ConstraintLayout, ImageView, TextView, View). Passing them out
   * of order compiles but silently binds the wrong widgets.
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
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
