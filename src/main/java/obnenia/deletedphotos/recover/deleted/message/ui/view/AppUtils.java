package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.renbevia.msg.photo.recovery.RecoveryApp;
import com.renbevia.msg.photo.recovery.ui.view.MediaTypeSelector;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * App helpers. Preferences live in the file named after the package, as DeletedMediaCenter reads them.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** The app-wide scope behind RecoveryApp.sharedComponent: main thread, one failed job does not cancel the others. */
    public static CoroutineScope createScope() {
        return CoroutineScopeKt.MainScope();
    }

    /** The main-thread coroutine scope an activity creates on first use. */
    public static CoroutineScope createDefault() {
        return CoroutineScopeKt.MainScope();
    }

    public static int getIntPref(Context context, String key, int defaultValue) {
        return context.getSharedPreferences(context.getPackageName(), 0).getInt(key, defaultValue);
    }

    public static String getStringValue(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(context.getPackageName(), 0).getString(key, defaultValue);
    }

    public static SharedPreferences.Editor getPreferencesEditor(Context context) {
        return context.getSharedPreferences(context.getPackageName(), 0).edit();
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
}
