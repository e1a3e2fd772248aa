package com.renbevia.msg.photo.recovery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbevia.msg.photo.recovery.ui.view.MediaSpinner;
import com.renbevia.msg.photo.recovery.ui.view.MediaTypeSelector;

public final class FragmentMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView countText;

  /**
   * Each Group switches the visibility of all its referenced views together, so the empty and
   * content states change as whole units.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final MediaTypeSelector typeSelector;

  @NonNull
  public final MediaSpinner sortSpinner;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View overlayView;

  /**
   * Twenty arguments matched by position, with runs of same-typed views: two Guidelines, two
   * Groups, six TextViews and two trailing Views. A swap within a run compiles and binds the wrong
   * widget. headerLayout, the guidelines and several label texts are required but not kept.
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
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
