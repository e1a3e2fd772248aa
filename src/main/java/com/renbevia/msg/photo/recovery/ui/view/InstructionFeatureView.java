/*
 * Shows a main title and a subtitle, both read from XML attributes, inside the
 * layout_instruction_item_feature layout, which is inflated into this view.
 */
package com.renbevia.msg.photo.recovery.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbevia.msg.photo.recovery.R;

public final class InstructionFeatureView extends ConstraintLayout {
   public InstructionFeatureView(@NonNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs, 0);
      View view = ViewGroup.inflate(context, R.layout.layout_instruction_item_feature, (ViewGroup)this);
      // Index 0 of the InstructionFeatureView styleable is the main title and index 1 is the
      // subtitle. A missing attribute yields null and an empty TextView. The array is recycled
      // only after both reads.
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InstructionFeatureView);
      CharSequence mainText = typedArray.getText(0);
      ((TextView)view.findViewById(R.id.tv_main_title)).setText(mainText);
      CharSequence subText = typedArray.getText(1);
      ((TextView)view.findViewById(R.id.tv_subtitle)).setText(subText);
      typedArray.recycle();
   }
}
