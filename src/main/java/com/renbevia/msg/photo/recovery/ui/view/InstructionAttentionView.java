/*
 * Shows one line of text, set from an XML attribute, inside the layout_instruction_item layout,
 * which is inflated into this view.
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

public final class InstructionAttentionView extends ConstraintLayout {
   public InstructionAttentionView(@NonNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs, 0);
      View view = ViewGroup.inflate(context, R.layout.layout_instruction_item, (ViewGroup)this);
      // Index 0 of the InstructionItemView styleable supplies the text. When the attribute is
      // absent, getText returns null and the TextView shows empty text.
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InstructionItemView);
      CharSequence text = typedArray.getText(0);
      TextView tv = (TextView)view.findViewById(R.id.tv);
      tv.setText(text);
      typedArray.recycle();
   }
}
