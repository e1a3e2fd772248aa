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
 * Binding for an audio chat row. It keeps sixteen of the twenty-three views passed in.
 */
public final class ItemRvChatAudioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View accentView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ConstraintLayout bubbleLayout;

  @NonNull
  public final SeekBar progressSeekBar;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final View selectionView;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final View tickView;

  @NonNull
  public final View readTickView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Arguments are matched by position, and many share a type. Of the six ImageViews only playIcon
   * is kept, and the order of the five trailing Views, accentView through readTickView, must
   * match. bubbleLayout and contentLayout are both ConstraintLayouts, so they too can be swapped
   * unnoticed.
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
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
