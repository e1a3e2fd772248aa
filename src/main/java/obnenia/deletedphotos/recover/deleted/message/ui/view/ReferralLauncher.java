package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens one of the promoted apps: the app itself when it is installed, else its store page (the source, when
 * given, goes along as the install referrer).
 */
public final class ReferralLauncher {

    public static void launch(Activity activity, String packageName, String source) {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            activity.startActivity(launch);
            return;
        }
        String query = "?id=" + packageName + (source.isEmpty() ? "" : "&referrer=utm_source%3D" + Uri.encode(source));
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details" + query)));
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details" + query)));
            } catch (ActivityNotFoundException e2) {
                e2.printStackTrace();
            }
        }
    }
}
