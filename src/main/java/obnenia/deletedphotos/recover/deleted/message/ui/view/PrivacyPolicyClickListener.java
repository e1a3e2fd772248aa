/*
 * Logs a settings_click event with the value privacy, then asks the system to view the URL held in
 * the privacy_policy_url string resource.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.ui.activity.HomeActivity;

/**
 * The drawer's privacy policy item: opens the policy page in a browser.
 */
public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public PrivacyPolicyClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        Analytics.logEvent("settings_click", "privacy");
        // If no app can view the URL, the ActivityNotFoundException is only printed and the tap
        // does nothing more; the event is already logged by then.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
