/*
 * This is one of the media type list's click listeners, and each one hands the selector a type
 * code.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.ui.view.MediaTypeSelector;

/**
 * Picks type 16 in the media type list.
 */
public final class DocumentClickListener implements View.OnClickListener {
    public final MediaTypeSelector selector;

    public DocumentClickListener(MediaTypeSelector selector) {
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
        // 16 is the code DocsEntity.getItemType returns, so document rows get picked.
        selector.dispatchSelection(16, false);
    }
}
