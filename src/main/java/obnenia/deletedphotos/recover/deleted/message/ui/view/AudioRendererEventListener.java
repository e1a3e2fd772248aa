/*
 * Declares the callbacks an audio renderer reports: decoder setup and release, format changes,
 * playback position, sink underruns and errors. EventDispatcher forwards the enabled event to a
 * listener on that listener's own handler thread.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

import java.util.Objects;

public interface AudioRendererEventListener {

    final class EventDispatcher {

        @Nullable public final Handler handler;
        @Nullable public final AudioRendererEventListener listener;

        public EventDispatcher(
                @Nullable Handler handler, @Nullable AudioRendererEventListener listener) {
            // A listener requires a non-null handler, and requireNonNull throws if none is given.
            // Without a listener the handler is stored as null, so enabled() posts nothing.
            this.handler = listener != null ? Objects.requireNonNull(handler) : null;
            this.listener = listener;
        }

        /**
         * Posts an AudioEnabledRunnable carrying the counters to the handler, so the listener
         * receives the event on the handler's thread and not on the caller's.
         */
        public void enabled(final DecoderCounters decoderCounters) {
            // synchronizes on the counters so their latest values are visible
            synchronized (decoderCounters) {
            }
            if (handler != null) {
                handler.post(new AudioEnabledRunnable(this, decoderCounters));
            }
        }

    }

    void onAudioEnabled(DecoderCounters counters);

    void onAudioDecoderInitialized(
            String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onAudioInputFormatChanged(
            Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation);

    @Deprecated
    void onAudioInputFormat(Format format);

    void onAudioPositionAdvancing(long positionUs);

    void onAudioSinkUnderrun(
            int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onAudioDecoderReleased(String decoderName);

    void onAudioDisabled(DecoderCounters counters);

    void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled);

    void onAudioCodecError(Exception audioCodecError);

    void onAudioSinkError(Exception audioSinkError);

}
