package com.renbevia.msg.photo.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbevia.msg.photo.recovery.R;

/**
 * Holds the root of layout_instruction_item_feature; no caller reads a view of it by name.
 */
public final class LayoutInstructionItemFeatureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  private LayoutInstructionItemFeatureBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInstructionItemFeatureBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.layout_instruction_item_feature, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutInstructionItemFeatureBinding bind(@NonNull View rootView) {
    return new LayoutInstructionItemFeatureBinding((ConstraintLayout) rootView);
  }
}
