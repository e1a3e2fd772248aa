/*
 * Describes a HashMap for serialization under the name kotlin.collections.HashMap, with the given
 * key and value descriptors.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class HashMapClassDescriptor extends MapLikeDescriptor {
    public HashMapClassDescriptor(SerialDescriptor keyDesc, SerialDescriptor valueDesc) {
        super("kotlin.collections.HashMap", keyDesc, valueDesc, null);
    }
}
