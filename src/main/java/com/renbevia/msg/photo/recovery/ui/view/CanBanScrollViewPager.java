/*
 * ViewPager whose swiping can be switched on and off at runtime through setCanScroll. Both touch
 * hooks check the flag before running the ViewPager code. While the flag is false, the pager
 * neither intercepts nor handles a touch, and the events go to the pages' children or back up to
 * the parent.
 */
package com.renbevia.msg.photo.recovery.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off; while canScroll is false it ignores touches, and
 * pages change only through setCurrentItem.
 */
public final class CanBanScrollViewPager extends ViewPager {
    /**
     * Starts true, so the pager swipes like a plain ViewPager until it is told otherwise.
     */
    private boolean canScroll = true;

    public CanBanScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public CanBanScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getCanScroll() {
        return canScroll;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Short-circuits: when the flag is false, super never runs, so ViewPager never starts
        // tracking a drag and the gesture stays with the page's children.
        return canScroll && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here also tells the parent that this view did not consume the event.
        return canScroll && super.onTouchEvent(event);
    }
}
