/*
 * Runnable that hands a stored payload to a listener when it runs.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class CallbackRunner implements Runnable {
    public final PayloadListener listener;
    public final Payload payload;

    @Override
    public final void run() {
        // A null listener makes run do nothing, while a null payload is passed on as it is.
        if (listener != null) {
            listener.onPayload(payload);
        }
    }

    public CallbackRunner(PayloadListener listener, Payload payload) {
        this.listener = listener;
        this.payload = payload;
    }
}
