/*
 * Singleton KSerializer for Short values, with a primitive descriptor of kind SHORT. It writes and
 * reads through the encoder's and decoder's short methods.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ShortSerializer implements KSerializer {
    public static final ShortSerializer INSTANCE = new ShortSerializer();
    public static final SerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Short", PrimitiveKind.SHORT.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Any Number is narrowed through shortValue, for example Integer 70000 becomes 70000 -
        // 65536 = 4464. A non-Number throws ClassCastException and null throws
        // NullPointerException.
        short shortValue = ((Number) value).shortValue();
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeShort(shortValue);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return Short.valueOf(decoder.decodeShort());
    }
}
