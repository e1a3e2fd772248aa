package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Mutable box for one boolean, handed from a conversation reload's load step to its apply step.
 */
public final class FlagHolder {
    public boolean flag;
}
