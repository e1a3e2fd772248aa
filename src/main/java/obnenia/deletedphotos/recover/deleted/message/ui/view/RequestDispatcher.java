/*
 * Delivers one state change: invoke casts the given subscriber to pk0.Subscriber and passes it the
 * stored request's info and the stored handler.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class RequestDispatcher implements ListenerList.Callback {
    public final PlaybackState request;
    public final Handler2 listener;

    public RequestDispatcher(PlaybackState request, Handler2 listener) {
        this.request = request;
        this.listener = listener;
    }

    public final void invoke(Object subscriber) {
        ((pk0.Subscriber) subscriber).onStateChanged(this.request.info, this.listener);
    }
}
