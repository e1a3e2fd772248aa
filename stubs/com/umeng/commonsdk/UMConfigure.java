// Stand-in for Umeng's UMConfigure (not the real library): the served com.umeng.umsdk:common 9.5.6 does not load
// on a JVM (its classes fail bytecode verification). Only the members the app calls.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
