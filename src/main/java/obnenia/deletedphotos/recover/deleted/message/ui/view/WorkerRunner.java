/*
 * Runs a Task2 and returns its result, annotated for worker-thread use.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface WorkerRunner {
    <T> T runOnWorker(Task2<T> task);

    interface Task2<T> {
        T execute();
    }
}
