/*
 * Source of values of type T that accepts Subscriber registrations through subscribe.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface Publisher<T> {
    void subscribe(Subscriber<T> subscriber);
}
