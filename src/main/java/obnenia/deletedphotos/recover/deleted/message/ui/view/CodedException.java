/*
 * Exception carrying an integer error code next to the message given to StatusException; each
 * constructor forwards its message and other arguments to the matching superclass constructor.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.annotation.Nonnull;

public class CodedException extends StatusException {
    public final int errorCode;

    public CodedException(@NonNull final String s, @Nonnull int n) {
        super(s, n);
        // No code is passed to this constructor, so -1 marks the code as unset.
        this.errorCode = -1;
    }

    public CodedException(final int errorCode, @NonNull final String s) {
        super(s);
        this.errorCode = errorCode;
    }

    public CodedException(final int errorCode, @NonNull final String s, @Nullable final Throwable t) {
        super(s, t);
        this.errorCode = errorCode;
    }

    public CodedException(int errorCode, @NonNull final String s, @Nonnull int n) {
        super(s, n);
        this.errorCode = errorCode;
    }
}
