package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * The app's analytics: events go to Umeng once RecoveryApp has set the context.
 */
public final class Analytics {
    public static Context context;
    public static boolean debug = false;

    public static void logEvent(String event) {
        MobclickAgent.onEvent(context, event);
    }

    public static void logEvent(String event, String label) {
        MobclickAgent.onEvent(context, event, label);
    }

    public static void logAction(String action) {
        MobclickAgent.onEvent(context, action);
    }
}
