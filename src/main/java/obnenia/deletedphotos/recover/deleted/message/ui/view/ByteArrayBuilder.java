/*
 * Growable byte buffer that keeps a logical size apart from the array length and hands out a
 * trimmed copy as a ByteArrayValue.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Arrays;

public final class ByteArrayBuilder extends PrimitiveListBuilder {
    public byte[] buffer;
    public int size;

    public ByteArrayBuilder(byte[] src, DefaultConstructorMarker defaultConstructorMarker) {
        this.buffer = src;
        // The whole source array counts as filled, then ensureCapacity(10) makes sure at least ten
        // slots exist.
        this.size = src.length;
        ensureCapacity(10);
    }

    @Override
    public Object getStorage() {
        byte[] current = this.buffer;
        int i = this.size;
        // Only the first size bytes are copied, so unused capacity never reaches the stored value.
        byte[] copyOf = Arrays.copyOf(current, i);
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
        Intrinsics.checkNotNullParameter(copyOf, "storage");
        return new ByteArrayValue(copyOf);
    }

    @Override
    public void ensureCapacity(int capacity) {
        byte[] current = this.buffer;
        if (current.length < capacity) {
            // grow to at least twice the current length
            int doubled = current.length * 2;
            // Example: length 4 asked for 10 gives 10, as 10 beats 8; length 6 asked for 10 gives
            // 12.
            byte[] copyOf = Arrays.copyOf(current, capacity < doubled ? doubled : capacity);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            Intrinsics.checkNotNullParameter(copyOf, "storage");
            this.buffer = copyOf;
        }
    }

    @Override
    public int size() {
        return this.size;
    }
}
