package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Flags of the guide screens: each guide clears its flag when it opens (guideShown for the notification and
 * folder guides, shown for the storage guide).
 */
public final class GuideState {
    public static boolean guideShown;
    public static boolean shown;

    private GuideState() {
    }
}
