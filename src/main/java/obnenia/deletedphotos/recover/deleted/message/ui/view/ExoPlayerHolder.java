/*
 * Builds a player from a non-null Context when constructed and offers a call that stops it playing
 * while keeping the same player object.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;

public final class ExoPlayerHolder extends BaseHolder {
    public ExoPlayerBuilder player;

    public ExoPlayerHolder(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        ExoPlayerBuilder build = new ExoPlayerBuilder.Builder(context).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        player = build;
    }

    /**
     * Only clears play-when-ready; the player is not released, so playback can be resumed on it
     * later.
     */
    public void pausePlayback() {
        player.setPlayWhenReady(false);
    }
}
