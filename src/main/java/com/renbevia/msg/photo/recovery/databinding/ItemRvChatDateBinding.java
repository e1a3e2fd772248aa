/*
 * Binds the item_rv_chat_date row: a ConstraintLayout root holding one TextView found under
 * R.id.tv_date, which is exposed as both dateText and tvDate. inflate builds the row, and bind
 * does the single lookup.
 */
package com.renbevia.msg.photo.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbevia.msg.photo.recovery.R;

public final class ItemRvChatDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * tvDate below is assigned this same reference, so either name reaches one TextView.
   */
  @NonNull
  public final TextView dateText;

  // The names the callers use; each is one of the views above.
  @NonNull
  public final TextView tvDate;

  public ItemRvChatDateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.tvDate = dateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvChatDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvChatDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the row root is returned. An attach is done by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_rv_chat_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvChatDateBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless the row root is a ConstraintLayout.
    return new ItemRvChatDateBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.tv_date));
  }
}
