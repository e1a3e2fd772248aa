/*
 * A spinner-style header holding a chevron icon and a type label, inflated from
 * layout_media_spinner and exposed through a binding. Construction fails with an exception naming
 * the first required child the layout lacks. On success the collapsed background is applied.
 */
package com.renbevia.msg.photo.recovery.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.databinding.LayoutMediaSpinnerBinding;

public final class MediaSpinner extends ConstraintLayout {
   @NonNull
   public final LayoutMediaSpinnerBinding binding;

   public MediaSpinner(@NonNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs, 0);
      View view = ViewGroup.inflate(context, R.layout.layout_media_spinner, (ViewGroup)this);
      // Inflating with this view as root returns the root, so layout is this view itself and
      // serves as both root arguments of the binding.
      ConstraintLayout layout = (ConstraintLayout) view;

      // id of the first required child view that is missing from the layout
      int missingId = R.id.iv_chevron;
      ImageView ivChevron = (ImageView) view.findViewById(R.id.iv_chevron);
      if (ivChevron != null) {
         missingId = R.id.tv_type;
         TextView tvType = (TextView) view.findViewById(R.id.tv_type);
         if (tvType != null) {
            this.binding = new LayoutMediaSpinnerBinding(layout, layout, ivChevron, tvType);
            layout.setBackgroundResource(R.drawable.bg_spinner_collapsed_normal);
            return;
         }
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
