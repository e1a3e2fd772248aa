/*
 * Uses up the MediaFragment's pending scroll position by resetting it to -1. It then scrolls that
 * item to the top of the list, but only if the position was non-negative and the binding still
 * exists.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.renbevia.msg.photo.recovery.ui.fragment.MediaFragment;

/**
 * Scrolls the media tab's list to its pending position once, then clears it.
 */
public final class ScrollToPositionRunnable implements Runnable {
    public final MediaFragment fragment;

    public ScrollToPositionRunnable(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int position = fragment.getPendingScrollPosition();
        // The position is cleared before the checks, so it is spent even when the view is already
        // gone.
        fragment.setPendingScrollPosition(-1);
        if (position >= 0 && fragment.getBaseBinding() != null) {
            fragment.getLayoutManager().scrollToPositionWithOffset(position, 0);
        }
    }
}
