/*
 * Two callbacks, one for a failure and one for a result, each returning a boolean.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface TaskCallbacks {
    boolean handleException(Exception exception);

    boolean handleResult(TaskResult result);
}
