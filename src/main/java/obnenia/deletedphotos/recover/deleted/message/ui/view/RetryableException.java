/*
 * An exception carrying, besides message and cause, an integer code and a delay in milliseconds,
 * both fixed at construction.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.Nullable;

public class RetryableException extends Exception {
    public final int code;
    public final long delayMillis;

    public RetryableException(@Nullable String message, @Nullable Throwable cause, int code, long delayMillis) {
        super(message, cause);
        this.code = code;
        this.delayMillis = delayMillis;
    }
}
