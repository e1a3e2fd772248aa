package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, oldest first. activities and activityStack are the same list.
 */
public final class ActivityTracker {
    public static final ActivityTracker INSTANCE = new ActivityTracker();

    public static final List<Activity> activities = new ArrayList<>();
    public static final List<Activity> activityStack = activities;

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
