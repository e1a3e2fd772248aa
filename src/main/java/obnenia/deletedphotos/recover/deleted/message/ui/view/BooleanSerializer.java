/*
 * Converts a Boolean to and from an Encoder/Decoder; the single shared INSTANCE reports a
 * primitive BOOLEAN descriptor named "kotlin.Boolean".
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class BooleanSerializer implements DescribedSerializer {
    public static final BooleanSerializer INSTANCE = new BooleanSerializer();
    public static final SerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Boolean", PrimitiveKind.BOOLEAN.INSTANCE);

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return Boolean.valueOf(decoder.decodeBoolean());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The value is cast and unboxed before the encoder check runs, so a null or non-Boolean
        // value fails here before anything is encoded.
        boolean booleanValue = ((Boolean) value).booleanValue();
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeBoolean(booleanValue);
    }
}
