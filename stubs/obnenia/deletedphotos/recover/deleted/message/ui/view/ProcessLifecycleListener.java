// Stand-in for the in-house ad SDK (not the real library): what is told when the whole app comes to the foreground or goes to the
// background (AppState calls onAppForeground / onAppBackground).
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface ProcessLifecycleListener {
    default void onAppCreate() {
    }

    default void onAppResume() {
    }

    default void onAppPause() {
    }

    default void onAppForeground() {
    }

    default void onAppDestroy() {
    }

    default void onAppBackground() {
    }
}
