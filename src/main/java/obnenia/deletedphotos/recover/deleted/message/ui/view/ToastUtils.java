/*
 * Every overload ends in a single short Toast made with the application instance, so callers need
 * no activity. show(int) and showToast first resolve the string resource.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.widget.Toast;

import com.renbevia.msg.photo.recovery.RecoveryApp;

/**
 * Short toasts over the application context.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(CharSequence text) {
        Toast.makeText(RecoveryApp.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        show(RecoveryApp.getInstance().getString(resId));
    }

    public static void showToast(int resId) {
        show(resId);
    }
}
