/*
 * Implements the AndroidX ViewBinding interface with no fields, only a getRoot method.
 */
package com.renbevia.msg.photo.recovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {

  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
