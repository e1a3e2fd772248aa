/*
 * Application-wide activity lifecycle observer. It keeps a list of created activities, a weak
 * reference to the last resumed one and per-activity-class maps of view-tree layout and draw
 * listeners. On start it posts a DecorViewPostRunnable to the decor view, and on stop it detaches
 * and drops that class's listeners. On destroy it removes the activity from the list and clears
 * the current reference if it pointed there. Draw listeners can also be registered under string
 * keys per activity class.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class ViewObserverRegistry implements Application.ActivityLifecycleCallbacks {

    /**
     * Keyed by activity class rather than instance, so two live instances of one class share an
     * entry.
     */
    public final HashMap<Class<? extends Activity>, ViewTreeObserver.OnGlobalLayoutListener> globalLayoutListeners = new HashMap<>();
    public final HashMap<Class<? extends Activity>, ViewTreeObserver.OnDrawListener> drawListeners = new HashMap<>();

    public final HashMap<Class<? extends Activity>, HashMap<String, ViewTreeObserver.OnDrawListener>> drawListenersByActivity = new HashMap<>();

    /**
     * Holds strong references from onActivityCreated until onActivityDestroyed.
     */
    public ArrayList<Activity> activities = new ArrayList<>();
    /**
     * Weak, so the registry does not by itself keep the resumed activity alive.
     */
    public @Nullable
    WeakReference<Activity> currentActivity = null;
    // public surface

    public void addDrawListener(Activity activity, String key, ViewTreeObserver.OnDrawListener listener) {
        // The map changes in addDrawListener and removeDrawListener hold this object's lock; the
        // lifecycle callbacks do not take it.
        synchronized (this) {
            WeakReference<Activity> at = new WeakReference<>(activity);
            // Creates the inner map for the activity's class if none exists yet. Putting the same
            // key again replaces the earlier listener.
            if (at.get() == null || drawListenersByActivity.get(at.get().getClass()) == null) {
                drawListenersByActivity.put(at.get().getClass(), new HashMap<>());
            }
            HashMap<String, ViewTreeObserver.OnDrawListener> map = drawListenersByActivity.get(at.get().getClass());
            if (map == null) {
                map = new HashMap<>();
            }
            map.put(key, listener);
            drawListenersByActivity.put(at.get().getClass(), map);
        }
    }

    public void removeDrawListener(Activity activity, String key) {
        synchronized (this) {
            WeakReference<Activity> at = new WeakReference<>(activity);
            // Does nothing when the class has no map. Removing the last key leaves an empty inner
            // map in place.
            if (at.get() != null && drawListenersByActivity.get(at.get().getClass()) != null) {
                HashMap<String, ViewTreeObserver.OnDrawListener> map = drawListenersByActivity.get(at.get().getClass());
                if (map == null) return;
                map.remove(key);
                drawListenersByActivity.put(at.get().getClass(), map);
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // The runnable receives this registry and the activity, and runs later from the decor
        // view's message queue.
        activity.getWindow().getDecorView().post(new DecorViewPostRunnable(this, activity));
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        ViewTreeObserver viewTreeObserver = activity.getWindow().getDecorView().getViewTreeObserver();
        // Lookup and removal are by class, so stopping one instance detaches the listeners stored
        // for that class and discards all its keyed draw listeners.
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListeners.get(activity.getClass()));
        globalLayoutListeners.remove(activity.getClass());
        viewTreeObserver.removeOnDrawListener(drawListeners.get(activity.getClass()));
        drawListeners.remove(activity.getClass());
        drawListenersByActivity.remove(activity.getClass());
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Clears the current reference only when the destroyed activity is the one last resumed.
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity = null;
        }
        activities.remove(activity);
    }
}
