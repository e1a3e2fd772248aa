/*
 * An unchecked exception for media errors, built from a message and, optionally, the Exception
 * that becomes its cause.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.NonNull;

public final class MediaException extends RuntimeException {

    public MediaException(@NonNull final String message) {
        super(message);
    }

    public MediaException(@NonNull final String message, @NonNull final Exception exception) {
        super(message, exception);
    }

}
