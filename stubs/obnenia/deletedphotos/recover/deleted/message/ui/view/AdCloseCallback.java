// Stand-in for the in-house ad SDK (not the real library): told when a full-screen ad closes, or at once when none showed.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface AdCloseCallback {
    void onAdClosed(boolean isAdShow);
}
