/*
 * Delivers an audio-enabled notification, carrying the decoder counters, to the listener held by
 * an event dispatcher, as a Runnable that can be posted to run later.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class AudioEnabledRunnable implements Runnable {
    public final DecoderCounters counters;
    public final AudioRendererEventListener.EventDispatcher dispatcherFactory;

    @Override
    public final void run() {
        // Empty block only synchronizes with writers of the counters
        synchronized (counters) {
        }
        // The listener is read from the dispatcher when run executes, not when the runnable is
        // built.
        final AudioRendererEventListener listener = dispatcherFactory.listener;
        listener.onAudioEnabled(counters);
    }

    public AudioEnabledRunnable(AudioRendererEventListener.EventDispatcher dispatcherFactory, DecoderCounters counters) {
        this.dispatcherFactory = dispatcherFactory;
        this.counters = counters;
    }
}
