package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.List;

/**
 * Player listener that does work only in k, on timeline changes. Every other callback forwards to
 * PlayerEventDefaults.
 */
public final class DurationEventListener implements pk0.c {
    public final ExoPlayerBuilder val$player;
    public final DurationHolder val$holder;
    public final String val$path;
    public final int val$fileType;

    public DurationEventListener(ExoPlayerBuilder exoPlayerBuilder, DurationHolder durationHolder, String str, int i) {
        this.val$player = exoPlayerBuilder;
        this.val$holder = durationHolder;
        this.val$path = str;
        this.val$fileType = i;
    }

    /**
     * Reads the current window of the new timeline and stores window.r through
     * TimeConversions.usToMs in the shared holder.
     */
    @Override
    public void k(dl0 timeline, int i) {
        dl0.c window = new dl0.c();
        timeline.n(this.val$player.getCurrentWindowIndex(), window);
        this.val$holder.duration = TimeConversions.usToMs(window.r);
        DurationHolder durationHolder = this.val$holder;
        // The holder is overwritten every time, but the database is written only for a positive
        // duration. Each such change launches a new DurationUpdateJob.
        if (durationHolder.duration > 0L) {
            AppUtils.launchCoroutine$default(l43.a, DispatcherHolder.background, null, new DurationUpdateJob(this.val$path, this.val$fileType, durationHolder, null), 2, null);
        }
    }

    @Override
    public void A(ok0 ok) {
        PlayerEventDefaults.onPlaybackParametersChanged(this, ok);
    }

    @Override
    public void B(RetryableException retryableException) {
        PlayerEventDefaults.onPlayerError(this, retryableException);
    }

    @Override
    public void D(boolean z) {
        PlayerEventDefaults.onIsPlayingChanged(this, z);
    }

    @Override
    public void E(RetryableException retryableException) {
        PlayerEventDefaults.onPlayerErrorChanged(this, retryableException);
    }

    @Override
    public void G(pk0 player, pk0.d events) {
        PlayerEventDefaults.onEvents(this, player, events);
    }

    @Override
    public void J(ek0 mediaItem, int i) {
        PlayerEventDefaults.onMediaItemTransition(this, mediaItem, i);
    }

    @Override
    public void O(boolean z, int i) {
        PlayerEventDefaults.onPlayWhenReadyChanged(this, z, i);
    }

    @Override
    public void X(boolean z) {
        PlayerEventDefaults.onSkipSilenceEnabledChanged(this, z);
    }

    @Override
    public void c(pk0.f oldPosition, pk0.f newPosition, int i) {
        PlayerEventDefaults.onPositionDiscontinuity(this, oldPosition, newPosition, i);
    }

    @Override
    public void d(int i) {
        PlayerEventDefaults.onPlaybackStateChanged(this, i);
    }

    @Override
    public void g(List list) {
        PlayerEventDefaults.onCues(this, list);
    }

    @Override
    public void j(pk0.b commands) {
        PlayerEventDefaults.onAvailableCommandsChanged(this, commands);
    }

    @Override
    public void m(int i) {
        PlayerEventDefaults.onAudioSessionIdChanged(this, i);
    }

    @Override
    public void n(fk0 metadata) {
        PlayerEventDefaults.onMediaMetadataChanged(this, metadata);
    }

    @Override
    public void onLoadingChanged(boolean z) {
        PlayerEventDefaults.onLoadingChanged(this, z);
    }

    @Override
    public void onPlayerStateChanged(boolean z, int i) {
        PlayerEventDefaults.onPlayerStateChanged(this, z, i);
    }

    @Override
    public void onPositionDiscontinuity(int i) {
        PlayerEventDefaults.onPositionDiscontinuity(this, i);
    }

    @Override
    public void onRepeatModeChanged(int i) {
        PlayerEventDefaults.onRepeatModeChanged(this, i);
    }

    @Override
    public void onSeekProcessed() {
        PlayerEventDefaults.onSeekProcessed(this);
    }

    @Override
    public void x(TrackGroupArray trackGroupArray, Handler2 handler2) {
        PlayerEventDefaults.onTracksChanged(this, trackGroupArray, handler2);
    }
}
