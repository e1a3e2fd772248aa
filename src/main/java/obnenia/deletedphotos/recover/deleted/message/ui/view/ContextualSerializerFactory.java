/*
 * Abstract factory that builds a DescribedSerializer from the serializers of a type's arguments,
 * with two nested variants that supply no serializer.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.List;

public abstract class ContextualSerializerFactory {
    /**
     * Returns a serializer for the given type argument serializers.
     */
    public abstract DescribedSerializer<?> create(List<? extends DescribedSerializer<?>> typeArgumentsSerializers);


    /**
     * Factory that throws when a serializer is requested.
     */
    public static final class UnsupportedFactory extends ContextualSerializerFactory {
        @Override
        public DescribedSerializer<?> create(List<? extends DescribedSerializer<?>> typeArgumentsSerializers) {
            throw null;
        }
    }

    /**
     * Factory that always returns `null`.
     */
    public static final class NullFactory extends ContextualSerializerFactory {
        @Override
        public boolean equals(Object o) {
            // Any two NullFactory instances compare equal, because the second check compares two
            // nulls and so always passes.
            if (o instanceof NullFactory) {
                if (Intrinsics.areEqual(null, null)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            throw null;
        }

        @Override
        public DescribedSerializer<?> create(List<? extends DescribedSerializer<?>> typeArgumentsSerializers) {
            // The type argument list is ignored, including when it is null or empty.
            return null;
        }
    }
}
