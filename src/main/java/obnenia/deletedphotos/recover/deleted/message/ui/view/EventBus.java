/*
 * A subscription contract keyed by event class; one variant also takes an Executor along with the
 * publisher.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.concurrent.Executor;

public interface EventBus {
    <T> void subscribeOn(Class<T> type, Executor executor, Publisher<? super T> publisher);

    <T> void subscribe(Class<T> type, Publisher<? super T> publisher);
}
