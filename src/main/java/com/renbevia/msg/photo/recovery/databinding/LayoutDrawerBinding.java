/*
 * getRoot hands back the public, reassignable rootView field, which stays null until a caller
 * assigns it.
 */
package com.renbevia.msg.photo.recovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutDrawerBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
