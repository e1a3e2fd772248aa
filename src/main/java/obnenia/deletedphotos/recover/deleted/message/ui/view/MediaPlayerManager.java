package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.renbevia.msg.photo.recovery.RecoveryApp;

import java.io.File;

/**
 * Plays the voice messages and audio files of a chat or media list in place, one row at a time.
 * The playing row is marked through ChatItem and redrawn with payload 1 while its progress moves.
 */
public final class MediaPlayerManager<E extends ChatItem, A extends ChatAdapterSource<E>> {
    /** Payload that redraws only a row's play icon and progress. */
    public static final int PAYLOAD_PLAY_STATE = 1;
    private static final long PROGRESS_INTERVAL_MS = 200L;

    public final RecyclerHost<E, A> host;
    public final PlayerHolder playerHolder = new PlayerHolder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    public MediaPlayerManager(RecyclerHost<E, A> host) {
        this.host = host;
    }

    /**
     * A tap on a row's play control: the playing row stops, any other row starts from the beginning
     * and the row that played before it stops.
     */
    public void playAudio(int position) {
        A adapter = host.getAdapter();
        if (position < 0 || position >= adapter.getItemCount() - adapter.getFooterCount()) {
            return;
        }
        E item = adapter.chatItemAt(position);
        boolean wasPlaying = item == playerHolder.item;
        stopPlayback();
        if (wasPlaying || item == null) {
            return;
        }
        SimpleExoPlayer player = playerHolder.player;
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(item.getMediaKey()))));
        player.prepare();
        player.play();
        playerHolder.item = item;
        playerHolder.position = position;
        item.setPlaying(true);
        item.setProgress(0);
        adapter.notifyPayload(position, PAYLOAD_PLAY_STATE);
        handler.postDelayed(progressTask, PROGRESS_INTERVAL_MS);
    }

    /** Stops the player and puts the row that played back to its start. */
    public void stopPlayback() {
        handler.removeCallbacks(progressTask);
        E item = playerHolder.item;
        if (item == null) {
            return;
        }
        playerHolder.player.stop();
        playerHolder.item = null;
        item.setPlaying(false);
        item.setProgress(0);
        refreshRow(item, playerHolder.position);
        playerHolder.position = -1;
    }

    /** The media list's name for stopPlayback. */
    public void stop() {
        stopPlayback();
    }

    private void updateProgress() {
        E item = playerHolder.item;
        if (item == null) {
            return;
        }
        SimpleExoPlayer player = playerHolder.player;
        long duration = player.getDuration() != C.TIME_UNSET ? player.getDuration() : item.getDuration();
        if (duration > 0) {
            item.setProgress((int) Math.min(100L, player.getCurrentPosition() * 100 / duration));
            refreshRow(item, playerHolder.position);
        }
        handler.postDelayed(progressTask, PROGRESS_INTERVAL_MS);
    }

    /** Redraws the row if the list still holds it at that position. */
    private void refreshRow(E item, int position) {
        A adapter = host.getAdapter();
        if (position >= 0 && position < adapter.getItemCount() - adapter.getFooterCount()
                && adapter.chatItemAt(position) == item) {
            adapter.notifyPayload(position, PAYLOAD_PLAY_STATE);
        }
    }

    /** The player of the list and the row it plays (position -1 and no item while stopped). */
    public final class PlayerHolder implements Player.Listener {
        public final SimpleExoPlayer player = new SimpleExoPlayer.Builder(RecoveryApp.getInstance()).build();
        public int position = -1;
        public E item;

        PlayerHolder() {
            player.addListener(this);
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            if (state == Player.STATE_ENDED) {
                stopPlayback();
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            stopPlayback();
        }
    }
}
