/*
 * Builds, once when the class loads, a set of the descriptors of four serializers: unsigned int,
 * long, byte and short. It then answers whether a given descriptor is one of these inline types.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.LinkedHashSet;
import java.util.Set;

public final class InlineClassRegistry {
    public static final Set<TypeDescriptor> INLINE_CLASSES;

    static {
        // The AppUtils call before each read is made with the matching Companion, in the same
        // order as the array slots.
        TypeDescriptor[] descriptors = new TypeDescriptor[4];
        AppUtils.unsignedIntSerializer(UnsignedInt.Companion);
        descriptors[0] = UnsignedIntSerializer.descriptor;
        AppUtils.unsignedLongSerializer(UnsignedLong.Companion);
        descriptors[1] = UnsignedLongSerializer.descriptor;
        AppUtils.unsignedByteSerializer(UnsignedByte.Companion);
        descriptors[2] = UnsignedByteSerializer.descriptor;
        AppUtils.unsignedShortSerializer(UnsignedShort.Companion);
        descriptors[3] = UnsignedShortSerializer.descriptor;
        // LinkedHashSet keeps the order int, long, byte, short; its capacity comes from
        // mapCapacity for four entries.
        LinkedHashSet<TypeDescriptor> set = new LinkedHashSet<>(AppUtils.mapCapacity(4));
        for (int i = 0; i < 4; i++) {
            set.add(descriptors[i]);
        }
        INLINE_CLASSES = set;
    }

    public static final boolean isInlineClass(TypeDescriptor descriptor) {
        // A descriptor must say it is inline and also be one of the four; isInline is checked
        // first, so a descriptor that is not inline skips the set lookup.
        return descriptor.isInline() && INLINE_CLASSES.contains(descriptor);
    }
}
