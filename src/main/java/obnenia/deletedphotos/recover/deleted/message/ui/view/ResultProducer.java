/*
 * Specializes ContextualWriter to write values of type T through an ObjectEncoderContext.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface ResultProducer<T> extends ContextualWriter<T, ObjectEncoderContext> {}
