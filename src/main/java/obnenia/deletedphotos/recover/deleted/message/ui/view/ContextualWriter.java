/*
 * Writes a non-null value using a non-null context, reporting failures as IOException.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface ContextualWriter<TValue, TContext> {

    void write(@NonNull TValue value, @NonNull TContext context) throws IOException;
}
