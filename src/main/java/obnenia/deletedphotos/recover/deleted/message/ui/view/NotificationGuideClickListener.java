/*
 * Click handler that closes NotificationGuideActivity by calling finish on it.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;
import android.view.View;

import com.renbevia.msg.photo.recovery.ui.activity.NotificationGuideActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationGuideClickListener implements View.OnClickListener {
    public final NotificationGuideActivity activity;

    @Override
    public final void onClick(View view) {
        // The view argument is ignored; every click finishes the same activity held since
        // construction.
        Activity activity = this.activity;
        int i = NotificationGuideActivity.defaultFlag;
        // The activity reference must be non-null; the check fails before finish runs.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public NotificationGuideClickListener(NotificationGuideActivity notificationGuideActivity) {
        this.activity = notificationGuideActivity;
    }
}
