/*
 * Keeps references to the views of the activity_home layout, whose root is a DrawerLayout. inflate
 * builds the tree and passes the root to bind, which looks each id up with RequiredViews.find and
 * passes the results to the constructor by position. The root itself is passed twice, so rootView,
 * sideDrawer and drawerLayout all name one DrawerLayout. Several views also get a second field
 * named after their layout id, and both fields point at the same object.
 */
package com.renbevia.msg.photo.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.ui.view.CanBanScrollViewPager;
import com.renbevia.msg.photo.recovery.ui.view.HomeToolBar;
import com.renbevia.msg.photo.recovery.ui.view.InPushAdsView;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Cast from the view given to bind and returned by getRoot.
   */
  @NonNull
  public final DrawerLayout rootView;

  /**
   * Not looked up by id: bind passes the root again, so this equals rootView and drawerLayout.
   */
  @NonNull
  public final DrawerLayout sideDrawer;

  /**
   * Found under R.id.fl_drawer; it has no second name.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Found under R.id.toolbar and shared with toolbar, a name that differs only in case.
   */
  @NonNull
  public final HomeToolBar toolBar;

  /**
   * Found under R.id.v_mask.
   */
  @NonNull
  public final View overlayView;

  /**
   * Found under R.id.tv_no_internal_tips and shared with tvNoInternalTips.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Found under R.id.tv_post_notification_tips and shared with tvPostNotificationTips.
   */
  @NonNull
  public final TextView badgeText;

  /**
   * Found under R.id.group_no_internal and shared with groupNoInternal.
   */
  @NonNull
  public final Group toolbarGroup;

  /**
   * Found under R.id.inpush_adaptive_ad_view and shared with inpushAdaptiveAdView.
   */
  @NonNull
  public final InPushAdsView pushAdsView;

  /**
   * Found under R.id.ll_post_notification_tips and shared with llPostNotificationTips.
   */
  @NonNull
  public final LinearLayout bottomBar;

  /**
   * Found under R.id.v_no_internal_bg.
   */
  @NonNull
  public final View dimView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Found under R.id.pager and shared with pager.
   */
  @NonNull
  public final CanBanScrollViewPager viewPager;

  // The names the callers use; each is one of the views above.
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CanBanScrollViewPager pager;

  @NonNull
  public final HomeToolBar toolbar;

  @NonNull
  public final LinearLayout llPostNotificationTips;

  @NonNull
  public final TextView tvPostNotificationTips;

  @NonNull
  public final Group groupNoInternal;

  @NonNull
  public final TextView tvNoInternalTips;

  @NonNull
  public final InPushAdsView inpushAdaptiveAdView;

  /**
   * bind fills the parameters in order: barrier_bottom, bottom_space and cl_content come first,
   * then the root again in the sideDrawer slot.
   */
  public ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull Barrier bottomBarBarrier,
      @NonNull TextView bottomBarSpaceView, @NonNull ConstraintLayout bottomLayout,
      @NonNull DrawerLayout sideDrawer, @NonNull FrameLayout fragmentContainer,
      @NonNull Group toolbarGroup, @NonNull InPushAdsView pushAdsView,
      @NonNull LinearLayout bottomBar, @NonNull CanBanScrollViewPager viewPager,
      @NonNull TabLayout tabLayout, @NonNull HomeToolBar toolBar, @NonNull TextView titleText,
      @NonNull TextView badgeText, @NonNull View overlayView, @NonNull View dimView) {
    this.rootView = rootView;
    this.sideDrawer = sideDrawer;
    this.fragmentContainer = fragmentContainer;
    this.toolBar = toolBar;
    this.overlayView = overlayView;
    this.titleText = titleText;
    this.badgeText = badgeText;
    this.toolbarGroup = toolbarGroup;
    this.pushAdsView = pushAdsView;
    this.bottomBar = bottomBar;
    this.dimView = dimView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.drawerLayout = sideDrawer;
    this.pager = viewPager;
    this.toolbar = toolBar;
    this.llPostNotificationTips = bottomBar;
    this.tvPostNotificationTips = badgeText;
    this.groupNoInternal = toolbarGroup;
    this.tvNoInternalTips = titleText;
    this.inpushAdaptiveAdView = pushAdsView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the inflated DrawerLayout rather than the
    // parent. An attach is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless the layout's root is a DrawerLayout. The same cast
    // value is passed again in the sideDrawer slot.
    return new ActivityHomeBinding((DrawerLayout) rootView,
        RequiredViews.find(rootView, R.id.barrier_bottom),
        RequiredViews.find(rootView, R.id.bottom_space),
        RequiredViews.find(rootView, R.id.cl_content),
        (DrawerLayout) rootView,
        RequiredViews.find(rootView, R.id.fl_drawer),
        RequiredViews.find(rootView, R.id.group_no_internal),
        RequiredViews.find(rootView, R.id.inpush_adaptive_ad_view),
        RequiredViews.find(rootView, R.id.ll_post_notification_tips),
        RequiredViews.find(rootView, R.id.pager),
        RequiredViews.find(rootView, R.id.tab_layout),
        RequiredViews.find(rootView, R.id.toolbar),
        RequiredViews.find(rootView, R.id.tv_no_internal_tips),
        RequiredViews.find(rootView, R.id.tv_post_notification_tips),
        RequiredViews.find(rootView, R.id.v_mask),
        RequiredViews.find(rootView, R.id.v_no_internal_bg));
  }
}
