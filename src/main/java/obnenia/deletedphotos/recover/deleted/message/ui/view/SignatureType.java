/*
 * Annotation type with no elements that holds a nested Mode enum of three constants: DEFAULT,
 * SIGNED and FIXED.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public @interface SignatureType {
  enum Mode {
    DEFAULT,
    SIGNED,
    FIXED;

    private Mode() {
    }
  }
}
