package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * After ensureCapacity(n), storage must hold at least n elements. size() counts only the filled
 * ones.
 */
public abstract class PrimitiveListBuilder<Array> {
    public abstract void ensureCapacity(int requiredCapacity);

    public abstract Array getStorage();

    public abstract int size();

    // Uses size() + 1 as the capacity when bit 0 of the mask marks the argument as omitted.
    public static void ensureCapacity$default(PrimitiveListBuilder primitiveListBuilder, int requiredCapacity, int mask, Object handler) {
        if ((mask & 1) != 0) {
            requiredCapacity = primitiveListBuilder.size() + 1;
        }
        primitiveListBuilder.ensureCapacity(requiredCapacity);
    }
}
