/*
 * A compound settings row that inflates layout_settings_item into itself and fills its left icon,
 * text and optional right icon from the SettingsItemView XML attributes. All of this happens in
 * the constructor, and the class offers no way to change these values afterwards.
 */
package com.renbevia.msg.photo.recovery.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renbevia.msg.photo.recovery.R;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsItem extends LinearLayout {
    public SettingsItem(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        Intrinsics.checkNotNullParameter(context, "context");
        // Passing this as the root attaches the inflated views to this layout, so view and the
        // lookups below search the row's own children.
        View view = View.inflate(context, R.layout.layout_settings_item, this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingsItemView);
        Intrinsics.checkNotNullExpressionValue(
                typedArray,
                "obtainStyledAttributes(...)"
        );

        // Indices follow the attribute order in R.styleable.SettingsItemView: 0 is the left
        // icon (default ic_how_to_use), 1 the right icon, 2 the text.
        int iconResId = typedArray.getResourceId(0, R.drawable.ic_how_to_use);
        CharSequence text = typedArray.getText(2);
        // A default of 0 means the attribute was not set, which is the case the check below tests.
        int rightIconResId = typedArray.getResourceId(1, 0);

        ((ImageView) view.findViewById(R.id.iv)).setImageResource(iconResId);
        ((TextView) view.findViewById(R.id.tv)).setText(text);

        // Without a right icon, iv_right keeps whatever visibility the layout gives it.
        if (rightIconResId != 0) {
            ((ImageView) view.findViewById(R.id.iv_right)).setVisibility(VISIBLE);
            ((ImageView) view.findViewById(R.id.iv_right)).setImageResource(rightIconResId);
        }

        // Released only after all values have been read, because the array must not be used after
        // recycle.
        typedArray.recycle();
    }
}
