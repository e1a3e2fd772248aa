/*
 * Gives typed access to the views of one video row, item_rv_chat_video. inflate builds the row,
 * bind finds nine ids under the ConstraintLayout root, and the constructor stores them in final
 * fields. The fields match the GIF row's, except that the unknown-file frame is the FrameLayout at
 * cl_video_unknown, held as clVideoUnknown.
 */
package com.renbevia.msg.photo.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renbevia.msg.photo.recovery.R;

/**
 * Video row of a chat: the cover group, or the unknown-file frame when the file is missing.
 */
public final class ItemRvChatVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbFileState;

  /**
   * This is a FrameLayout, found under its own id cl_video_unknown, not the cl_unknown id used by
   * the GIF and document rows.
   */
  @NonNull
  public final FrameLayout clVideoUnknown;

  @NonNull
  public final Group gpVideo;

  @NonNull
  public final RoundedImageView ivVideoCover;

  @NonNull
  public final LinearLayout llUnknownContent;

  @NonNull
  public final TextView tvDeletedTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final View vTouchRange;

  /**
   * tvDeletedTag, tvTime and tvVideoDuration are all TextViews, so their order here must stay in
   * step with bind's arguments; a swap still compiles.
   */
  public ItemRvChatVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbFileState,
      @NonNull FrameLayout clVideoUnknown,
      @NonNull Group gpVideo,
      @NonNull RoundedImageView ivVideoCover,
      @NonNull LinearLayout llUnknownContent,
      @NonNull TextView tvDeletedTag,
      @NonNull TextView tvTime,
      @NonNull TextView tvVideoDuration,
      @NonNull View vTouchRange) {
    this.rootView = rootView;
    this.cbFileState = cbFileState;
    this.clVideoUnknown = clVideoUnknown;
    this.gpVideo = gpVideo;
    this.ivVideoCover = ivVideoCover;
    this.llUnknownContent = llUnknownContent;
    this.tvDeletedTag = tvDeletedTag;
    this.tvTime = tvTime;
    this.tvVideoDuration = tvVideoDuration;
    this.vTouchRange = vTouchRange;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvChatVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvChatVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the row. It is added by hand below, and attachToParent true with
    // a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_rv_chat_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvChatVideoBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout makes this cast throw; each other view is looked up by
    // id beneath it.
    return new ItemRvChatVideoBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.cb_file_state),
        RequiredViews.find(rootView, R.id.cl_video_unknown),
        RequiredViews.find(rootView, R.id.gp_video),
        RequiredViews.find(rootView, R.id.iv_video_cover),
        RequiredViews.find(rootView, R.id.ll_unknown_content),
        RequiredViews.find(rootView, R.id.tv_deleted_tag),
        RequiredViews.find(rootView, R.id.tv_time),
        RequiredViews.find(rootView, R.id.tv_video_duration),
        RequiredViews.find(rootView, R.id.v_touch_range));
  }
}
