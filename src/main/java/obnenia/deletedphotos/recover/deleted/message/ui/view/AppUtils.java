package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.SystemClock;

import androidx.core.content.FileProvider;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.RecoveryApp;
import com.renbevia.msg.photo.recovery.ui.view.MediaTypeSelector;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import java.io.File;

/**
 * App helpers. Preferences live in the file named after the package, as DeletedMediaCenter reads them.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /**
     * A main-thread scope where one failed job does not cancel the others: RecoveryApp.sharedComponent's, and the one an
     * activity creates on first use.
     */
    public static CoroutineScope createScope() {
        return CoroutineScopeKt.MainScope();
    }

    public static int getIntPref(Context context, String key, int defaultValue) {
        return context.getSharedPreferences(context.getPackageName(), 0).getInt(key, defaultValue);
    }

    public static void putIntPref(Context context, String key, int value) {
        getPreferencesEditor(context).putInt(key, value).apply();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        getPreferencesEditor(context).putBoolean(key, value).apply();
    }

    public static String getStringValue(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(context.getPackageName(), 0).getString(key, defaultValue);
    }

    public static SharedPreferences.Editor getPreferencesEditor(Context context) {
        return context.getSharedPreferences(context.getPackageName(), 0).edit();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(context.getPackageName(), 0).getBoolean(key, defaultValue);
    }

    private static long lastClickTime;

    /** True for a tap less than intervalMs after the last one that was let through. */
    public static boolean isFastClick(long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < intervalMs) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            RecoveryApp.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Calls onMediaSelected; each bit of mask marks an argument left at its default (8: the
     * selection comes from the user).
     */
    public static void onMediaSelectedDefault(MediaTypeSelector.SelectCallback callback, int type, String title,
                                              boolean isSelected, boolean isRealSelect, int mask, Object marker) {
        if ((mask & 8) != 0) {
            isRealSelect = true;
        }
        callback.onMediaSelected(type, title, isSelected, isRealSelect);
    }

    /** The content URI other apps get for one of the app's files (the FileProvider of the manifest). */
    public static Uri getFileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /** Offers one of the app's files to other apps through its content URI. */
    public static void shareFile(Context context, File file) {
        Uri uri = getFileUri(context, file);
        String type = context.getContentResolver().getType(uri);
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType(type != null ? type : "*/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
    }

    /** Deletes the file at this path; true when it was deleted. */
    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    /** Opens the file with the app the phone has for its type. */
    public static void openFile(Context context, Uri uri, String mimeType, FileOpenCallback callback) {
        startViewer(context, viewIntent(uri, mimeType), callback);
    }

    /** Opens the file with an app the user picks among those that take its type. */
    public static void openWithChooser(Context context, Uri uri, String mimeType, FileOpenCallback callback) {
        startViewer(context, Intent.createChooser(viewIntent(uri, mimeType), null), callback);
    }

    private static Intent viewIntent(Uri uri, String mimeType) {
        return new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    private static void startViewer(Context context, Intent intent, FileOpenCallback callback) {
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            callback.onSuccess();
        } catch (Exception e) {
            callback.onError(e.getMessage());
        }
    }

    /** Told whether a file could be handed to another app. */
    public abstract static class FileOpenCallback {
        public abstract void onSuccess();

        public abstract void onError(String message);
    }
}
