/*
 * A touch listener for a RecyclerView that, while active is true, takes over drag gestures to
 * track the adapter position under the finger and auto-scrolls when the finger nears the top or
 * bottom edge. onInterceptTouchEvent records the RecyclerView and its edge zones, and onTouchEvent
 * selects items and sets scrollSpeed. scrollRunnable then scrolls by that speed on each animation
 * frame while the scroller runs, reselecting at the last touch point. reset ends a gesture: it
 * reports lastSelectedPosition to an ItemSelectionCallback and clears the tracking state. Nothing
 * here sets active to true, so a caller must do that to begin a drag.
 */
package com.renbevia.msg.photo.recovery.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ScrollerCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DragSelectTouchListener implements RecyclerView.OnItemTouchListener {

    public boolean active = false;
    public int lastSelectedPosition = -1;
    public boolean isScrollingUp;
    public boolean isScrollingDown;
    public float lastTouchX = Float.MIN_VALUE;
    public float lastTouchY = Float.MIN_VALUE;
    public RecyclerView recyclerView;
    public ScrollerCompat scroller;
    public int scrollSpeed;
    public int topZoneEnd;
    public int bottomZoneStart;
    public int bottomEdge;
    public int maxScrollStep = 16;
    /**
     * The height of each edge zone in pixels, which is 56dp at the system density, for example 112
     * px at density 2.
     */
    public int edgeZoneSize = (int) (56 * Resources.getSystem().getDisplayMetrics().density);
    public boolean allowTopOverscroll = true;
    public boolean allowBottomOverscroll = true;
    public float edgeRatio;
    public SelectionCallback callback;

    /**
     * A per-frame loop that reposts itself while computeScrollOffset reports the scroller running,
     * and stops once the scroller is aborted or finished. The scroller only keeps the loop alive;
     * the distance moved each frame comes from scrollSpeed.
     */
    public Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (scroller != null && scroller.computeScrollOffset()) {
                // Clamped to plus or minus maxScrollStep. A speed of 0 takes the second branch and
                // yields step 0, so the loop runs without moving.
                int step = scrollSpeed > 0
                        ? Math.min(scrollSpeed, maxScrollStep)
                        : Math.max(scrollSpeed, -maxScrollStep);

                // 执行滚动
                recyclerView.scrollBy(0, step);

                // 滚动后更新选中项
                if (lastTouchX != Float.MIN_VALUE && lastTouchY != Float.MIN_VALUE) {
                    selectItemAt(recyclerView, lastTouchX, lastTouchY);
                }

                // 继续循环动画
                ViewCompat.postOnAnimation(recyclerView, scrollRunnable);
            }
        }
    };

    public DragSelectTouchListener() {
        reset();
    }

    public interface SelectionCallback
    {

    }

    public interface ItemSelectionCallback extends SelectionCallback
    {

        /**
         * @param lastSelectedPosition index of the last selected item
         */
        void onItemSelected(int lastSelectedPosition);
    }

    public final void reset()
    {
        active = false;
        // The callback receives -1 when no item has been found since the last reset. During the
        // constructor callback is still null, so nothing is reported then.
        if (callback != null && callback instanceof ItemSelectionCallback)
            ((ItemSelectionCallback) callback).onItemSelected(lastSelectedPosition);
        lastSelectedPosition = -1;
        isScrollingUp = false;
        isScrollingDown = false;
        lastTouchX = Float.MIN_VALUE;
        lastTouchY = Float.MIN_VALUE;
        stopAutoScroll();
    }

    public void startAutoScroll() {
        if (recyclerView == null) return;

        final Context context = recyclerView.getContext();

        if (scroller == null)
            scroller = ScrollerCompat.create(context, new LinearInterpolator());

        // Only a finished scroller is restarted, so repeated calls during one scroll do not stack
        // loops, and removing pending callbacks first keeps a single runnable queued.
        if (scroller.isFinished()) {
            recyclerView.removeCallbacks(scrollRunnable);
            // A long, slow scroll of 5000 px over 100000 ms keeps computeScrollOffset true for the
            // length of the drag.
            scroller.startScroll(0, scroller.getCurrY(), 0, 5000, 100000);
            ViewCompat.postOnAnimation(recyclerView, scrollRunnable);
        }
    }

    public void stopAutoScroll() {
        // The scroller is created only in startAutoScroll, which returns early without
        // recyclerView, so recyclerView is set whenever this branch runs.
        if (scroller != null && !scroller.isFinished()) {
            recyclerView.removeCallbacks(scrollRunnable);
            scroller.abortAnimation();
        }
    }

    public final void selectItemAt(RecyclerView recyclerView, float x, float y) {
        View child = recyclerView.findChildViewUnder(x, y);
        if (child != null) {
            int position = recyclerView.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION) {
                // Only the most recent position is kept; positions passed over along the way are
                // not recorded.
                if (lastSelectedPosition != position) {
                    lastSelectedPosition = position;
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        // 只有在激活状态下才拦截touch事件
        if (!active || view.getAdapter().getItemCount() == 0)
        {
            return false;
        }

        int action = MotionEventCompat.getActionMasked(event);
        if (action == MotionEvent.ACTION_DOWN ||
                action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_POINTER_DOWN)
        {
            // reset also clears active, so these actions end drag mode as well as clearing the
            // tracking state.
            reset();
        }

        // 保存RecyclerView引用
        recyclerView = view;

        // 计算边缘区域
        final int height = view.getHeight();
        // The zones are recomputed from the current height on each intercepted event. With height
        // 1000 and a 112 px zone, the top zone is 0 to 112 and the bottom zone is 888 to 1000.
        topZoneEnd = 0 + edgeZoneSize;
        bottomZoneStart = height - edgeZoneSize;
        bottomEdge = height;
        // Returning true claims the whole gesture, so RecyclerView routes the following events to
        // onTouchEvent instead of scrolling itself.
        return true;
        }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent event) {
        if (!active)
        {
            return;
        }

        int action = MotionEventCompat.getActionMasked(event);
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
                reset();
                break;
            case MotionEvent.ACTION_MOVE:
                // While auto-scrolling, selection is left to scrollRunnable, which uses the stored
                // touch point after each scroll step.
                if (!isScrollingUp && !isScrollingDown) {
                    // select the item under the touch point
                    selectItemAt(view, event.getX(), event.getY());
                }

                int pos = (int) event.getY();
                if (pos >= 0 && pos <= topZoneEnd)
                {
                    // calculate ratio
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    // Speed grows toward the edge. At y = 56 with topZoneEnd 112 the ratio is 0.5
                    // and scrollSpeed is (int)(16 * 0.5 * -1) = -8, while at y = 112 the speed is
                    // 0.
                    edgeRatio = (float) (topZoneEnd - 0 - (pos - 0)) / (float) (topZoneEnd - 0);
                    scrollSpeed = (int) (maxScrollStep * edgeRatio * -1);
                    if (!isScrollingUp)
                    {
                        isScrollingUp = true;
                        startAutoScroll();
                    }

                    return;// stop here
                } else if (allowTopOverscroll && pos < 0) {
                    // handle overscrolling
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    // Above the view y is negative, and the scroll runs upward at full speed.
                    scrollSpeed = -maxScrollStep;
                    if (!isScrollingUp) {
                        isScrollingUp = true;
                        startAutoScroll();
                    }
                    return;
                }

                if (pos >= bottomZoneStart && pos <= bottomEdge)
                {
                    // calculate ratio
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    // Mirrors the top zone: with bottomZoneStart 888 and bottomEdge 1000, y = 944
                    // gives a ratio of 0.5 and a speed of 8.
                    edgeRatio = (float) (pos - bottomZoneStart) / (float) (bottomEdge - bottomZoneStart);
                    scrollSpeed = (int) (maxScrollStep * edgeRatio);
                    if (!isScrollingDown)
                    {
                        isScrollingDown = true;
                        startAutoScroll();
                    }

                    return;// stop here
                } else if (allowBottomOverscroll && pos > bottomEdge) {
                    // handle overscrolling
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    scrollSpeed = maxScrollStep;
                    if (!isScrollingUp) {
                        isScrollingUp = true;
                        startAutoScroll();
                    }
                    return;
                }

                // nothing happening, no scroll and no selection
                isScrollingUp = isScrollingDown = false;
                // Clearing the stored point means scrollRunnable no longer selects from it.
                lastTouchX = Float.MIN_VALUE;
                lastTouchY = Float.MIN_VALUE;
                stopAutoScroll();
                break;
        }
    }

    /**
     * Left empty, so a child's request to disallow interception does not change this listener's
     * state.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
