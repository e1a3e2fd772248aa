/*
 * Sink for encoding fields named by a FieldDescriptor; each method returns a context so calls can
 * be chained, and each may throw IOException.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface ObjectEncoderContext {
    @NonNull
    ObjectEncoderContext encodeLong(@NonNull FieldDescriptor fieldDescriptor, long value) throws IOException;

    @NonNull
    ObjectEncoderContext encodeInt(@NonNull FieldDescriptor fieldDescriptor, int value) throws IOException;

    @NonNull
    ObjectEncoderContext encodeObject(@NonNull FieldDescriptor fieldDescriptor, @Nullable Object value) throws IOException;
}
