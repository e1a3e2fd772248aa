// Stand-in for the in-house ad SDK (not the real library): process-wide ad state.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class AdFlags {
    /** A full-screen ad is on screen. */
    public static boolean showing = false;
    /** Ads will show in this run; never here, as none fills. */
    public static boolean adsEnabled = false;
}
