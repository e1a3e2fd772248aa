/*
 * Calls WakefulIntentHelper.completeIntent on the stored intent when the Play services task
 * finishes, whatever its outcome. The task itself is not inspected.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener implements OnCompleteListener {
    public final Intent intent;

    public TaskCompleteListener(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void onComplete(Task task) {
        WakefulIntentHelper.completeIntent(intent);
    }
}
