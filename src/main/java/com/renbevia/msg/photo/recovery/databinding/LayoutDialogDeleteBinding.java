/*
 * Implements ViewBinding with no fields; getRoot returns null, and there is no inflate or bind.
 */
package com.renbevia.msg.photo.recovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutDialogDeleteBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
