/*
 * Listens on the player that VideoDurationLoader builds for one file. On a timeline change it
 * reads the current window's length into the shared DurationHolder. If that length is positive, it
 * launches DurationUpdateJob on the IO dispatcher to save it on the row found by val$path and
 * val$fileType. The holder is the one readMediaMetadata created, so the duration that method
 * already returned does not change.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import java.util.List;

/**
 * Player listener that does work only on timeline changes. Every other callback forwards to the
 * listener's default.
 */
public final class DurationEventListener implements Player.Listener {
    /**
     * The player whose current window index picks the window that is read.
     */
    public final SimpleExoPlayer val$player;
    public final DurationHolder val$holder;
    /**
     * The originAbsPath value, passed on as the row lookup key.
     */
    public final String val$path;
    public final int val$fileType;

    public DurationEventListener(SimpleExoPlayer exoPlayerBuilder, DurationHolder durationHolder, String str, int i) {
        this.val$player = exoPlayerBuilder;
        this.val$holder = durationHolder;
        this.val$path = str;
        this.val$fileType = i;
    }

    /**
     * Reads the current window of the new timeline and stores its duration in ms in the shared
     * holder.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, int i) {
        Timeline.Window window = new Timeline.Window();
        timeline.getWindow(this.val$player.getCurrentWindowIndex(), window);
        // Microseconds become milliseconds, so 4,500,000 µs gives 4500 ms. An unknown window
        // length stays C.TIME_UNSET, a negative value, so the check below skips it.
        this.val$holder.duration = C.usToMs(window.durationUs);
        DurationHolder durationHolder = this.val$holder;
        // Each change with a positive length launches a new job, and each job saves the holder
        // value it sees when it runs.
        if (durationHolder.duration > 0L) {
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DurationUpdateJob(this.val$path, this.val$fileType, durationHolder, null));
        }
    }

    /**
     * These overrides only call the interface defaults, so deleting any of them keeps the same
     * behaviour.
     */
    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Player.Listener.super.onPlayerError(error);
    }

    @Override
    public void onIsPlayingChanged(boolean z) {
        Player.Listener.super.onIsPlayingChanged(z);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int i) {
        Player.Listener.super.onMediaItemTransition(mediaItem, i);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean z, int i) {
        Player.Listener.super.onPlayWhenReadyChanged(z, i);
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean z) {
        Player.Listener.super.onSkipSilenceEnabledChanged(z);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, i);
    }

    @Override
    public void onPlaybackStateChanged(int i) {
        Player.Listener.super.onPlaybackStateChanged(i);
    }

    @Override
    public void onCues(List list) {
        Player.Listener.super.onCues(list);
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands commands) {
        Player.Listener.super.onAvailableCommandsChanged(commands);
    }

    @Override
    public void onAudioSessionIdChanged(int i) {
        Player.Listener.super.onAudioSessionIdChanged(i);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata metadata) {
        Player.Listener.super.onMediaMetadataChanged(metadata);
    }

    @Override
    public void onLoadingChanged(boolean z) {
        Player.Listener.super.onLoadingChanged(z);
    }

    @Override
    public void onPlayerStateChanged(boolean z, int i) {
        Player.Listener.super.onPlayerStateChanged(z, i);
    }

    @Override
    public void onPositionDiscontinuity(int i) {
        Player.Listener.super.onPositionDiscontinuity(i);
    }

    @Override
    public void onRepeatModeChanged(int i) {
        Player.Listener.super.onRepeatModeChanged(i);
    }

    @Override
    public void onSeekProcessed() {
        Player.Listener.super.onSeekProcessed();
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray handler2) {
        Player.Listener.super.onTracksChanged(trackGroupArray, handler2);
    }
}
