package com.renbevia.msg.photo.recovery.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.renbevia.msg.photo.recovery.ui.view.CanBanScrollViewPager;
import com.renbevia.msg.photo.recovery.ui.view.HomeToolBar;
import com.renbevia.msg.photo.recovery.ui.view.InPushAdsView;

/**
 * Home screen binding rooted in a DrawerLayout rather than a ConstraintLayout, so getRoot returns
 * the drawer itself.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout sideDrawer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final HomeToolBar toolBar;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView badgeText;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references at once.
   */
  @NonNull
  public final Group toolbarGroup;

  @NonNull
  public final InPushAdsView pushAdsView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final View dimView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CanBanScrollViewPager viewPager;

  /**
   * Arguments are matched by position. rootView and sideDrawer share the DrawerLayout type, and
   * overlayView and dimView are both plain Views, so swapping either pair compiles unnoticed.
   * bottomBarBarrier, bottomBarSpaceView and bottomLayout are required but not kept.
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
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
