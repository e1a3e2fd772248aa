package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Told whether the post-notification permission was granted.
 */
public interface PermissionResultCallback {
    void onResult(boolean granted);
}
