/*
 * Gives typed access to the views of the chat image item layout. Callers either inflate that
 * layout through an inflate overload or pass an already inflated root to bind. Every path ends in
 * bind, which looks up each view by ID and feeds the views to the constructor in its parameter
 * order. Most stored views can be reached under two field names that refer to the same object, so
 * state set through one name is seen through the other.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renbevia.msg.photo.recovery.R;

public final class ItemRvChatImageBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot. bind casts the given root to ConstraintLayout, so a
   * layout with another root type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RoundedImageView thumbnail;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final View highlightView;

  @NonNull
  public final View overlayView;

  // The names the callers use; each is one of the views above.
  @NonNull
  public final CheckBox cbFileState;

  @NonNull
  public final FrameLayout clUnknown;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final LinearLayout llUnknownContent;

  @NonNull
  public final TextView tvDeletedTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vImageTouchRange;

  @NonNull
  public final View vTouchRangeImg;

  /**
   * Assigns most views twice, once to a descriptive field and once to an alias, both from the same
   * argument; separatorTop and separatorBottom get only one field each. bind passes views by
   * position, so reordering these parameters without reordering the lookups in bind hands views to
   * the wrong fields.
   */
  public ItemRvChatImageBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull FrameLayout frameLayout, @NonNull Group group, @NonNull RoundedImageView thumbnail,
      @NonNull ImageView videoIcon, @NonNull ImageView whatsappLogo,
      @NonNull LinearLayout linearLayout, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull TextView timelineSeparator,
      @NonNull View separatorTop, @NonNull View separatorBottom, @NonNull View highlightView,
      @NonNull View overlayView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.frameLayout = frameLayout;
    this.thumbnail = thumbnail;
    this.linearLayout = linearLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
    this.highlightView = highlightView;
    this.overlayView = overlayView;
    // An example of the pairing: cbFileState and checkBox are one CheckBox, the one bind finds
    // under R.id.cb_file_state.
    this.cbFileState = checkBox;
    this.clUnknown = frameLayout;
    this.ivCover = thumbnail;
    this.llUnknownContent = linearLayout;
    this.tvDeletedTag = primaryText;
    this.tvTime = secondaryText;
    this.vImageTouchRange = highlightView;
    this.vTouchRangeImg = overlayView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvChatImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root, and never attaches
    // here. Attaching is done by addView below, which throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_rv_chat_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvChatImageBinding bind(@NonNull View rootView) {
    // Arguments follow the constructor's order exactly. For instance, R.id.v_image_touch_range
    // becomes highlightView and vImageTouchRange, and R.id.v_touch_range_img becomes overlayView
    // and vTouchRangeImg.
    return new ItemRvChatImageBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.cb_file_state),
        RequiredViews.find(rootView, R.id.cl_unknown),
        RequiredViews.find(rootView, R.id.gp_delete_info),
        RequiredViews.find(rootView, R.id.iv_cover),
        RequiredViews.find(rootView, R.id.iv_deleted_icon),
        RequiredViews.find(rootView, R.id.iv_unknown_icon),
        RequiredViews.find(rootView, R.id.ll_unknown_content),
        RequiredViews.find(rootView, R.id.tv_deleted_tag),
        RequiredViews.find(rootView, R.id.tv_time),
        RequiredViews.find(rootView, R.id.tv_unknown),
        RequiredViews.find(rootView, R.id.v_bubble),
        RequiredViews.find(rootView, R.id.v_time_bg),
        RequiredViews.find(rootView, R.id.v_image_touch_range),
        RequiredViews.find(rootView, R.id.v_touch_range_img));
  }
}
