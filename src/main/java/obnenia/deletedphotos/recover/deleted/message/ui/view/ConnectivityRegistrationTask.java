/*
 * Adds a connectivity listener to shared tracker state and, on the first addition, sets up a
 * broadcast receiver for connectivity changes registered on the application instance.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.IntentFilter;

import androidx.annotation.RequiresPermission;

import com.renbevia.msg.photo.recovery.RecoveryApp;

public class ConnectivityRegistrationTask implements Runnable {
    public final ConnectivityTracker.State state;
    public final ConnectivityTracker.Listener listener;

    public ConnectivityRegistrationTask(ConnectivityTracker.State state, ConnectivityTracker.Listener listener) {
        this.state = state;
        this.listener = listener;
    }

    /**
     * Callers must hold ACCESS_NETWORK_STATE.
     */
    @RequiresPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)
    @Override
    public void run() {
        // Emptiness is read before the add because the add itself changes it; the size check then
        // confirms this listener is the only one.
        boolean wasEmpty = this.state.listeners.isEmpty();
        this.state.listeners.add(this.listener);
        // register the receiver only when the first listener is added
        if (wasEmpty && this.state.listeners.size() == 1) {
            this.state.receiver = ConnectivityTracker.createReceiver();
            IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            RecoveryApp.instance.registerReceiver(ConnectivityTracker.State.ReceiverHolder.INSTANCE, filter);
        }
    }
}
