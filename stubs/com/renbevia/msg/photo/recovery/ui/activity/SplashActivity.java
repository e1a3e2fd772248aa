// Temporary placeholder, not a stand-in: the app's SplashActivity (src/main/java/.../ui/activity/SplashActivity.java)
// is not in the build yet, and RecoveryApp and AppOpenManager name its type. Delete this file when it joins.
package com.renbevia.msg.photo.recovery.ui.activity;

import android.app.Activity;

public final class SplashActivity extends Activity {
}
