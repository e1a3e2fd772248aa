package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Status bar styling. SUPPORTED_TAGS names this device (its brand and maker, lower case) and
 * ROM_VERSION the version of a vendor ROM (MIUI or EMUI), empty on others.
 */
public final class StatusBarHelper {
    public static final String[] BRANDS = {"xiaomi", "meizu", "huawei", "essential"};
    public static final List<String> SUPPORTED_TAGS = Arrays.asList(
            String.valueOf(Build.BRAND).toLowerCase(Locale.ROOT),
            String.valueOf(Build.MANUFACTURER).toLowerCase(Locale.ROOT));
    public static final String ROM_VERSION = romVersion();

    private StatusBarHelper() {
    }

    public static boolean isMiuiRom() {
        return !TextUtils.isEmpty(systemProperty("ro.miui.ui.version.name"));
    }

    public static boolean isFlymeRom() {
        return String.valueOf(Build.DISPLAY).toLowerCase(Locale.ROOT).contains("flyme");
    }

    /** Light (white) status bar icons, for the app's dark bars. */
    public static void setStatusBarLight(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Dark status bar icons, for a light bar. */
    public static void setStatusBarDark(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Lets the layout reach into a display cutout beside the status bar. The cutout is known only
     * once rootView is attached to its window.
     */
    public static void extendIntoCutout(Window window, View rootView) {
        if (Build.VERSION.SDK_INT >= 28) {
            WindowInsets insets = rootView.getRootWindowInsets();
            if (insets != null && insets.getDisplayCutout() != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(attributes);
            }
        }
    }

    private static String romVersion() {
        String miui = systemProperty("ro.miui.ui.version.name");
        return TextUtils.isEmpty(miui) ? systemProperty("ro.build.version.emui") : miui;
    }

    private static String systemProperty(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            Object value = get.invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
