/*
 * Growable long array for a primitive list builder: buffer may be longer than the logical size,
 * and getStorage returns a copy trimmed to size.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Arrays;

public final class LongBuffer extends PrimitiveListBuilder<long[]> {
    public long[] buffer;
    public int size;

    
    /**
     * The given array is taken as already-filled content, so size starts at its full length before
     * room for at least 10 elements is ensured.
     */
    public LongBuffer(long[] longArray) {
        Intrinsics.f(longArray, "bufferWithData");
        this.buffer = longArray;
        this.size = longArray.length;
        ensureCapacity(10);
    }

    @Override
    public long[] getStorage() {
        long[] copyOf = Arrays.copyOf(this.buffer, this.size);
        Intrinsics.e(copyOf, "copyOf(this, newSize)");
        return copyOf;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public void ensureCapacity(int capacity) {
        // Grows to the larger of the request and double the current length; for example, length 10
        // asked for 11 grows to 20, while length 0 asked for 10 grows to 10.
        int currentCapacity = this.buffer.length;
        if (currentCapacity < capacity) {
            int newCapacity = 2 * currentCapacity;
            if (capacity < newCapacity) {
                capacity = newCapacity;
            }
            long[] copyOf = Arrays.copyOf(this.buffer, capacity);
            Intrinsics.e(copyOf, "copyOf(this, newSize)");
            this.buffer = copyOf;
        }
    }
}
