/*
 * A view whose measured height equals the system status bar height, so it can reserve that space
 * in a layout. The height is computed on the first measure and cached in
 * StatusBarUtils.statusBarHeight, where -1 means not yet known, and later measures of any
 * StatusBarView reuse it. The value is read by reflection from the platform's internal dimen
 * resources. It is forced to 0 on large screens when it exceeds 25dp, and falls back to 25dp when
 * it cannot be read or is not positive.
 */
package com.renbevia.msg.photo.recovery.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.lang.reflect.Field;

import obnenia.deletedphotos.recover.deleted.message.ui.view.StatusBarUtils;

public class StatusBarView extends View {
    public Context context;

    public StatusBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs,0);
        this.context = context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Context context = this.context;
        if (StatusBarUtils.statusBarHeight == -1) {
            // read the status bar height resource id from the internal dimen class
            Object dimen = null;
            Field field = null;
            try {
                // The resource id is looked up by field name, trying the large variant first when
                // StatusBarUtils.hasLargeStatusBar() is true. Any failure is printed and leaves
                // field or dimen null, which skips the read below.
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                dimen = clazz.newInstance();
                if (StatusBarUtils.hasLargeStatusBar()) {
                    try {
                        field = clazz.getField("status_bar_height_large");
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                if (field == null) {
                    field = clazz.getField("status_bar_height");
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (field != null && dimen != null) {
                try {
                    // The field holds a resource id, which is read as text, parsed, and then
                    // resolved to pixels for the current density.
                    int resId = Integer.parseInt(field.get(dimen).toString());
                    StatusBarUtils.statusBarHeight = context.getResources().getDimensionPixelSize(resId);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            boolean isTablet;
            // The screen-size result is cached in StatusBarUtils, so the configuration is read
            // only once.
            if (StatusBarUtils.tabletChecked) {
                isTablet = StatusBarUtils.isTablet;
            } else {
                isTablet = (context.getResources().getConfiguration().screenLayout
                        & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
                StatusBarUtils.isTablet = isTablet;
                StatusBarUtils.tabletChecked = true;
            }
            // On large screens a height above 25dp becomes 0, so the view takes no vertical space
            // there. Because 0 differs from -1, the height is not recomputed on later measures.
            if (isTablet && StatusBarUtils.statusBarHeight > StatusBarUtils.dpToPx(context, 25)) {
                StatusBarUtils.statusBarHeight = 0;
            } else if (StatusBarUtils.statusBarHeight <= 0) {
                // fall back to 25dp
                float density = StatusBarUtils.density;
                if (density == -1.0F) {
                    StatusBarUtils.statusBarHeight = StatusBarUtils.dpToPx(context, 25);
                } else {
                    // Adding 0.5 before truncating rounds to the nearest pixel. For example,
                    // density 2.75 gives 68.75 + 0.5 = 69.25, which becomes 69.
                    StatusBarUtils.statusBarHeight = (int) (density * 25.0F + 0.5F);
                }
            }
        }
        this.setMeasuredDimension(widthMeasureSpec, StatusBarUtils.statusBarHeight);
    }
}
