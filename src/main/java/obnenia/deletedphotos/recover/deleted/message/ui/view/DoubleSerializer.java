/*
 * Singleton KSerializer for Double values, with a primitive descriptor of kind DOUBLE. It writes
 * and reads through the encoder's and decoder's double methods.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class DoubleSerializer implements KSerializer {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    public static final SerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Double", PrimitiveKind.DOUBLE.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Any Number is accepted and widened or narrowed through doubleValue, for example Integer
        // 3 becomes 3.0. A non-Number throws ClassCastException and null throws
        // NullPointerException, both before the encoder check.
        double doubleValue = ((Number) value).doubleValue();
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeDouble(doubleValue);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return Double.valueOf(decoder.decodeDouble());
    }
}
