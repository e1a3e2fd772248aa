/*
 * Both steps run once per probe. The listener is detached first so it stops hearing the player,
 * and the released player cannot be used again.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

/** Ends a duration probe: detaches its listener and releases the player. */
public final class PlayerTimeoutTask implements Runnable {
    private final SimpleExoPlayer player;
    private final Player.Listener listener;

    public PlayerTimeoutTask(SimpleExoPlayer player, Player.Listener listener) {
        this.player = player;
        this.listener = listener;
    }

    @Override
    public void run() {
        player.removeListener(listener);
        player.release();
    }
}
