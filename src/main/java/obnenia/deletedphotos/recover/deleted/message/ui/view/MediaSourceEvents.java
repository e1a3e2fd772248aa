/*
 * Static handlers for media-source load events: started, completed, canceled, error, upstream
 * discard, period creation and format change. Each takes a listener, a window index and a period
 * id, plus a state or an error for two of them. Each returns without using any argument, so
 * routing an event here drops it.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.applovin.exoplayer2.h.p;

/**
 * Empty default handlers for session events.
 */
public final class MediaSourceEvents {

    public static void onLoadStarted(com.applovin.exoplayer2.d.g listener, int windowIndex, p.a periodId) {
    }

    public static void onUpstreamDiscarded(com.applovin.exoplayer2.d.g listener, int windowIndex, p.a periodId, int state) {
    }

    public static void onLoadError(com.applovin.exoplayer2.d.g listener, int windowIndex, p.a periodId, Exception error) {
    }

    public static void onLoadCompleted(com.applovin.exoplayer2.d.g listener, int windowIndex, p.a periodId) {
    }

    public static void onLoadCanceled(com.applovin.exoplayer2.d.g listener, int windowIndex, p.a periodId) {
    }

    public static void onMediaPeriodCreated(com.applovin.exoplayer2.d.g listener, int windowIndex, p.a periodId) {
    }

    /**
     * Marked deprecated; like the other methods, it ignores its arguments.
     */
    @Deprecated
    public static void onDownstreamFormatChanged(com.applovin.exoplayer2.d.g listener, int windowIndex, p.a periodId) {
    }
}
