/*
 * Serializes a UByteArray as a sequence of byte elements, plugging into the
 * PrimitiveArraySerializer base with UByteSerializer as the element serializer. Encoding walks the
 * backing storage and writes each byte as an inline element. Decoding starts from a
 * ByteArrayBuilder created by empty() or toBuilder(), and readElement appends one decoded byte per
 * call. The builder's buffer and size are the state shared between those calls.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ByteArraySerializer extends PrimitiveArraySerializer implements KSerializer<UByteArray> {
    public static final ByteArraySerializer INSTANCE = new ByteArraySerializer();

    public ByteArraySerializer() {
        super(UByteSerializer.INSTANCE);
        AppUtils.serializer(UByteCompanion.INSTANCE);
    }

    @Override
    public int collectionSize(Object obj) {
        byte[] arr = ((UByteArray) obj).storage;
        Intrinsics.checkNotNullParameter(arr, "$this$collectionSize");
        return arr.length;
    }

    @Override
    public void readElement(CompositeDecoder dec, int idx, Object builder, boolean flag) {
        ByteArrayBuilder bb = (ByteArrayBuilder) builder;
        Intrinsics.checkNotNullParameter(dec, "decoder");
        Intrinsics.checkNotNullParameter(bb, "builder");
        SerialDescriptor descriptor = this.descriptor;
        byte b2 = dec.decodeInlineElement(descriptor, idx).decodeByte();
        ArrayBuilders.ensureCapacity(bb, 0, 1, null);
        byte[] armArr = bb.buffer;
        // The byte goes in at the current size, and then size moves forward by one, so bytes keep
        // their decode order. For example, with size 3 the byte fills slot 3 and size becomes 4.
        int i = bb.size;
        bb.size = i + 1;
        armArr[i] = b2;
    }
    @Override
    public Object toBuilder(Object obj) {
        byte[] arr = ((UByteArray) obj).storage;
        Intrinsics.checkNotNullParameter(arr, "$this$toBuilder");
        return new ByteArrayBuilder(arr, null);
    }
    @Override
    public Object empty() {
        // The empty value is a UByteArray over a zero-length array.
        byte[] armArr = new byte[0];
        Intrinsics.checkNotNullParameter(armArr, "storage");
        return new UByteArray(armArr);
    }

    @Override
    public void writeContent(CompositeEncoder encoder, Object obj, int size) {
        byte[] arr = ((UByteArray) obj).storage;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(arr, "content");
        // Only the first size bytes are written, each as its own inline element at index i.
        for (int i = 0; i < size; i++) {
            encoder.encodeInlineElement(this.descriptor, i).encodeByte(arr[i]);
        }
    }
}
