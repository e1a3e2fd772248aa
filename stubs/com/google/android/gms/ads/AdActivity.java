// Stand-in for the Google Mobile Ads SDK activity that shows full-screen ads (not the real library).
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
