package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * The answer to the storage-permission dialog: which == 1 for its grant button, or cancelled.
 */
public interface DialogCallback {
    void onCancel();

    void onConfirm(int which);
}
