/*
 * Value record that pairs a long id with a transport context and a transport event, returned
 * through the EventRecord getters. Equality, hashing and toString cover all three fields. The
 * constructor rejects a null context or a null event.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Objects;

public final class PersistedEvent extends EventRecord {
    public final TransportEvent event;
    public final long id;
    public final TransportContext transportContext;

    @Override
    public TransportEvent getEvent() {
        return this.event;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public TransportContext getTransportContext() {
        return this.transportContext;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        // Any EventRecord is accepted and compared through its getters, so an object of another
        // subclass with the same id, context and event counts as equal.
        if (obj instanceof EventRecord) {
            EventRecord other = (EventRecord) obj;
            if (this.id != other.getId() || !this.transportContext.equals(other.getTransportContext()) || !this.event.equals(other.getEvent())) {
                z = false;
            }
            return z;
        }
        return false;
    }

    @Override
    public int hashCode() {
        long j = this.id;
        // The long id is folded to an int by XORing its high and low halves, then mixed with the
        // multiplier 1000003. For example, id 5 gives 5 ^ 1000003 = 1000006 before the context and
        // event hashes are mixed in, and id 4294967297 folds to 0.
        return ((((((int) ((j >>> 32) ^ j)) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PersistedEvent{id=");
        sb.append(this.id);
        sb.append(", transportContext=");
        sb.append(this.transportContext);
        sb.append(", event=");
        sb.append(this.event);
        sb.append("}");
        return sb.toString();
    }

    /**
     * The id is stored unchecked, so any long, including a negative one, is allowed; a null
     * context or event throws NullPointerException with its message.
     */
    public PersistedEvent(long id, TransportContext transportContext, TransportEvent event) {
        this.id = id;
        Objects.requireNonNull(transportContext, "Null transportContext");
        this.transportContext = transportContext;
        Objects.requireNonNull(event, "Null event");
        this.event = event;
    }
}
