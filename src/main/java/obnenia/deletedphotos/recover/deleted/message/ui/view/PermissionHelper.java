package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * What follows a refused storage access.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static void onStorageDenied() {
        Analytics.logEvent("storage_permission", "deny");
    }
}
