package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.ui.fragment.MediaFragment;

/**
 * The media tab's empty text of one type: a tap goes back to all types.
 */
public final class EmptyTextClickListener implements View.OnClickListener {
    public final MediaFragment fragment;

    public EmptyTextClickListener(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MediaFragment.getBinding(fragment).typeSelector.dispatchSelection(4096, true);
    }
}
