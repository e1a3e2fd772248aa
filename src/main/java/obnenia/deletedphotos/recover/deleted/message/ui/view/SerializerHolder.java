/*
 * Holds one serializer, set in the constructor and never reassigned.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class SerializerHolder <T> {
    public final DescribedSerializer<T> serializer;

    public SerializerHolder(DescribedSerializer<T> serializer) {
        this.serializer = serializer;
    }
}
