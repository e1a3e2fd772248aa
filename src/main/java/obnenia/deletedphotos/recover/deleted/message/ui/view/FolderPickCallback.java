package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.renbevia.msg.photo.recovery.ui.activity.HomeActivity;

/**
 * The folder picker's answer (Android 11 on): the picked folder is kept readable and stored as WA_URI, which
 * the media half reads WhatsApp's media through; then the scan starts and the screen shows the access.
 */
public final class FolderPickCallback implements ActivityResultCallback<Uri> {
    public final HomeActivity activity;

    public FolderPickCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onActivityResult(Uri uri) {
        if (uri == null) {
            PermissionHelper.onStorageDenied();
            activity.refreshMediaFragment(false);
            return;
        }
        activity.getContentResolver().takePersistableUriPermission(uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        AppUtils.getPreferencesEditor(activity).putString("WA_URI", uri.toString()).commit();
        Analytics.logEvent("path_permission", "allow");
        DeletedMediaCenter.instance.initialize();
        activity.refreshMediaFragment(PermissionChecks.hasStoragePermission());
        activity.updatePermissionTips();
    }
}
