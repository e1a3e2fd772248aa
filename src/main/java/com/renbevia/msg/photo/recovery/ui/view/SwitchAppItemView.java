/*
 * A row view that inflates layout_switch_app_item into itself, sets its icon and label from the
 * SwitchAppItemView XML attributes, and exposes an indicator image whose selected state setState
 * toggles. The indicator is looked up once in the constructor and kept, so setState needs no view
 * search.
 */
package com.renbevia.msg.photo.recovery.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbevia.msg.photo.recovery.R;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchAppItemView extends ConstraintLayout {
    public final ImageView indicator;

    public SwitchAppItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        Intrinsics.checkNotNullParameter(context, "context");
        View view = ViewGroup.inflate(context, R.layout.layout_switch_app_item, this);

        View findViewById = findViewById(R.id.iv_indicator);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        // The inflated layout must contain iv_indicator; if it does not, the null check makes
        // construction fail.
        this.indicator = (ImageView) findViewById;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchAppItemView);
        Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");

        // Index 0 is the icon, falling back to a default drawable; index 1 is the label. This
        // follows the order in R.styleable.SwitchAppItemView.
        int iconResId = typedArray.getResourceId(0, R.drawable.ic_whatsapp);
        CharSequence text = typedArray.getText(1);

        ((ImageView) view.findViewById(R.id.iv)).setImageResource(iconResId);
        ((TextView) view.findViewById(R.id.tv)).setText(text);

        // Returned to the pool once the icon and label have been read.
        typedArray.recycle();
    }

    /**
     * Sets the indicator's selected flag, which state-dependent drawables on that view can react
     * to. No other part of the row changes.
     */
    public final void setState(boolean state) {
        this.indicator.setSelected(state);
    }
}
