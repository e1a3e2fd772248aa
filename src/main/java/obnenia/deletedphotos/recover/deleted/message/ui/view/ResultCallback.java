package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * The answer to DeleteConfirmDialog: its positive button confirms (with an empty text), its negative button cancels.
 */
public interface ResultCallback {
    void onConfirm(String text);

    void onCancel();
}
