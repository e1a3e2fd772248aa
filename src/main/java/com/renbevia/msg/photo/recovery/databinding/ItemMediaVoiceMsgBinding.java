/*
 * Implements ViewBinding while binding no views at all, so getRoot yields null to callers.
 */
package com.renbevia.msg.photo.recovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemMediaVoiceMsgBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
