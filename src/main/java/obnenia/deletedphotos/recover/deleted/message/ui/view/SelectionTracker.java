package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Called by the home screen before the media of an app type is scanned again. What it cleared is not in the
 * sources and no other code keeps state per app type for it, so it clears nothing.
 */
public final class SelectionTracker {
    private SelectionTracker() {
    }

    public static void clear(int appType) {
    }
}
