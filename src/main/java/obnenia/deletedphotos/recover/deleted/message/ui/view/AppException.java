/*
 * Exception type built on BaseException; the two-argument constructor passes its message to the
 * superclass.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.NonNull;

public class AppException extends BaseException {

    public AppException(@NonNull String message, @NonNull int code) {
        super(message);
    }

    public AppException(@NonNull int code) {

    }
}
