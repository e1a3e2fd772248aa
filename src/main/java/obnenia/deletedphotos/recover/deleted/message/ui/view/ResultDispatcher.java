package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ResultDispatcher implements Runnable {
    public final DecoderCounters request;
    public final AudioRendererEventListener.EventDispatcher dispatcherFactory;

    @Override
    public final void run() {
        final AudioRendererEventListener.EventDispatcher dispatcherFactory = this.dispatcherFactory;
        final DecoderCounters request = this.request;
        // Empty block only synchronizes with writers of the counters
        synchronized (request) {
        }
        // The listener must be non-null, and it is called on whichever thread runs this Runnable.
        final AudioRendererEventListener listener = dispatcherFactory.listener;
        // The listener gets the same counters instance, not a copy, so later updates to it remain
        // visible there.
        listener.onAudioEnabled(request);
    }

    public ResultDispatcher(AudioRendererEventListener.EventDispatcher dispatcherFactory, DecoderCounters request) {
        this.dispatcherFactory = dispatcherFactory;
        this.request = request;
    }
}
