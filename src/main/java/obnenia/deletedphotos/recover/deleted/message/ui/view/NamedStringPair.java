/*
 * A StringPair subclass whose constructor passes both non-null strings straight to the superclass.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.NonNull;

public final class NamedStringPair extends StringPair {
    public NamedStringPair(@NonNull String first, @NonNull String second) {
        super(first, second);
    }
}
