// Stand-in for Umeng's MobclickAgent (not the real library): the served com.umeng.umsdk:common 9.5.6 does not load
// on a JVM (its classes fail bytecode verification), so events go nowhere here. Only the members the app calls.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
