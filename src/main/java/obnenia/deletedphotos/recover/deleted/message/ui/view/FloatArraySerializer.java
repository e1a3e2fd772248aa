/*
 * Reads and writes float arrays element by element, decoding into a growable FloatArrayBuilder and
 * encoding from a plain float[]. The base class drives the calls: toBuilder or empty start a
 * builder, readElement appends each decoded value, and writeContent emits the first size elements.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class FloatArraySerializer extends PrimitiveArraySerializer implements DescribedSerializer<float[]> {
    public static final FloatArraySerializer INSTANCE = new FloatArraySerializer();

    public FloatArraySerializer() {
        super(FloatCompanion.INSTANCE);
    }

    @Override
    public int collectionSize(Object obj) {
        float[] fArr = (float[]) obj;
        Intrinsics.checkNotNullParameter(fArr, "<this>");
        return fArr.length;
    }

    @Override
    public void readElement(CompositeDecoder decoder, int index, Object obj, boolean checkIndex) {
        FloatArrayBuilder builder = (FloatArrayBuilder) obj;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // The index only tells the decoder which element to read; the value is stored at
        // builder.position, not at index.
        float value = decoder.decodeFloatElement(this.descriptor, index);
        ArrayBuilders.ensureCapacity(builder, 0, 1, null);
        // content and position are read only after ensureCapacity, then position advances by one,
        // so each call appends; e.g. position 3 writes index 3 and leaves 4.
        float[] fArr = builder.content;
        int position = builder.position;
        builder.position = position + 1;
        fArr[position] = value;
    }

    @Override
    public Object toBuilder(Object obj) {
        float[] fArr = (float[]) obj;
        Intrinsics.checkNotNullParameter(fArr, "<this>");
        return new FloatArrayBuilder(fArr);
    }

    @Override
    public void writeContent(CompositeEncoder encoder, Object obj, int size) {
        float[] fArr = (float[]) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(fArr, "content");
        // Writes indices 0 to size - 1 in order; a size of 0 writes nothing and a size above the
        // array length would throw.
        for (int i = 0; i < size; i++) {
            encoder.encodeFloatElement(this.descriptor, i, fArr[i]);
        }
    }

    @Override
    public Object empty() {
        return new float[0];
    }
}
