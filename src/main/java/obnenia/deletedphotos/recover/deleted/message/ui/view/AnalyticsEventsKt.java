/*
 * Gathers static methods whose bodies are all empty, so each call returns at once with no effect:
 * no argument is read, nothing is stored or returned, and no exception can arise from the body.
 * That also means null is accepted for every parameter. All but logEvents take the same first two
 * parameters followed by event-specific values, while logEvents takes a player and an events
 * object in place of an event time. There is no shared state, so the methods may be called in any
 * order, from any thread and any number of times.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.g.a_2;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.v;

import java.io.IOException;

// Empty default implementations of the analytics listener callbacks.
public final class AnalyticsEventsKt {
    /**
     * Format and evaluation are ignored, so a caller may pass null for either without consequence.
     */
    public static void logFormatEvaluated(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, v format,
            com.applovin.exoplayer2.c.h evaluation) {}

    /**
     * The exception is neither logged nor rethrown; it is simply dropped when the method returns.
     */
    public static void logError(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, Exception error) {}

    /**
     * Neither the output object nor the long time value is inspected.
     */
    public static void logObjectRendered(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, Object output, long timeMs) {}

    /**
     * The name string is discarded, so an empty or null name changes nothing.
     */
    public static void logNameReported(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, String name) {}

    /**
     * Takes logNameReported's arguments plus a trailing long, and likewise does nothing with any
     * of them.
     */
    @Deprecated
    public static void logNameReportedLegacy(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, String name, long timeMs) {}

    /**
     * Both long values are ignored, so their units or relative order impose no constraint here.
     */
    public static void logNameReportedWithTimes(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, String name, long timeMs, long durationMs) {}

    /**
     * The boolean is dropped regardless of its value.
     */
    public static void logSkipSilenceChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, boolean enabled) {}

    /**
     * Pairs a boolean with an int, and neither is read.
     */
    @Deprecated
    public static void logPlayWhenReadyLegacy(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, boolean playWhenReady, int state) {}

    /**
     * Unlike its neighbours this takes the player and an events object rather than an event time;
     * both are ignored.
     */
    public static void logEvents(com.applovin.exoplayer2.a.b listener, an player, com.applovin.exoplayer2.a.b.b_2 events) {}

    /**
     * Has the same parameters as logEvent and is equally empty.
     */
    @Deprecated
    public static void logEventLegacy(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime) {}

    public static void logTimelineRefreshed(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int value) {}

    /**
     * The count and both longs are ignored, so negative or overflowing values are harmless.
     */
    public static void logAudioUnderrun(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int count, long firstMs, long secondMs) {}

    /**
     * Adds a leading int to the parameters of logCounters; neither argument is used.
     */
    @Deprecated
    public static void logCountersLegacy(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int type,
            com.applovin.exoplayer2.c.e counters) {}

    /**
     * The counters object is not read, so its contents may be in any state.
     */
    public static void logCounters(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.c.e counters) {}

    /**
     * Load info and media data are discarded; logLoadCompleted and logLoadCanceled take the same
     * pair and are also empty.
     */
    public static void logLoadStarted(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m mediaLoadData) {}

    @Deprecated
    public static void logFormatChangedLegacy(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, v format) {}

    /**
     * Has the same parameter list as logFormatEvaluated and is likewise empty.
     */
    public static void logAlternateFormatEvaluated(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, v format,
            com.applovin.exoplayer2.c.h evaluation) {}

    /**
     * Shares its signature with logError, logExtraError and logOtherError, and all four drop the
     * exception.
     */
    public static void logAlternateError(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, Exception error) {}

    public static void logAlternateNameReported(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, String name) {}

    @Deprecated
    public static void logAlternateNameReportedLegacy(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, String name, long timeMs) {}

    public static void logAlternateNameReportedWithTimes(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, String name, long timeMs, long durationMs) {}

    public static void logFlagChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, boolean flag) {}

    /**
     * The boolean and the int reason are both ignored.
     */
    public static void logFlagAndReasonChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, boolean flag, int reason) {}

    @Deprecated
    public static void logAlternateEventLegacy(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime) {}

    public static void logValueChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int value) {}

    public static void logAlternateCounters(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.c.e counters) {}

    @Deprecated
    public static void logExtraEventLegacy(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime) {}

    public static void logLoadCompleted(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m mediaLoadData) {}

    /**
     * The float is never clamped or validated because it is never read.
     */
    public static void logVolumeChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, float volume) {}

    public static void logExtraError(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, Exception error) {}

    public static void logAlternateValueChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int value) {}

    public static void logAlternateFlagChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, boolean flag) {}

    /**
     * Width and height are ignored, so zero or negative sizes are accepted.
     */
    public static void logSizeChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int width, int height) {}

    public static void logEvent(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime) {}

    /**
     * Takes the two ints of logSizeChanged plus a further int and a float; all four are dropped.
     */
    @Deprecated
    public static void logSizeChangedLegacy(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int width, int height, int rotation,
            float ratio) {}

    @Deprecated
    public static void logTimelineChangedLegacy(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int value) {}

    /**
     * Count and time are ignored; logCountWithTimes takes one extra long and is also empty.
     */
    public static void logCountWithTime(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int count, long timeMs) {}

    public static void logExtraCounters(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.c.e counters) {}

    public static void logCountWithTimes(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int count, long firstMs, long secondMs) {}

    public static void logOtherError(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, Exception error) {}

    @Deprecated
    public static void logAlternateCountersLegacy(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int type,
            com.applovin.exoplayer2.c.e counters) {}

    @Deprecated
    public static void logFlagChangedLegacy(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, boolean flag) {}

    /**
     * Adds a leading int to the format parameter of logFormatChangedLegacy; both are ignored.
     */
    @Deprecated
    public static void logTypedFormatChangedLegacy(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int type, v format) {}

    public static void logAlternateEvent(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime) {}

    /**
     * Combines an int, a string and a long, none of which is read.
     */
    @Deprecated
    public static void logTypedNameReportedLegacy(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int type, String name, long timeMs) {}

    public static void logExtraValueChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int value) {}

    public static void logTimeReported(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, long timeMs) {}

    public static void logExtraFlagChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, boolean flag) {}

    public static void logTimeAndCountReported(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, long timeMs, int count) {}

    public static void logExtraEvent(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime) {}

    /**
     * The item and the reason int are both discarded.
     */
    public static void logItemTransition(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.ab item, int reason) {}

    public static void logOtherValueChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int value) {}

    public static void logStateChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, ac state) {}

    public static void logOtherEvent(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime) {}

    public static void logStatusChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, ak status) {}

    public static void logFurtherEvent(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime) {}

    public static void logParametersChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, am parameters) {}

    public static void logCommandsChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, an.a commands) {}

    /**
     * Neither position object nor the reason is read, so the old and new positions need not
     * differ.
     */
    public static void logPositionDiscontinuityEvent(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, an.e oldPosition, an.e newPosition, int reason) {}

    public static void logOtherCounters(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.c.e counters) {}

    public static void logMetadata(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, a_2 metadata) {}

    /**
     * Track groups and selections are both discarded.
     */
    public static void logTracksChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, ad trackGroups,
            com.applovin.exoplayer2.j.h selections) {}

    public static void logLoadCanceled(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m mediaLoadData) {}

    /**
     * The IOException is dropped and the boolean is not consulted, so a load error never surfaces
     * through this method.
     */
    public static void logLoadError(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m mediaLoadData, IOException error, boolean wasCanceled) {}

    /**
     * Receives only media data, without load info, and ignores it too.
     */
    public static void logUpstreamDiscarded(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.h.m mediaLoadData) {}

    public static void logSizeReported(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.m.o size) {}

    /**
     * Has the same parameters as logFormatChangedLegacy and is equally empty.
     */
    @Deprecated
    public static void logAlternateFormatChangedLegacy(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, v format) {}
}
