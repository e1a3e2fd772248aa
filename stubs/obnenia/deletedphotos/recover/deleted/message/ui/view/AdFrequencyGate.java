// Stand-in for the in-house ad SDK (not the real library): how often full-screen ads may show.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class AdFrequencyGate {
    /** Counts the exits of the file details; its exit ad is due when this reaches 1. */
    public static int exitCounter = 0;
    /** The home screen's entry ad has been asked for in this run. */
    public static boolean enterShown = false;
    /** Full-screen ads may show; off when the app is opened from a deleted-message notification. */
    public static boolean enabled = true;
}
