package com.renbevia.msg.photo.recovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Finds the views a binding needs under its root; a missing one fails at once, naming its id.
 */
final class RequiredViews {
  private RequiredViews() {
  }

  @NonNull
  static <T extends View> T find(@NonNull View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
