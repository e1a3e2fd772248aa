package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.ui.fragment.FileDetailsDialogFragment;

/**
 * The back arrow of the file details: closes it the way the back key does, through the exit ad.
 */
public final class BackClickListener implements View.OnClickListener {
    public final FileDetailsDialogFragment<?> fragment;

    public BackClickListener(FileDetailsDialogFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showExitAd();
    }
}
