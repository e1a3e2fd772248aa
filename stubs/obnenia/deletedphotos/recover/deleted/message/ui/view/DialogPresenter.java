// Stand-in for the in-house dialog SDK (not the real library): holds the dialog config RecoveryApp sets.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class DialogPresenter {
    public static final DialogPresenter INSTANCE = new DialogPresenter();

    public DialogConfig config;
}
