package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.renbevia.msg.photo.recovery.ui.fragment.FileDetailsDialogFragment;

/**
 * The play/pause control of the file details: pauses a playing file, else plays it and starts the
 * progress ticks.
 */
public final class ControlClickListener implements View.OnClickListener {
    public final FileDetailsDialogFragment<?> fragment;

    public ControlClickListener(FileDetailsDialogFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.playing) {
            fragment.pausePlayback();
            return;
        }
        SimpleExoPlayer player = fragment.player;
        // Only videos have a player; for the other types the control is hidden.
        if (player == null) {
            return;
        }
        player.play();
        fragment.togglePlay();
        fragment.startProgressTimer();
    }
}
