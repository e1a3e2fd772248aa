package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.content.res.Resources;

/**
 * Status bar size cache for StatusBarView: statusBarHeight is -1 until measured, density -1 until
 * known, and the tablet check runs once.
 */
public final class StatusBarUtils {
    public static int statusBarHeight = -1;
    public static float density = -1.0F;
    public static boolean isTablet;
    public static boolean tabletChecked;

    private StatusBarUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        density = context.getResources().getDisplayMetrics().density;
        return (int) (density * dp + 0.5F);
    }

    /**
     * Whether the system declares a separate height for a large status bar.
     */
    public static boolean hasLargeStatusBar() {
        return Resources.getSystem().getIdentifier("status_bar_height_large", "dimen", "android") != 0;
    }
}
