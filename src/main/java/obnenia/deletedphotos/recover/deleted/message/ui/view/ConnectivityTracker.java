/*
 * Holds one process-wide State inside a nested holder class, so it is created on first use. There
 * is also one shared receiver. On each broadcast, the active network is read once and every
 * current listener gets the same verdict.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners (the home screen) when the network comes or goes. The connectivity receiver is
 * registered while at least one listener is added (ConnectivityRegistrationTask /
 * ConnectivityUnregistrationTask, run on the main thread).
 */
public final class ConnectivityTracker {
    /**
     * Runnables posted here run on the main thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /** The kind of network that is up. */
    public enum Status {
        WIFI, MOBILE, OTHER
    }

    public interface Listener {
        void onNetworkStateChanged(Status status);

        void onDisconnected();
    }

    public static class State {
        public final List<Listener> listeners = new ArrayList<>();
        /**
         * Null while no receiver is registered; ConnectivityUnregistrationTask sets it back to
         * null after unregistering.
         */
        public BroadcastReceiver receiver;

        public static final class ReceiverHolder {
            /**
             * A single instance for the process, so the object handed to unregisterReceiver is the
             * same one that was registered.
             */
            public static final BroadcastReceiver INSTANCE = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    notifyListeners(context);
                }
            };
        }
    }

    public static final class Monitor {
        public static final class Holder {
            public static final State instance = new State();
        }
    }

    public static BroadcastReceiver createReceiver() {
        return State.ReceiverHolder.INSTANCE;
    }

    static void notifyListeners(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network, so every listener gets
        // onDisconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Iterating over a copy lets a listener add or remove listeners from inside its callback
        // without a ConcurrentModificationException.
        for (Listener listener : new ArrayList<>(Monitor.Holder.instance.listeners)) {
            // For example, a network that is still connecting reports not connected and counts as
            // down, while a connected Wi-Fi network reports WIFI.
            if (info == null || !info.isConnected()) {
                listener.onDisconnected();
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                listener.onNetworkStateChanged(Status.WIFI);
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                listener.onNetworkStateChanged(Status.MOBILE);
            } else {
                listener.onNetworkStateChanged(Status.OTHER);
            }
        }
    }
}
