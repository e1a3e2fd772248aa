/*
 * Completes a TaskCompletionSource<String> with the installation id once a result arrives that is
 * unregistered, registered or errored, and returns true to show it used that result. Any other
 * result returns false, and exceptions are never handled here.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskCompletionHandler implements TaskCallbacks {

    public final TaskCompletionSource<String> taskCompletionSource;

    public TaskCompletionHandler(TaskCompletionSource<String> taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public boolean handleResult(TaskResult taskResult) {

        if (taskResult.getRegistrationStatus() == InstallationStore.RegistrationStatus.UNREGISTERED
                || taskResult.isRegistered() || taskResult.isErrored()) {
            // trySetResult does nothing if the task is already complete, so a later matching
            // result keeps the first id.
            taskCompletionSource.trySetResult(taskResult.getInstallationId());

            return true;
        }

        return false;
    }

    @Override
    public boolean handleException(Exception exception) {
        return false;
    }
}
