package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities, oldest first. Each screen joins after it is created and leaves when
 * it is destroyed.
 */
public final class ActivityTracker {
    public static final List<Activity> activities = new ArrayList<>();

    private ActivityTracker() {
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
