/*
 * Static handlers for audio renderer events: skip-silence changes, underruns, input format
 * changes, decoder enable, init, disable and release, audio and sink errors, and position updates.
 * Each takes the callback plus the event details and returns at once. Routing an event here drops
 * it with no side effects.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.applovin.exoplayer2.v;

/**
 * Empty default handlers for renderer events.
 */
public final class RendererEvents {

    public static void notifySkipSilence(com.applovin.exoplayer2.b.g callback, boolean enabled) {
    }

    /**
     * The buffer size and both timings are accepted and ignored.
     */
    public static void notifyUnderrun(com.applovin.exoplayer2.b.g callback, int size, long durationMs, long elapsedMs) {
    }

    public static void notifyInputFormatChanged(com.applovin.exoplayer2.b.g callback, v format, com.applovin.exoplayer2.c.h info) {
    }

    public static void notifyAudioError(com.applovin.exoplayer2.b.g callback, Exception error) {
    }

    public static void notifyDecoderInitialized(com.applovin.exoplayer2.b.g callback, String name, long initializedAtMs, long durationMs) {
    }

    public static void notifyDecoderEnabled(com.applovin.exoplayer2.b.g callback, com.applovin.exoplayer2.c.e counters) {
    }

    /**
     * Deprecated variant that takes only the format; like the rest, it ignores its arguments.
     */
    @Deprecated
    public static void notifyLegacyFormat(com.applovin.exoplayer2.b.g callback, v format) {
    }

    public static void notifyAudioSinkError(com.applovin.exoplayer2.b.g callback, Exception error) {
    }

    public static void notifyDecoderDisabled(com.applovin.exoplayer2.b.g callback, com.applovin.exoplayer2.c.e counters) {
    }

    public static void notifyDecoderReleased(com.applovin.exoplayer2.b.g callback, String name) {
    }

    public static void notifyAudioPositionChanged(com.applovin.exoplayer2.b.g callback, long positionMs) {
    }
}
