/*
 * Keeps the lower part of the feedback form visible while the soft keyboard is open by scrolling
 * the main view on each global layout pass. It compares the visible window frame with the view
 * bounds to decide whether something covers the screen bottom. It then scrolls so the bottom of
 * scrollView meets the visible bottom, or resets to the top.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.renbevia.msg.photo.recovery.ui.activity.FeedbackActivity;


public final class KeyboardScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FeedbackActivity activity;
    public final View mainView;
    public final View scrollView;

    public KeyboardScrollListener(View mainView, View scrollView, FeedbackActivity feedbackActivity) {
        this.mainView = mainView;
        this.scrollView = scrollView;
        this.activity = feedbackActivity;
    }

    @Override
    public final void onGlobalLayout() {
        View main = this.mainView;
        View scroll = this.scrollView;
        Rect r = new Rect();
        main.getWindowVisibleDisplayFrame(r);
        // A gap of 100 raw pixels or less means no keyboard, so the view returns to the top.
        if (main.getRootView().getHeight() - r.bottom <= 100) {
            main.scrollTo(0, 0);
            return;
        }
        int[] location = new int[2];
        scroll.getLocationInWindow(location);
        // For example, a top at y=1500, a height of 200 and a visible bottom of 1200 give an
        // offset of 500.
        int offset = (location[1] + scroll.getHeight()) - r.bottom;
        boolean keyboardShown = false;
        try {
            Rect r2 = new Rect();
            main.getWindowVisibleDisplayFrame(r2);
            // The second check uses the view's own bottom and a density-scaled threshold: at
            // density 2.0 that is 240 pixels.
            if (main.getBottom() - r2.bottom > 120 * main.getResources().getDisplayMetrics().density) {
                keyboardShown = true;
            }
        } catch (Exception e) {
        }
        // If that check throws, keyboardShown stays false and the view resets.
        if (keyboardShown) {
            main.scrollTo(0, offset);
        } else {
            main.scrollTo(0, 0);
        }
    }
}
