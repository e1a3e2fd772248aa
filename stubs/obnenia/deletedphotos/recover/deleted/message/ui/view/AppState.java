// Stand-in for the in-house ad SDK (not the real library): the base Application class. It keeps the app context, counts the live activities and tells
// lifecycleListeners when the app comes to the foreground or goes to the background.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AppState extends Application {
    public static Context appContext;

    /** Activity callbacks of the SDK: each one added is registered with the app. */
    public final List<ActivityLifecycleCallbacks> lifecycleCallbacks = new ArrayList<ActivityLifecycleCallbacks>() {
        @Override
        public boolean add(ActivityLifecycleCallbacks callbacks) {
            registerActivityLifecycleCallbacks(callbacks);
            return super.add(callbacks);
        }
    };
    public final List<ProcessLifecycleListener> lifecycleListeners = new ArrayList<>();
    /** Activities created and not yet destroyed. */
    public int activityCount = 0;
    private int startedCount = 0;

    public interface AppStateListener {
        void onForeground();

        void onBackground();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityCount++;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (startedCount++ == 0) {
                    for (ProcessLifecycleListener listener : new ArrayList<>(lifecycleListeners)) {
                        listener.onAppForeground();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--startedCount == 0) {
                    for (ProcessLifecycleListener listener : new ArrayList<>(lifecycleListeners)) {
                        listener.onAppBackground();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityCount--;
            }
        });
    }
}
