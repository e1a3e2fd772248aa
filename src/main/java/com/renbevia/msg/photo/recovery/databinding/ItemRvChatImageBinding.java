package com.renbevia.msg.photo.recovery.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binding for a chat image row. Every field is final and assigned once in the constructor, so
 * the row's views cannot be swapped afterwards. A new binding is needed per inflated row.
 */
public final class ItemRvChatImageBinding implements ViewBinding {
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

  /**
   * Argument order matters: several parameters share a type, so swapping two Views or two
   * TextViews compiles but binds the wrong widgets.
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
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
