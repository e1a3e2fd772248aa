/*
 * Click handler for the home screen's more-apps entry: it logs an analytics event, then opens a
 * store search for the publisher through a VIEW intent on a market URI.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.ui.activity.HomeActivity;


public final class MoreAppsClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public MoreAppsClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        Analytics.logEvent("settings_click", "moreapps");
        try {
            // With no app that handles the market scheme, startActivity throws
            // ActivityNotFoundException and a long toast is shown instead of failing the click.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:Example-Publisher")));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.droid_gp_need), Toast.LENGTH_LONG).show();
        } catch (NullPointerException e2) {
            e2.printStackTrace();
        }
    }
}
