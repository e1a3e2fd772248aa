/*
 * Gives typed access to the views of one document row, item_rv_chat_docs. inflate builds the row,
 * and bind looks up ten ids under its ConstraintLayout root and passes them to the constructor in
 * the same order. Each view lands in a final field set once per binding. A holder can therefore
 * keep the binding and reach every view again without further lookups.
 */
package com.renbevia.msg.photo.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbevia.msg.photo.recovery.R;

/**
 * Document row of a chat.
 */
public final class ItemRvChatDocsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbFileState;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ConstraintLayout clRootDocs;

  @NonNull
  public final FrameLayout clUnknown;

  @NonNull
  public final ImageView ivDocsMore;

  @NonNull
  public final LinearLayout llUnknownContent;

  @NonNull
  public final TextView tvDeletedTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vDocsTouchRange;

  /**
   * Three ConstraintLayouts and three TextViews share types here. Reordering these parameters
   * without reordering bind's arguments compiles and binds the wrong views.
   */
  public ItemRvChatDocsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbFileState,
      @NonNull ConstraintLayout clBg,
      @NonNull ConstraintLayout clRootDocs,
      @NonNull FrameLayout clUnknown,
      @NonNull ImageView ivDocsMore,
      @NonNull LinearLayout llUnknownContent,
      @NonNull TextView tvDeletedTag,
      @NonNull TextView tvName,
      @NonNull TextView tvTime,
      @NonNull View vDocsTouchRange) {
    this.rootView = rootView;
    this.cbFileState = cbFileState;
    this.clBg = clBg;
    this.clRootDocs = clRootDocs;
    this.clUnknown = clUnknown;
    this.ivDocsMore = ivDocsMore;
    this.llUnknownContent = llUnknownContent;
    this.tvDeletedTag = tvDeletedTag;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.vDocsTouchRange = vDocsTouchRange;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvChatDocsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row gets no layout params. The three-argument form, given the list as
    // parent, lets the row take params from it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvChatDocsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the row; it is added to parent below only when attachToParent is
    // true, and that case needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_rv_chat_docs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvChatDocsBinding bind(@NonNull View rootView) {
    // This cast needs the row's root to be a ConstraintLayout. clBg and clRootDocs are separate
    // ConstraintLayouts looked up beneath it.
    return new ItemRvChatDocsBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.cb_file_state),
        RequiredViews.find(rootView, R.id.cl_bg),
        RequiredViews.find(rootView, R.id.cl_root_docs),
        RequiredViews.find(rootView, R.id.cl_unknown),
        RequiredViews.find(rootView, R.id.iv_docs_more),
        RequiredViews.find(rootView, R.id.ll_unknown_content),
        RequiredViews.find(rootView, R.id.tv_deleted_tag),
        RequiredViews.find(rootView, R.id.tv_name),
        RequiredViews.find(rootView, R.id.tv_time),
        RequiredViews.find(rootView, R.id.v_docs_touch_range));
  }
}
