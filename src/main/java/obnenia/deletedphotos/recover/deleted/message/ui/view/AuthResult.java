/*
 * Four outcome constants with no fields or behaviour of their own.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public enum AuthResult {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED,
    ;

    AuthResult() {

    }
}
