package com.renbevia.msg.photo.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbevia.msg.photo.recovery.R;

/**
 * Holds the root of layout_instruction_item; no caller reads a view of it by name.
 */
public final class LayoutInstructionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  private LayoutInstructionItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInstructionItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.layout_instruction_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutInstructionItemBinding bind(@NonNull View rootView) {
    return new LayoutInstructionItemBinding((ConstraintLayout) rootView);
  }
}
