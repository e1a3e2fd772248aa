package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * The home screen's entry ad shown as an app-open ad: when it is over, shown or not, the entry callback hears it.
 */
public final class InterstitialLoadCallback extends LoadCallback {
    public final AppConfigManager configManager;
    public final AdCloseCallback enterCallback;

    public InterstitialLoadCallback(AppConfigManager configManager, AdCloseCallback enterCallback) {
        this.configManager = configManager;
        this.enterCallback = enterCallback;
    }

    @Override
    public void onComplete(boolean success) {
        enterCallback.onAdClosed(success);
    }
}
