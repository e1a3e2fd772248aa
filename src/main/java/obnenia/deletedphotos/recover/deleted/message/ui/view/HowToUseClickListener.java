/*
 * Handles a tap on the drawer's "how to use" entry by logging it and then starting the instruction
 * activity from the home screen.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.ui.activity.HomeActivity;
import com.renbevia.msg.photo.recovery.ui.activity.InstructionActivity;

/**
 * The drawer's "how to use" item: opens the instruction screen.
 */
public final class HowToUseClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HowToUseClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        // The event is logged before the screen opens, as "settings_click" with "how", next to the
        // drawer's feedback item.
        Analytics.logEvent("settings_click", "how");
        activity.startActivity(InstructionActivity.createIntent(activity));
    }
}
