/*
 * Holds the views of the fragment_chat layout, rooted in a ConstraintLayout. inflate creates the
 * tree and passes its root to bind, which resolves thirteen ids with RequiredViews.find and hands
 * them to the constructor in order. Six views are kept under two names each, one descriptive and
 * one matching the id, and both names reach the same object.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbevia.msg.photo.recovery.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.rv_chat and shared with rvChat.
   */
  @NonNull
  public final RecyclerView chatList;

  /**
   * Found under R.id.btn_allow, so btnAllow is this same TextView.
   */
  @NonNull
  public final TextView emptyText;

  /**
   * Found under R.id.btn_how_to_use and shared with btnHowToUse.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Found under R.id.group_empty and shared with groupEmpty.
   */
  @NonNull
  public final Group emptyGroup;

  /**
   * Found under R.id.cl_empty and shared with clEmpty.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * Found under R.id.group_permission_request and shared with groupPermissionRequest.
   */
  @NonNull
  public final Group contentGroup;

  // The names the callers use; each is one of the views above.
  @NonNull
  public final TextView btnAllow;

  @NonNull
  public final TextView btnHowToUse;

  @NonNull
  public final NestedScrollView clEmpty;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final Group groupPermissionRequest;

  @NonNull
  public final RecyclerView rvChat;

  /**
   * Order must follow bind: the lookup for R.id.gl_top fills guideline. The four trailing
   * TextViews take tv_empty_title, tv_empty_desc, tv_permission_title and tv_permission_desc, in
   * that order.
   */
  public FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyText,
      @NonNull TextView titleText, @NonNull NestedScrollView scrollContainer,
      @NonNull Guideline guideline, @NonNull Group emptyGroup, @NonNull Group contentGroup,
      @NonNull ImageView topPlaceholderImage, @NonNull ImageView titleIcon,
      @NonNull RecyclerView chatList, @NonNull TextView emptyTitleText,
      @NonNull TextView emptySubtitleText, @NonNull TextView deleteCountText,
      @NonNull TextView filterWaText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.titleText = titleText;
    this.emptyGroup = emptyGroup;
    this.scrollContainer = scrollContainer;
    this.contentGroup = contentGroup;
    this.chatList = chatList;
    this.btnAllow = emptyText;
    this.btnHowToUse = titleText;
    this.clEmpty = scrollContainer;
    this.groupEmpty = emptyGroup;
    this.groupPermissionRequest = contentGroup;
    this.rvChat = chatList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the fragment root, not the parent, is returned. An attach is
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless the root is a ConstraintLayout. Each find result
    // fills the parameter at its position.
    return new FragmentChatBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.btn_allow),
        RequiredViews.find(rootView, R.id.btn_how_to_use),
        RequiredViews.find(rootView, R.id.cl_empty),
        RequiredViews.find(rootView, R.id.gl_top),
        RequiredViews.find(rootView, R.id.group_empty),
        RequiredViews.find(rootView, R.id.group_permission_request),
        RequiredViews.find(rootView, R.id.iv_empty),
        RequiredViews.find(rootView, R.id.iv_permission),
        RequiredViews.find(rootView, R.id.rv_chat),
        RequiredViews.find(rootView, R.id.tv_empty_title),
        RequiredViews.find(rootView, R.id.tv_empty_desc),
        RequiredViews.find(rootView, R.id.tv_permission_title),
        RequiredViews.find(rootView, R.id.tv_permission_desc));
  }
}
