package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swallows every touch, so the progress bar of the file details only shows the progress.
 */
public final class SeekBarTouchListener implements View.OnTouchListener {
    public static final SeekBarTouchListener INSTANCE = new SeekBarTouchListener();

    private SeekBarTouchListener() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
