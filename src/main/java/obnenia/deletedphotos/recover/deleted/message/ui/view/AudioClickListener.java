/*
 * Forwards a tap on its view to the held MediaTypeSelector, selecting type 8, the audio row type,
 * with the flag false.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.ui.view.MediaTypeSelector;

/**
 * Picks type 8 in the media type list.
 */
public final class AudioClickListener implements View.OnClickListener {
    public final MediaTypeSelector selector;

    public AudioClickListener(MediaTypeSelector selector) {
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
        selector.dispatchSelection(8, false);
    }
}
