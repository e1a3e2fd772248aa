/*
 * Singleton encoder that writes the b field of an nl1 event under one descriptor named
 * "messagingClientEvent", built once in the static block from an fh1 annotation keyed by its
 * annotation type.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements rg1 {
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
    public static final qg1 MESSAGINGCLIENTEVENT_DESCRIPTOR;

    static {
        ih1.a mode = ih1.a.DEFAULT;
        // Descriptor of the single field, carried as protobuf tag 1
        Annotation annotation = new fh1(1, mode);
        HashMap map = new HashMap();
        map.put(annotation.annotationType(), annotation);
        MESSAGINGCLIENTEVENT_DESCRIPTOR = new qg1("messagingClientEvent", map == null ? Collections.emptyMap() : ub.q0(map), null);
    }

    @Override
    public void a(Object value, Object encoderContext) throws IOException {
        // Throws ClassCastException unless value is an nl1 and the context an sg1.
        nl1 event = (nl1) value;
        ((sg1) encoderContext).d(MESSAGINGCLIENTEVENT_DESCRIPTOR, event.b);
    }
}
