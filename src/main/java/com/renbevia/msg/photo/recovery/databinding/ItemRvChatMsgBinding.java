/*
 * Gives typed access to the views of one text-message row, item_rv_chat_msg. inflate builds the
 * row, and bind looks up nine ids under its ConstraintLayout root and passes them to the
 * constructor in the same order. The bubble, content frame, delete-info group, text views, check
 * box and touch-range view are then held in final fields for the life of the binding.
 */
package com.renbevia.msg.photo.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.renbevia.msg.photo.recovery.R;

/**
 * Text message row of a chat.
 */
public final class ItemRvChatMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbFileState;

  /**
   * This is a second ConstraintLayout, looked up by id inside the root rather than being the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout clBgBubble;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final Group gpDeleteInfo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDeletedTag;

  @NonNull
  public final TextView tvFromUser;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vTouchRange;

  /**
   * Four parameters are TextViews (content, deleted tag, sender, time), so reordering them here
   * without reordering bind compiles and shows text in the wrong place.
   */
  public ItemRvChatMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbFileState,
      @NonNull ConstraintLayout clBgBubble,
      @NonNull FrameLayout flContent,
      @NonNull Group gpDeleteInfo,
      @NonNull TextView tvContent,
      @NonNull TextView tvDeletedTag,
      @NonNull TextView tvFromUser,
      @NonNull TextView tvTime,
      @NonNull View vTouchRange) {
    this.rootView = rootView;
    this.cbFileState = cbFileState;
    this.clBgBubble = clBgBubble;
    this.flContent = flContent;
    this.gpDeleteInfo = gpDeleteInfo;
    this.tvContent = tvContent;
    this.tvDeletedTag = tvDeletedTag;
    this.tvFromUser = tvFromUser;
    this.tvTime = tvTime;
    this.vTouchRange = vTouchRange;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvChatMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the row; it is added below only on request, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_rv_chat_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvChatMsgBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout, or this cast throws.
    return new ItemRvChatMsgBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.cb_file_state),
        RequiredViews.find(rootView, R.id.cl_bg_bubble),
        RequiredViews.find(rootView, R.id.fl_content),
        RequiredViews.find(rootView, R.id.gp_delete_info),
        RequiredViews.find(rootView, R.id.tv_content),
        RequiredViews.find(rootView, R.id.tv_deleted_tag),
        RequiredViews.find(rootView, R.id.tv_from_user),
        RequiredViews.find(rootView, R.id.tv_time),
        RequiredViews.find(rootView, R.id.v_touch_range));
  }
}
