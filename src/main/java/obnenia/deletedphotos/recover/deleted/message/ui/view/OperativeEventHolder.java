/*
 * Keeps an OperativeEventRequest.a in a final field so it can be passed around as one object.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import gateway.v1.OperativeEventRequestOuterClass.OperativeEventRequest;

public final class OperativeEventHolder {
    public final OperativeEventRequest.a request;

    public OperativeEventHolder(OperativeEventRequest.a request, SessionContext session) {
        this.request=request;
    }

}
