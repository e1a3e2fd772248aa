/*
 * Keeps the views of the fragment_media layout under a ConstraintLayout root. inflate builds the
 * tree and passes the root to bind, which resolves nineteen ids through RequiredViews.find and
 * passes them to the constructor by position. Seven views also get a second field, and those names
 * do not always echo the id: contentList is the rv_media list and allEmptyLayout the gp_empty
 * group. Both names of a view share one object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.ui.view.MediaSpinner;
import com.renbevia.msg.photo.recovery.ui.view.MediaTypeSelector;

public final class FragmentMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.iv_permission and shared with permissionIcon.
   */
  @NonNull
  public final ImageView filterIcon;

  /**
   * Found under R.id.btn_empty.
   */
  @NonNull
  public final TextView emptyText;

  /**
   * Found under R.id.btn_grant.
   */
  @NonNull
  public final TextView countText;

  /**
   * Found under R.id.gp_empty and shared with allEmptyLayout.
   */
  @NonNull
  public final Group emptyGroup;

  /**
   * Found under R.id.gp_permission and shared with permissionLayout.
   */
  @NonNull
  public final Group contentGroup;

  /**
   * Found under R.id.rv_media and shared with contentList.
   */
  @NonNull
  public final RecyclerView mediaList;

  /**
   * Found under R.id.selector and shared with selector.
   */
  @NonNull
  public final MediaTypeSelector typeSelector;

  /**
   * Found under R.id.sort_spinner and shared with actionLayout.
   */
  @NonNull
  public final MediaSpinner sortSpinner;

  /**
   * Found under R.id.tv_media_title.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Found under R.id.tv_permission, so permissionText is this same TextView.
   */
  @NonNull
  public final TextView sizeText;

  /**
   * Found under R.id.v_divider; overlayView below comes from R.id.v_overlay.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final View overlayView;

  // The names the callers use; each is one of the views above.
  @NonNull
  public final MediaTypeSelector selector;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final Group allEmptyLayout;

  @NonNull
  public final Group permissionLayout;

  @NonNull
  public final ImageView permissionIcon;

  @NonNull
  public final TextView permissionText;

  @NonNull
  public final MediaSpinner actionLayout;

  /**
   * Order must match bind: gl_top fills guideline and gl_bottom fills guideline2. Of the seven
   * TextView slots, tv_media_total goes to countLabelText, while btn_grant went earlier to
   * countText; swapping any two would still compile.
   */
  public FragmentMediaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyText,
      @NonNull TextView countText, @NonNull ConstraintLayout headerLayout,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull Group emptyGroup,
      @NonNull Group contentGroup, @NonNull ImageView topPlaceholderImage,
      @NonNull ImageView filterIcon, @NonNull RecyclerView mediaList,
      @NonNull MediaTypeSelector typeSelector, @NonNull MediaSpinner sortSpinner,
      @NonNull TextView emptyTitleText, @NonNull TextView emptySubtitleText,
      @NonNull TextView titleText, @NonNull TextView countLabelText,
      @NonNull TextView sizeText, @NonNull View dividerView, @NonNull View overlayView) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.countText = countText;
    this.emptyGroup = emptyGroup;
    this.contentGroup = contentGroup;
    this.filterIcon = filterIcon;
    this.mediaList = mediaList;
    this.typeSelector = typeSelector;
    this.sortSpinner = sortSpinner;
    this.titleText = titleText;
    this.sizeText = sizeText;
    this.dividerView = dividerView;
    this.overlayView = overlayView;
    this.selector = typeSelector;
    this.contentList = mediaList;
    this.allEmptyLayout = emptyGroup;
    this.permissionLayout = contentGroup;
    this.permissionIcon = filterIcon;
    this.permissionText = sizeText;
    this.actionLayout = sortSpinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the fragment root is returned. An attach is done by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless the root is a ConstraintLayout. Lookups follow
    // parameter order exactly.
    return new FragmentMediaBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.btn_empty),
        RequiredViews.find(rootView, R.id.btn_grant),
        RequiredViews.find(rootView, R.id.cl_header),
        RequiredViews.find(rootView, R.id.gl_top),
        RequiredViews.find(rootView, R.id.gl_bottom),
        RequiredViews.find(rootView, R.id.gp_empty),
        RequiredViews.find(rootView, R.id.gp_permission),
        RequiredViews.find(rootView, R.id.iv_empty),
        RequiredViews.find(rootView, R.id.iv_permission),
        RequiredViews.find(rootView, R.id.rv_media),
        RequiredViews.find(rootView, R.id.selector),
        RequiredViews.find(rootView, R.id.sort_spinner),
        RequiredViews.find(rootView, R.id.tv_empty_main),
        RequiredViews.find(rootView, R.id.tv_empty_sub),
        RequiredViews.find(rootView, R.id.tv_media_title),
        RequiredViews.find(rootView, R.id.tv_media_total),
        RequiredViews.find(rootView, R.id.tv_permission),
        RequiredViews.find(rootView, R.id.v_divider),
        RequiredViews.find(rootView, R.id.v_overlay));
  }
}
