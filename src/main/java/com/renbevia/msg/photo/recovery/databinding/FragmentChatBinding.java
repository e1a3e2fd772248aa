package com.renbevia.msg.photo.recovery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView titleText;

  /**
   * emptyGroup and contentGroup are passed side by side with the same type, and swapping them
   * would show the wrong state.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final Group contentGroup;

  /**
   * Argument order differs from field order. emptyText and titleText are the first two TextViews,
   * ahead of four more TextViews that are not kept.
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
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
