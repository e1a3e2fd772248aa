/*
 * Collects ints in a growable array whose first size entries hold data, and hands them out as a
 * trimmed UIntArray copy.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Arrays;

public final class IntArrayBuilder extends PrimitiveListBuilder {
    public int[] storage;
    public int size;

    public IntArrayBuilder(int[] bufferWithData, DefaultConstructorMarker marker) {
        this.storage = bufferWithData;
        // The whole initial array counts as data; ensureCapacity(10) only adds spare zeroed slots.
        this.size = bufferWithData.length;
        ensureCapacity(10);
    }

    @Override // obnenia.deletedphotos.recover.deleted.message.ui.view.PrimitiveListBuilder
    public UIntArray getStorage() {
        // Copies only the first size entries, so later writes to storage do not change the
        // returned value.
        int[] copyOf = Arrays.copyOf(this.storage, this.size);
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
        return new UIntArray(copyOf);
    }

    @Override // obnenia.deletedphotos.recover.deleted.message.ui.view.PrimitiveListBuilder
    public void ensureCapacity(int i) {
        int[] iArr = this.storage;
        if (iArr.length < i) {
            int length = iArr.length * 2;
            if (i < length) {
                i = length;
            }
            int[] copyOf = Arrays.copyOf(iArr, i);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            this.storage = copyOf;
        }
    }

    @Override // obnenia.deletedphotos.recover.deleted.message.ui.view.PrimitiveListBuilder
    public int size() {
        return this.size;
    }
}
