/*
 * Continuation that decides whether a fetched config record should be activated. It writes the
 * first task's record to the reader's activated store unless the first task failed or returned
 * null, or unless the second task succeeded with a record carrying the same fetch time. In those
 * cases it yields a completed Task of false.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConditionalTaskContinuation implements Continuation {
    public final RemoteConfigReader reader;
    public final Task firstTask;
    public final Task secondTask;

    private Task<Boolean> activate(RemoteConfigReader remoteConfigReader, Task task, Task otherTask, Task completedTask) {
        CachedRecord cachedRecord;
        if (task.isSuccessful() && (cachedRecord = (CachedRecord) task.getResult()) != null) {
            if (otherTask.isSuccessful()) {
                CachedRecord otherRecord = (CachedRecord) otherTask.getResult();
                // A null second result counts as a difference, so the record is written; equal
                // fetch times skip the write and yield false.
                if (otherRecord == null || !cachedRecord.fetchTime.equals(otherRecord.fetchTime)) {
                    return remoteConfigReader.activatedStore.put(cachedRecord).continueWith(remoteConfigReader.executor, new ActivationResultContinuation(remoteConfigReader));
                }
                return Tasks.forResult(false);
            }
            // A failed second task does not block activation: the first record is written as if no
            // other record existed.
            return remoteConfigReader.activatedStore.put(cachedRecord).continueWith(remoteConfigReader.executor, new ActivationResultContinuation(remoteConfigReader));
        }
        return Tasks.forResult(false);
    }

    @Override
    public final Object then(Task task) {
        // The task passed to then is not consulted; only the two tasks given at construction
        // decide the outcome.
        return activate(this.reader, this.firstTask, this.secondTask, task);
    }

    public ConditionalTaskContinuation(RemoteConfigReader remoteConfigReader, Task task, Task otherTask) {
        this.reader = remoteConfigReader;
        this.firstTask = task;
        this.secondTask = otherTask;
    }
}
