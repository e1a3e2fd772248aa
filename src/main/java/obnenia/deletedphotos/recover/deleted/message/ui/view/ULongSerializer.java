/*
 * Serializes unsigned longs as an inline value over the plain long serializer, using one shared
 * descriptor named kotlin.ULong for both directions.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ULongSerializer implements KSerializer {
    public static final ULongSerializer INSTANCE = new ULongSerializer();
    public static final SerialDescriptor descriptor;

    static {
        AppUtils.serializerOf(LongCompanion.INSTANCE);
        descriptor = AppUtils.inlineDescriptor("kotlin.ULong", LongPrimitiveSerializer.INSTANCE);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The signed long is wrapped without conversion, so the bits carry over: an encoded -1
        // becomes the maximum unsigned value.
        return new ULong(decoder.decodeInline(descriptor).decodeLong());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        long longValue = ((ULong) value).data;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeInline(descriptor).encodeLong(longValue);
    }
}
