/*
 * Holds four static decode callbacks that take the listener and event data but have empty bodies,
 * so calling any of them has no effect.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class NoOpDecodeListener {
    public static void onDecodeStarted(com.applovin.exoplayer2.b.h.c listener, long time) {
    }

    public static void onDecodeFinished(com.applovin.exoplayer2.b.h.c listener, long time) {
    }

    public static void onDecodeFailed(com.applovin.exoplayer2.b.h.c listener, Exception exception) {
    }

    public static void onDecodeReset(com.applovin.exoplayer2.b.h.c listener) {
    }
}
