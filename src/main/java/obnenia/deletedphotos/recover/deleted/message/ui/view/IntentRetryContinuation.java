/*
 * Continues a launch task whose result is an Integer code, and either relaunches the stored intent
 * with the stored retry flag or hands the finished task on unchanged.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class IntentRetryContinuation implements Continuation {
    public final Context context;
    public final Intent intent;
    public final boolean allowRetry;

    public IntentRetryContinuation(Context context, Intent intent, boolean allowRetry) {
        this.context = context;
        this.intent = intent;
        this.allowRetry = allowRetry;
    }

    /**
     * getResult throws if the task failed, and the cast requires the result to be an Integer; the
     * value returned is either the new launch task or the input task itself.
     */
    public final Object then(Task task) {
        // on Android O and later a result of 402 starts a second attempt, continued on the calling thread
        return (PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402) ? IntentLauncher.launch(context, intent, allowRetry).continueWith(Runnable::run, ExecutorHolder.EXECUTOR) : task;
    }
}
