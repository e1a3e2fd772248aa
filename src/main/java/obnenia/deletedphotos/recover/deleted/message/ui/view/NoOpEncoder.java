/*
 * Singleton encoder that discards every primitive, string, enum and object handed to it, and
 * reports an empty serializers module. Its calls write nothing and change no state, so the shared
 * INSTANCE serves every caller.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Encoder that ignores every value it is given.
 */
public final class NoOpEncoder extends BaseEncoder {
    public static final NoOpEncoder INSTANCE = new NoOpEncoder();
    /**
     * The module returned by getSerializersModule is always SerializerModules.EMPTY.
     */
    public static final SerializerModule serializersModule = SerializerModules.EMPTY;

    @Override
    public SerializerModule getSerializersModule() {
        return serializersModule;
    }

    @Override
    public void encodeByte(byte b) {
    }

    @Override
    public void encodeChar(char c) {
    }

    @Override
    public void encodeDouble(double d) {
    }

    @Override
    public void encodeFloat(float f) {
    }

    @Override
    public void encodeInt(int i) {
    }

    @Override
    public void encodeLong(long l) {
    }

    @Override
    public void encodeNull() {
    }

    @Override
    public void encodeShort(short s) {
    }

    @Override
    public void encodeBoolean(boolean z) {
    }

    @Override
    public void encodeValue(Object value) {
        // For encodeValue, encodeString and encodeEnum, the only effect is a null check that
        // throws on a null argument. The primitive methods and encodeNull accept anything.
        Intrinsics.checkNotNullParameter(value, "value");
    }

    @Override
    public void encodeString(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
    }

    @Override
    public void encodeEnum(SerialDescriptor serialDescriptor, int i) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "enumDescriptor");
    }
}
