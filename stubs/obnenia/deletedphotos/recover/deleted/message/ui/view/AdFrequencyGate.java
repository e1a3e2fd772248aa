// Stand-in for the in-house ad SDK (not the real library): how often full-screen ads may show.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class AdFrequencyGate {
    /** Counts the exits of the file details; its exit ad is due when this reaches 1. */
    public static int exitCounter = 0;
}
