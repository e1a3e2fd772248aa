/*
 * Binds one chat-list row to typed fields. The three-argument inflate builds item_rv_chat_user,
 * and bind looks up six ids under the ConstraintLayout root. RvChatUserAdapter inflates it against
 * the list without attaching, then fills the fields on each bind. It toggles cbSelect's visibility
 * and check state for select mode, and hides tvUnread when there is nothing unread.
 */
package com.renbevia.msg.photo.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.ui.view.CircleImageView;

/**
 * One row of the chat list (item_rv_chat_user): avatar, name, time, last message, the count of
 * withdrawn messages not yet read, and the select-mode check box.
 */
public final class ItemRvChatUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * The avatar uses the app's own CircleImageView; the adapter loads it with Glide.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvLastMsg;

  @NonNull
  public final TextView tvUnread;

  /**
   * tvName, tvTime, tvLastMsg and tvUnread are all TextViews, so this order and bind's must change
   * together; a swap still compiles.
   */
  public ItemRvChatUserBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvLastMsg, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvLastMsg = tvLastMsg;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvChatUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The row takes layout params from parent without being attached. It is attached below only
    // when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_chat_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvChatUserBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout or this cast throws. This class has no one-argument
    // inflate, so a parent, or null, is always passed.
    return new ItemRvChatUserBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.cb_select),
        RequiredViews.find(rootView, R.id.iv_avatar),
        RequiredViews.find(rootView, R.id.tv_name),
        RequiredViews.find(rootView, R.id.tv_time),
        RequiredViews.find(rootView, R.id.tv_last_msg),
        RequiredViews.find(rootView, R.id.tv_unread));
  }
}
