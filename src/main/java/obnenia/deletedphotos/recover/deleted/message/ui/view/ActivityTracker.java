package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities, oldest first. Each screen joins after it is created and leaves when
 * it is destroyed; activities and activityStack are the same list.
 */
public final class ActivityTracker {
    public static final ActivityTracker INSTANCE = new ActivityTracker();
    public static final List<Activity> activities = new ArrayList<>();
    public static final List<Activity> activityStack = activities;

    private ActivityTracker() {
    }

    public static void register(Activity activity) {
        activities.add(activity);
    }

    public static void unregister(Activity activity) {
        activities.remove(activity);
    }

    public static void addActivity(Activity activity) {
        register(activity);
    }

    public static void removeActivity(Activity activity) {
        unregister(activity);
    }
}
