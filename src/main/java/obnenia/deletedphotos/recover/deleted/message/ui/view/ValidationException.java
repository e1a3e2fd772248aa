/*
 * FormatException subtype that carries a validation failure message.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ValidationException extends FormatException {

  public ValidationException(String message) {
    super(message);
  }

}
