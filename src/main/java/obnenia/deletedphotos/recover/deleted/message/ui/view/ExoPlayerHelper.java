/*
 * Provides three static player methods whose bodies are empty, so each call returns without
 * affecting the player.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ExoPlayerHelper {

    public static void setPlayWhenReady(com.applovin.exoplayer2.j.d player, boolean playWhenReady) {
    }

    public static void stop(com.applovin.exoplayer2.j.d player) {
    }

    public static void release(com.applovin.exoplayer2.j.d player) {
    }
}
