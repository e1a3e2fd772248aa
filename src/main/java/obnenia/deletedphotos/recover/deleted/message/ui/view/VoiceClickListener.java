/*
 * A click handler that keeps the MediaTypeSelector it was given and, on any click of the view it
 * is set on, passes the fixed type 4 to dispatchSelection.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.ui.view.MediaTypeSelector;

/**
 * Picks type 4 in the media type list.
 */
public final class VoiceClickListener implements View.OnClickListener {
    public final MediaTypeSelector selector;

    public VoiceClickListener(MediaTypeSelector selector) {
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
        selector.dispatchSelection(4, false);
    }
}
