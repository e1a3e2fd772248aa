/*
 * Wraps another serializer so that null values can be written and read. serialize writes a
 * not-null mark before delegating, or writes a null instead, and deserialize reads that mark to
 * decide between delegating and returning null. The descriptor is a nullable wrapper of the inner
 * serializer's descriptor.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class NullableSerializer<T> implements DescribedSerializer<T> {

    @Override
    public T deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Whether a value follows depends on the mark read first; with no mark, decodeNull
        // supplies the result.
        return decoder.decodeNotNullMark() ? decoder.decodeSerializableValue(serializer) : (T) decoder.decodeNull();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Two wrappers are equal only if the other object has this exact runtime class and wraps
        // an equal serializer.
        if (other == null || !Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(NullableSerializer.class), Reflection.getOrCreateKotlinClass(other.getClass()))) {
            return false;
        }
        NullableSerializer nullableSerializer = (NullableSerializer) other;
        if (!Intrinsics.areEqual(serializer, nullableSerializer.serializer)) {
            return false;
        }
        return true;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public int hashCode() {
        return serializer.hashCode();
    }

    @Override
    public void serialize(Encoder encoder, T obj) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // The mark must be written before the value so deserialize can tell a present value from
        // null.
        if (obj != null) {
            encoder.encodeNotNullMark();
            encoder.encodeSerializableValue(serializer, obj);
        } else {
            encoder.encodeNull();
        }
    }

    public final DescribedSerializer<T> serializer;

    public final SerialDescriptor descriptor;

    public NullableSerializer(DescribedSerializer<T> describedSerializer) {
        Intrinsics.checkNotNullParameter(describedSerializer, "serializer");
        this.serializer = describedSerializer;
        // The descriptor is built once here from the inner serializer's descriptor and returned
        // unchanged by getDescriptor.
        this.descriptor = new SerialDescriptorForNullable(describedSerializer.getDescriptor());
    }
}
