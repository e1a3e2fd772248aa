/*
 * One-shot Runnable bound at construction to one State and one listener; running it edits that
 * State's list and receiver field.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.renbevia.msg.photo.recovery.RecoveryApp;

/**
 * Removes a connectivity listener; the receiver is unregistered with the last one.
 */
public class ConnectivityUnregistrationTask implements Runnable {
    public final ConnectivityTracker.State state;
    public final ConnectivityTracker.Listener listener;

    public ConnectivityUnregistrationTask(ConnectivityTracker.State state, ConnectivityTracker.Listener listener) {
        this.state = state;
        this.listener = listener;
    }

    @Override
    public void run() {
        // If the listener is absent, remove returns false, so a repeated run leaves the receiver
        // alone; the null check skips unregistering when none is held.
        if (this.state.listeners.remove(this.listener) && this.state.listeners.isEmpty() && this.state.receiver != null) {
            RecoveryApp.instance.unregisterReceiver(this.state.receiver);
            this.state.receiver = null;
        }
    }
}
