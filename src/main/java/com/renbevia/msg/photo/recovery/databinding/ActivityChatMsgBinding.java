/*
 * Holds typed references to the views of the chat-message screen layout, so callers need no id
 * lookups of their own. Views are found only in bind: it looks up each id under the given root
 * with RequiredViews.find and passes the results to the constructor by position. Both inflate
 * overloads end in bind. The constructor fills one set of fields under its parameter names and a
 * second set of aliases that point at the same view objects.
 */
package com.renbevia.msg.photo.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.ad.AdaptiveADView;
import com.renbevia.msg.photo.recovery.ad.InternalReferralAdaptiveView;
import com.renbevia.msg.photo.recovery.ui.view.CircleImageView;
import com.renbevia.msg.photo.recovery.ui.view.StatusBarView;

public final class ActivityChatMsgBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind requires it to be a ConstraintLayout, and getRoot returns
   * it.
   */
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

  // The names the callers use; each is one of the views above.
  @NonNull
  public final AdaptiveADView adaptiveAdView;

  @NonNull
  public final CircleImageView cvAvatar;

  @NonNull
  public final Group gpEditing;

  @NonNull
  public final Group gpFilter;

  @NonNull
  public final Group gpUserInfo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFilterSwitch;

  @NonNull
  public final ImageView selectAll;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelectTips;

  @NonNull
  public final TextView tvClearData;

  @NonNull
  public final View vTouchSelect;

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
    // Aliases copy references, not views: setting text through tvName changes the same TextView
    // that titleText reaches.
    this.adaptiveAdView = adView;
    this.cvAvatar = avatarImage;
    // Alias names follow the ids that bind looks up, while the first field names follow the
    // constructor's parameter names; for example, the view found for R.id.gp_editing arrives as
    // emptyGroup and is also gpEditing.
    this.gpEditing = emptyGroup;
    this.gpFilter = loadingGroup;
    this.gpUserInfo = contentGroup;
    this.ivBack = backButton;
    // Likewise, the view for R.id.iv_delete arrives as callButton, so ivDelete and callButton are
    // the same ImageView.
    this.ivDelete = callButton;
    this.ivFilterSwitch = videoButton;
    this.selectAll = moreButton;
    this.rvMsg = messageList;
    this.tvName = titleText;
    this.tvSelectTips = subtitleText;
    this.tvClearData = statusText;
    this.vTouchSelect = highlightView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view that was passed to bind, which inflate has already added to the parent when
    // attachToParent was true.
    return rootView;
  }

  @NonNull
  public static ActivityChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds the root without parent-derived layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching is asked for, so the returned
    // view is the layout root itself rather than the parent; the parent here only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_chat_msg, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null when attachToParent is
    // true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatMsgBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout root is not a ConstraintLayout. Lookups are
    // matched to constructor parameters only by position, so their order must follow the parameter
    // list exactly. For example, R.id.gp_editing sits in the seventh argument slot, which is
    // emptyGroup, and R.id.tv_name sits in the sixteenth, which is titleText. Reordering the
    // lookups hands views to the wrong fields.
    return new ActivityChatMsgBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.adaptive_ad_view),
        RequiredViews.find(rootView, R.id.cl_title_bar),
        RequiredViews.find(rootView, R.id.cv_avatar),
        RequiredViews.find(rootView, R.id.fl_ad),
        RequiredViews.find(rootView, R.id.gl_center),
        RequiredViews.find(rootView, R.id.gp_editing),
        RequiredViews.find(rootView, R.id.gp_filter),
        RequiredViews.find(rootView, R.id.gp_user_info),
        RequiredViews.find(rootView, R.id.iv_back),
        RequiredViews.find(rootView, R.id.iv_delete),
        RequiredViews.find(rootView, R.id.iv_filter_switch),
        RequiredViews.find(rootView, R.id.select_all),
        RequiredViews.find(rootView, R.id.rv_msg),
        RequiredViews.find(rootView, R.id.status_bar),
        RequiredViews.find(rootView, R.id.tv_name),
        RequiredViews.find(rootView, R.id.tv_filter_label),
        RequiredViews.find(rootView, R.id.tv_select_tips),
        RequiredViews.find(rootView, R.id.tv_title),
        RequiredViews.find(rootView, R.id.tv_clear_data),
        RequiredViews.find(rootView, R.id.v_divider),
        RequiredViews.find(rootView, R.id.v_select_bg),
        RequiredViews.find(rootView, R.id.v_touch_select),
        RequiredViews.find(rootView, R.id.v_title_bg),
        RequiredViews.find(rootView, R.id.view_referral));
  }
}
