/*
 * Callback that receives string messages and a completion signal.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface ResultCallback {
    void onMessage(String list);

    void onFinished();
}
