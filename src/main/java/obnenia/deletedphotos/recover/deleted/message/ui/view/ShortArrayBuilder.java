/*
 * Growable short array whose size starts at the length of the initial buffer. ensureCapacity grows
 * the backing array to at least double its length when needed. getStorage returns a ShortStorage
 * over a copy trimmed to the first size elements.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Arrays;

public final class ShortArrayBuilder extends PrimitiveListBuilder {

    public short[] storage;
    public int size;

    public ShortArrayBuilder(short[] bufferWithData, DefaultConstructorMarker marker) {
        this.storage = bufferWithData;
        this.size = bufferWithData.length;
        // Pre-grows storage to at least 10 slots; an empty initial buffer has length 0, which
        // doubles to 0, so 10 is used.
        ensureCapacity(10);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object getStorage() {
        // Copies only the first size elements, so the spare capacity added by growth is not
        // exposed.
        short[] sArrCopyOf = Arrays.copyOf(this.storage, this.size);
        Intrinsics.checkNotNullExpressionValue(sArrCopyOf, "copyOf(this, newSize)");
        Intrinsics.checkNotNullParameter(sArrCopyOf, "storage");
        return new ShortStorage(sArrCopyOf);
    }

    @Override
    public final void ensureCapacity(int requiredCapacity) {
        short[] sArr = this.storage;
        if (sArr.length < requiredCapacity) {
            int length = sArr.length * 2;
            // Takes the larger of double the length and the requirement: length 10 with 11
            // required grows to 20, while length 10 with 25 required grows to 25.
            int newSize = requiredCapacity < length ? length : requiredCapacity;
            short[] sArrCopyOf = Arrays.copyOf(this.storage, newSize);
            Intrinsics.checkNotNullExpressionValue(sArrCopyOf, "copyOf(this, newSize)");
            Intrinsics.checkNotNullParameter(sArrCopyOf, "storage");
            this.storage = sArrCopyOf;
        }
    }
}
