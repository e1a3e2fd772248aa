/*
 * Player listener that hands ExoPlayer events to a FileDetailsDialogFragment. When the player
 * becomes ready while the fragment's firstLoad flag is set, it starts the fragment's progress
 * timer; when playback ends, it calls onPlaybackEnded. A new video size is copied onto the
 * fragment's texture view, which is asked to lay out again when that size differs from its current
 * on-screen size. Every other callback runs the Player.Listener default, so the fragment never
 * sees it.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;
import com.renbevia.msg.photo.recovery.ui.fragment.FileDetailsDialogFragment;
import com.renbevia.msg.photo.recovery.widget.ExoPlayerTextureView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * All callbacks but onPlaybackStateChanged and onVideoSizeChanged go to the defaults; only playback state and
 * video size reach the fragment.
 */
public final class PlayerEventForwarder implements Player.Listener {
    /**
     * Each forwarded event reads or calls into this fragment, so it must stay usable for as long
     * as the listener is registered.
     */
    public final FileDetailsDialogFragment fragment;

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        // Each override from here to onSurfaceSizeChanged only calls the interface default;
        // dropping one leaves behaviour unchanged.
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Player.Listener.super.onPlayerError(error);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes attributes) {
        Player.Listener.super.onAudioAttributesChanged(attributes);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean enabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(enabled);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(reason);
    }

    @Override
    public void onStaticMetadataChanged(List<Metadata> list) {
        Player.Listener.super.onStaticMetadataChanged(list);
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands commands) {
        Player.Listener.super.onAvailableCommandsChanged(commands);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onCues(List<Cue> list) {
        Player.Listener.super.onCues(list);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, state);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onSeekProcessed() {
        Player.Listener.super.onSeekProcessed();
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int rotationDegrees, float pixelRatio) {
        // The four-argument size callback keeps the default; only the VideoSize overload below
        // touches the texture view.
        Player.Listener.super.onVideoSizeChanged(width, height, rotationDegrees, pixelRatio);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
        Player.Listener.super.onDeviceVolumeChanged(volume, muted);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray selections) {
        Player.Listener.super.onTracksChanged(trackGroupArray, selections);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    /**
     * The fragment is held for the listener's lifetime; no null check is made here.
     */
    public PlayerEventForwarder(FileDetailsDialogFragment fileDetailsDialogFragment) {
        this.fragment = fileDetailsDialogFragment;
    }

    // 3 = ready, 4 = ended
    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == 3) {
            // Nothing here clears firstLoad, so each ready state while it is set starts the timer
            // again.
            if (this.fragment.firstLoad.get()) {
                this.fragment.startProgressTimer();
            }
        } else if (state == 4) {
            // Other states, such as idle or buffering, are ignored.
            FileDetailsDialogFragment fileDetailsDialogFragment = this.fragment;
            fileDetailsDialogFragment.onPlaybackEnded();
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        // A null videoSize fails here before the view is touched.
        Intrinsics.checkNotNullParameter(videoSize, "videoSize");
        ExoPlayerTextureView exoPlayerTextureView = this.fragment.textureView;
        // The fragment's textureView may not be set yet; reading it then throws
        // UninitializedPropertyAccessException naming textureView, and it is checked again before
        // each use.
        if (exoPlayerTextureView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textureView");
            throw null;
        }
        // Width is stored before height, so the comparison below sees both new values.
        exoPlayerTextureView.setVideoWidth(videoSize.width);
        ExoPlayerTextureView exoPlayerTextureView2 = this.fragment.textureView;
        if (exoPlayerTextureView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textureView");
            throw null;
        }
        exoPlayerTextureView2.setVideoHeight(videoSize.height);
        ExoPlayerTextureView exoPlayerTextureView3 = this.fragment.textureView;
        if (exoPlayerTextureView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textureView");
            throw null;
        }
        // Compares the view's stored videoWidth and videoHeight with its current width and height.
        // Example: a 1920x1080 video in a 1080x608 view differs, so a layout pass is requested;
        // equal sizes skip it.
        int width = exoPlayerTextureView3.getWidth();
        int height = exoPlayerTextureView3.getHeight();
        if (exoPlayerTextureView3.videoWidth != width || exoPlayerTextureView3.videoHeight != height) {
            exoPlayerTextureView3.requestLayout();
        }
    }
}
