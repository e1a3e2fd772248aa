package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.renbevia.msg.photo.recovery.widget.DragSelectTouchListener;

/**
 * Keeps where a drag over the chat list started (set by the long press that starts it); when the
 * finger lifts, DragSelectTouchListener reports the last row under it and the rows between are
 * selected. A drag that never reached a row (-1) selects nothing more.
 */
public final class DragSelectCallback implements DragSelectTouchListener.ItemSelectionCallback {
    public final DragSelectHandler handler;
    public int startPosition = -1;

    public DragSelectCallback(DragSelectHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemSelected(int lastSelectedPosition) {
        if (startPosition != -1 && lastSelectedPosition != -1) {
            handler.selectRange(startPosition, lastSelectedPosition);
        }
        startPosition = -1;
    }
}
