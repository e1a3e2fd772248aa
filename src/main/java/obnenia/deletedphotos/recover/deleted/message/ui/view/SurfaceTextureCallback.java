/*
 * When the texture becomes available, wraps it in a Surface and attaches that Surface to the
 * fragment's player if one exists. When the texture is destroyed, detaches the same Surface from
 * the player, releases it and drops the reference. The field keeps the Surface between the two
 * calls so that the same object can be cleared and released.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.renbevia.msg.photo.recovery.ui.fragment.FileDetailsDialogFragment;

/**
 * Gives the player of the file details the texture view's surface to draw the video on, and takes
 * it back when the texture goes.
 */
public final class SurfaceTextureCallback implements TextureView.SurfaceTextureListener {
    public final FileDetailsDialogFragment<?> fragment;
    private Surface surface;

    public SurfaceTextureCallback(FileDetailsDialogFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        SimpleExoPlayer player = fragment.player;
        // With no player at this moment, the surface is only stored; this callback does not attach
        // it later.
        if (player != null) {
            player.setVideoSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (surface != null) {
            SimpleExoPlayer player = fragment.player;
            if (player != null) {
                player.clearVideoSurface(surface);
            }
            surface.release();
            surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
