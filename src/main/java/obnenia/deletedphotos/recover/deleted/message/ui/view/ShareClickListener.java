/*
 * Share button handler for the home screen. It drops rapid repeat taps, logs an analytics event,
 * and opens a system chooser to send plain text made of a localized invitation and a store link to
 * this app's package.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Intent;
import android.view.View;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.ui.activity.HomeActivity;


public final class ShareClickListener implements View.OnClickListener {
    public ShareClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    public final HomeActivity activity;

    @Override
    public final void onClick(View view) {
        final HomeActivity homeActivity = this.activity;
        // A tap that isFastClick(500) reports as a quick repeat returns before logging, so a
        // double tap logs once and opens one chooser.
        if (AppUtils.isFastClick(500)) {
            return;
        }
        Analytics.logEvent("settings_click", "share");
        final String string = homeActivity.getResources().getString(R.string.use_this_app);
        // Any exception from building the intent or starting the chooser is printed and swallowed,
        // so a failed share shows nothing to the user.
        try {
            final Intent putExtra = new Intent("android.intent.action.SEND").setType("text/plain").putExtra(
                    "android.intent.extra.SUBJECT",
                    homeActivity.getResources().getString(R.string.app_name));
            final StringBuilder sb = new StringBuilder();
            sb.append(string);
            sb.append("\n");
            // The invitation takes the first line and the link the second, with the link ending in
            // this app's package name.
            sb.append("https://play.google.com");
            final String str = "/store/apps/details?id=";
            sb.append(str);
            sb.append(homeActivity.getPackageName());
            final String str2 = "Share to";
            homeActivity.startActivity(Intent.createChooser(putExtra.putExtra(
                    "android.intent.extra.TEXT",
                    sb.toString()), str2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
