/*
 * Serializer for Kotlin's Unit that delegates to an ObjectSerializer named kotlin.Unit and always
 * returns the shared Unit instance.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class UnitSerializer implements DescribedSerializer {
    public static final UnitSerializer INSTANCE = new UnitSerializer();

    public final ObjectSerializer<Unit> delegate = new ObjectSerializer<>("kotlin.Unit", Unit.INSTANCE);

    @Override
    public Object deserialize(Decoder decoder) {
        // The delegate still reads the input, but its return value is replaced by Unit.INSTANCE.
        delegate.deserialize(decoder);
        return Unit.INSTANCE;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // A value that is not Unit fails this cast with ClassCastException.
        Unit unit = (Unit) value;
        delegate.serialize(encoder, unit);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }
}
