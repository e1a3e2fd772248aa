/*
 * Checked exception that carries a parse failure message; a null message is accepted.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Locale;

public final class ParseFailureException extends Exception {

  public ParseFailureException(String message) {
    super(message);
    if (message != null) {
      message.toLowerCase(Locale.US).hashCode();
    }
  }

}
