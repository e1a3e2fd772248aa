package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.Manifest;
import android.content.Context;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.renbevia.msg.photo.recovery.RecoveryApp;

/**
 * What the user has allowed the app to read.
 */
public final class PermissionChecks {
    private PermissionChecks() {
    }

    /**
     * Storage access, which the media half needs to watch and copy WhatsApp's media: the storage
     * permission the home screen asks for below Android 11, the picked folder from Android 11 on.
     */
    public static boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(RecoveryApp.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED || hasFolderAccess();
    }

    /** The WhatsApp folder picked from Android 11 on (WA_URI) can still be read. */
    public static boolean hasFolderAccess() {
        Context context = RecoveryApp.getInstance();
        String picked = AppUtils.getStringValue(context, "WA_URI", "");
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            if (permission.isReadPermission() && permission.getUri().toString().equals(picked)) {
                return true;
            }
        }
        return false;
    }

    /** Notification access, through which the app hears of WhatsApp's messages and media. */
    public static boolean hasNotificationAccess() {
        Context context = RecoveryApp.getInstance();
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /** Both halves can work: messages through notification access, media through storage access. */
    public static boolean hasAllPermissions() {
        return hasNotificationAccess() && hasStoragePermission();
    }

    /** Notifications may be posted: always below Android 13, from then on with POST_NOTIFICATIONS. */
    public static boolean hasPostNotificationPermission(Context context) {
        return Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED;
    }
}
