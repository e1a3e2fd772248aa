package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface Supplier<T extends Object> {
    /** Gets an instance. */
    T getValue();
}
