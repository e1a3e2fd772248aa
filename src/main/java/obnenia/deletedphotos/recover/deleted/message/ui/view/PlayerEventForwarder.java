package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.renbevia.msg.photo.recovery.ui.fragment.FileDetailsDialogFragment;
import com.renbevia.msg.photo.recovery.widget.ExoPlayerTextureView;

import java.util.List;

/**
 * All callbacks except m and b go to the shared default implementations; only playback state and
 * video size reach the fragment.
 */
public final class PlayerEventForwarder implements pk0.e {
    public final FileDetailsDialogFragment fragment;

    @Override
    public void A(ok0 playbackParameters) {
        rk0.l(this, playbackParameters);
    }

    @Override
    public void B(mk0 error) {
        rk0.o(this, error);
    }

    @Override
    public void D(boolean isLoading) {
        rk0.f(this, isLoading);
    }

    @Override
    public void E(mk0 error) {
        rk0.n(this, error);
    }

    @Override
    public void G(pk0 player, pk0.d events) {
        rk0.e(this, player, events);
    }

    @Override
    public void J(ek0 mediaItem, int reason) {
        rk0.h(this, mediaItem, reason);
    }

    @Override
    public void O(boolean playWhenReady, int reason) {
        rk0.k(this, playWhenReady, reason);
    }

    @Override
    public void V(fp0 attributes) {
        rk0.c(this, attributes);
    }

    @Override
    public void X(boolean isPlaying) {
        rk0.g(this, isPlaying);
    }

    @Override
    public void a(boolean enabled) {
        rk0.s(this, enabled);
    }

    @Override
    public void c(pk0.f oldPosition, pk0.f newPosition, int reason) {
        rk0.p(this, oldPosition, newPosition, reason);
    }

    @Override
    public void d(int reason) {
        rk0.m(this, reason);
    }

    @Override
    public void g(List list) {
        qk0.s(this, list);
    }

    @Override
    public void j(pk0.b commands) {
        rk0.a(this, commands);
    }

    @Override
    public void k(dl0 timeline, int reason) {
        rk0.u(this, timeline, reason);
    }

    @Override
    public void n(fk0 mediaMetadata) {
        rk0.i(this, mediaMetadata);
    }

    @Override
    public void onCues(List list) {
        rk0.b(this, list);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        qk0.e(this, isLoading);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        qk0.n(this, playWhenReady, state);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        qk0.o(this, reason);
    }

    @Override
    public void onRenderedFirstFrame() {
        rk0.q(this);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        rk0.r(this, repeatMode);
    }

    @Override
    public void onSeekProcessed() {
        qk0.r(this);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int rotationDegrees, float pixelRatio) {
        w41.a(this, width, height, rotationDegrees, pixelRatio);
    }

    @Override
    public void p(Metadata metadata) {
        rk0.j(this, metadata);
    }

    @Override
    public void q(int volume, boolean muted) {
        rk0.d(this, volume, muted);
    }

    @Override
    public void x(TrackGroupArray trackGroupArray, l11 selections) {
        rk0.v(this, trackGroupArray, selections);
    }

    @Override
    public void z(int width, int height) {
        rk0.t(this, width, height);
    }

    public PlayerEventForwarder(FileDetailsDialogFragment fileDetailsDialogFragment) {
        this.fragment = fileDetailsDialogFragment;
    }

    // 3 = ready, 4 = ended
    @Override
    public void m(int state) {
        // On ready, the progress timer starts only while firstLoad is set. States other than 3 and
        // 4 are ignored.
        if (state == 3) {
            if (this.fragment.firstLoad.get()) {
                this.fragment.startProgressTimer();
            }
        } else if (state == 4) {
            FileDetailsDialogFragment fileDetailsDialogFragment = this.fragment;
            fileDetailsDialogFragment.onPlaybackEnded();
        }
    }

    /**
     * Copies the video size into the texture view. An unset textureView ends in an exception
     * before anything is copied.
     */
    @Override
    public void b(a51 videoSize) {
        qy2.f(videoSize, "videoSize");
        ExoPlayerTextureView exoPlayerTextureView = this.fragment.textureView;
        if (exoPlayerTextureView == null) {
            qy2.p("textureView");
            throw null;
        }
        exoPlayerTextureView.setVideoWidth(videoSize.b);
        ExoPlayerTextureView exoPlayerTextureView2 = this.fragment.textureView;
        if (exoPlayerTextureView2 == null) {
            qy2.p("textureView");
            throw null;
        }
        exoPlayerTextureView2.setVideoHeight(videoSize.c);
        ExoPlayerTextureView exoPlayerTextureView3 = this.fragment.textureView;
        if (exoPlayerTextureView3 == null) {
            qy2.p("textureView");
            throw null;
        }
        int width = exoPlayerTextureView3.getWidth();
        int height = exoPlayerTextureView3.getHeight();
        // Layout is requested only when the view's current size differs from the video size, which
        // avoids a relayout when they already match.
        if (exoPlayerTextureView3.videoWidth != width || exoPlayerTextureView3.videoHeight != height) {
            exoPlayerTextureView3.requestLayout();
        }
    }
}
