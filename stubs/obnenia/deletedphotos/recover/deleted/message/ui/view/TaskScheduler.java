// Stand-in for the in-house ad SDK (not the real library): the SDK's main-thread handler and worker thread.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskScheduler {
    private static final TaskScheduler INSTANCE = new TaskScheduler();

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ad-sdk-worker");
        thread.setDaemon(true);
        return thread;
    });

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }
}
