/*
 * Holds typed references to every widget of the layout_home_toolbar layout, so callers skip
 * repeated id lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * looks up each child through RequiredViews.find and passes them all to the constructor. bind also
 * casts the root to LinearLayout, so a layout with any other root type fails there with
 * ClassCastException. An instance only keeps these final references and holds no other state.
 */
package com.renbevia.msg.photo.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.ui.view.StatusBarView;

/**
 * HomeToolBar's views: layoutNormal and layoutActions outside select mode, layoutSelectMode in it,
 * where ivSwitchApp selects or clears all items.
 */
public final class LayoutHomeToolbarBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns and which the other fields sit under.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivHowToUse;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSwitchApp;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final LinearLayout layoutNormal;

  @NonNull
  public final LinearLayout layoutSelectMode;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView tvAppType;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores views that have already been found and does no lookup or check of its own, so code that
   * calls it directly skips the missing-view check that bind makes.
   */
  public LayoutHomeToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivDelete,
      @NonNull ImageView ivHowToUse,
      @NonNull ImageView ivMenu,
      @NonNull ImageView ivMore,
      @NonNull ImageView ivSwitchApp,
      @NonNull LinearLayout layoutActions,
      @NonNull LinearLayout layoutNormal,
      @NonNull LinearLayout layoutSelectMode,
      @NonNull StatusBarView statusBar,
      @NonNull TextView tvAppType,
      @NonNull TextView tvSelectTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.ivHowToUse = ivHowToUse;
    this.ivMenu = ivMenu;
    this.ivMore = ivMore;
    this.ivSwitchApp = ivSwitchApp;
    this.layoutActions = layoutActions;
    this.layoutNormal = layoutNormal;
    this.layoutSelectMode = layoutSelectMode;
    this.statusBar = statusBar;
    this.tvAppType = tvAppType;
    this.tvSelectTitle = tvSelectTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is not attached anywhere; the
    // caller must add getRoot to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and then adding the root by hand keeps root as the layout's own top
    // view, which bind needs; inflating with true would return the parent instead. The parent
    // still supplies layout params. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_home_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeToolbarBinding bind(@NonNull View rootView) {
    // The lookups run in argument order, so when several ids are missing, the first one in this
    // list is the one reported.
    return new LayoutHomeToolbarBinding((LinearLayout) rootView,
        RequiredViews.find(rootView, R.id.iv_close),
        RequiredViews.find(rootView, R.id.iv_delete),
        RequiredViews.find(rootView, R.id.iv_how_to_use),
        RequiredViews.find(rootView, R.id.iv_menu),
        RequiredViews.find(rootView, R.id.iv_more),
        RequiredViews.find(rootView, R.id.iv_switch_app),
        RequiredViews.find(rootView, R.id.layout_actions),
        RequiredViews.find(rootView, R.id.layout_normal),
        RequiredViews.find(rootView, R.id.layout_select_mode),
        RequiredViews.find(rootView, R.id.status_bar),
        RequiredViews.find(rootView, R.id.tv_app_type),
        RequiredViews.find(rootView, R.id.tv_select_title),
        RequiredViews.find(rootView, R.id.tv_title));
  }
}
