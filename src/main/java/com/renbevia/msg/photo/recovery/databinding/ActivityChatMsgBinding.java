package com.renbevia.msg.photo.recovery.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbevia.msg.photo.recovery.ad.AdaptiveADView;
import com.renbevia.msg.photo.recovery.ad.InternalReferralAdaptiveView;
import com.renbevia.msg.photo.recovery.ui.view.CircleImageView;
import com.renbevia.msg.photo.recovery.ui.view.StatusBarView;

/**
 * Typed handle to the chat screen's widgets. Every field is final and set once in the constructor,
 * so a binding can never be pointed at other views.
 */
public final class ActivityChatMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdaptiveADView adView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView callButton;

  @NonNull
  public final ImageView videoButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final View overlayView;

  @NonNull
  public final View highlightView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final InternalReferralAdaptiveView referralAdView;

  /**
   * Arguments are matched by position, and many share a type. The four ImageView buttons and the
   * five TextViews compile in any order, so a swap binds the wrong widget without error.
   * headerLayout, guidelineBottom and statusBarView must still be non-null but are not kept.
   */
  public ActivityChatMsgBinding(@NonNull ConstraintLayout rootView, @NonNull AdaptiveADView adView,
      @NonNull ConstraintLayout headerLayout, @NonNull CircleImageView avatarImage,
      @NonNull FrameLayout contentContainer, @NonNull Guideline guidelineBottom,
      @NonNull Group emptyGroup, @NonNull Group loadingGroup, @NonNull Group contentGroup,
      @NonNull ImageView backButton, @NonNull ImageView callButton,
      @NonNull ImageView videoButton, @NonNull ImageView moreButton,
      @NonNull RecyclerView messageList, @NonNull StatusBarView statusBarView,
      @NonNull TextView titleText, @NonNull TextView subtitleLabelText,
      @NonNull TextView subtitleText, @NonNull TextView statusLabelText,
      @NonNull TextView statusText, @NonNull View separatorView, @NonNull View overlayView,
      @NonNull View highlightView, @NonNull View emptyView,
      @NonNull InternalReferralAdaptiveView referralAdView) {
    this.rootView = rootView;
    this.adView = adView;
    this.backButton = backButton;
    this.callButton = callButton;
    this.videoButton = videoButton;
    this.moreButton = moreButton;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.separatorView = separatorView;
    this.contentContainer = contentContainer;
    this.contentGroup = contentGroup;
    this.messageList = messageList;
    this.loadingGroup = loadingGroup;
    this.overlayView = overlayView;
    this.highlightView = highlightView;
    this.emptyView = emptyView;
    this.emptyGroup = emptyGroup;
    this.referralAdView = referralAdView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
