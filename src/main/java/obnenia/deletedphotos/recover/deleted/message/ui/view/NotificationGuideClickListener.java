/*
 * Closes the notification guide screen on click.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.ui.activity.NotificationGuideActivity;


public final class NotificationGuideClickListener implements View.OnClickListener {
    public final NotificationGuideActivity activity;

    @Override
    public final void onClick(View view) {
        // finish ends only this activity; whatever was below it in the task comes back.
        this.activity.finish();
    }

    public NotificationGuideClickListener(NotificationGuideActivity notificationGuideActivity) {
        this.activity = notificationGuideActivity;
    }
}
