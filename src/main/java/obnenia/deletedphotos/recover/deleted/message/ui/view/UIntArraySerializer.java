/*
 * Serializer for UIntArray that encodes and decodes its backing int array one element at a time as
 * inline ints, building results in an IntArrayBuilder.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class UIntArraySerializer extends PrimitiveArraySerializer implements DescribedSerializer<UIntArray> {
    public static final UIntArraySerializer INSTANCE = new UIntArraySerializer();

    public UIntArraySerializer() {
        super(UIntSerializer.INSTANCE);
        KotlinUtils.serializer(UInt.Companion);
    }

    @Override
    public int collectionSize(Object value) {
        int[] storage = ((UIntArray) value).storage;
        return storage.length;
    }

    @Override
    public void readElement(Decoder decoder, int index, Object builder, boolean checkIndex) {
        IntArrayBuilder intBuilder = (IntArrayBuilder) builder;
        // Each element is decoded and appended at the builder's position, which then advances:
        // with position 2, the value lands in buffer[2] and position becomes 3.
        int element = decoder.decodeInlineElement(arrayDescriptor, index).decodeInt();
        ArrayBuilders.ensureCapacityDefault(intBuilder, 0, 1, null);
        intBuilder.buffer[intBuilder.position++] = element;
    }

    @Override
    public Object toBuilder(Object value) {
        int[] storage = ((UIntArray) value).storage;
        // The builder starts from the array's own storage.
        return new IntArrayBuilder(storage, null);
    }

    @Override
    public Object empty() {
        int[] storage = new int[0];
        return new UIntArray(storage);
    }

    @Override
    public void serializeContent(Encoder encoder, Object content, int size) {
        int[] storage = ((UIntArray) content).storage;
        // Only the first size elements are written, so size must not exceed the storage length.
        for (int i = 0; i < size; ++i) {
            encoder.encodeInlineElement(arrayDescriptor, i).encodeInt(storage[i]);
        }
    }
}
