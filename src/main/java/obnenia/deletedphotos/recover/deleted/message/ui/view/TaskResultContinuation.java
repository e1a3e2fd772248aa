/*
 * Continuation that ignores the finished task and always yields -1, shared through one INSTANCE.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class TaskResultContinuation implements Continuation {

    public static final TaskResultContinuation INSTANCE = new TaskResultContinuation();

    @Override
    public final Object then(Task task) {
        return -1;
    }
}
