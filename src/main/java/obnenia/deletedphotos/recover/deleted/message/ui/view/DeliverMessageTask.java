/*
 * Wraps one message delivery as a Runnable so it can run on another thread: run hands the message
 * to the dispatcher and, on a DeliveryException, logs it and rethrows it wrapped in a
 * RuntimeException.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Objects;

public final class DeliverMessageTask implements Runnable {
    public final MessageDispatcher dispatcher;

    public final Message message;

    public DeliverMessageTask(MessageDispatcher dispatcher, Message message) {
        this.dispatcher = dispatcher;
        this.message = message;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(dispatcher);
        try {
            dispatcher.deliverMessage(message);
        } catch (DeliveryException e) {
            Logger.error("Unexpected error delivering message on external thread.", e);
            throw new RuntimeException(e);
        }
    }
}
