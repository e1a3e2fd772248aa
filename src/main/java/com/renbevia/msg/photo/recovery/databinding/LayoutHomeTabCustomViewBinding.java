/*
 * Binds the home tab layout's LinearLayout root and its two TextViews. Both inflate overloads
 * inflate the layout and then defer to bind, which looks up the two text views by ID.
 */
package com.renbevia.msg.photo.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbevia.msg.photo.recovery.R;

/**
 * A home tab: its title and the badge with the unread count.
 */
public final class LayoutHomeTabCustomViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnread;

  public LayoutHomeTabCustomViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTabCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTabCustomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so parent contributes only layout params. With attachToParent
    // true the root is added explicitly, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_home_tab_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTabCustomViewBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws ClassCastException. tvTitle comes from
    // R.id.tv_title and tvUnread from R.id.tv_unread.
    return new LayoutHomeTabCustomViewBinding((LinearLayout) rootView,
        RequiredViews.find(rootView, R.id.tv_title),
        RequiredViews.find(rootView, R.id.tv_unread));
  }
}
