/*
 * A provider that returns the shared ProvidedValue.INSTANCE and throws a NullPointerException with
 * the given message if that field is null. Holder keeps one provider instance, created when Holder
 * is first used.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Objects;

public final class SingletonProvider2 implements Provider {

    @Override
    public Object get() {
        ProvidedValue value = ProvidedValue.INSTANCE;
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }

    public static final class Holder {
        public static final SingletonProvider2 INSTANCE = new SingletonProvider2();
    }
}
