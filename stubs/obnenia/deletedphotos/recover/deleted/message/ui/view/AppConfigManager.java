// Stand-in for the in-house ad SDK (not the real library): the remote switches of the home screen's entry ad. No remote
// config here: load mode 0 shows it as an interstitial, which never fills, so the close callback hears at once.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;

public final class AppConfigManager {
    private static final AppConfigManager INSTANCE = new AppConfigManager();
    private final Config config = new Config();

    public static final class Config {
        public AdPlacement adUnit = new AdPlacement(AdUnitIds.interstitialId);
        /** 1 and 0 as an interstitial, 2 as an app-open ad. */
        public int loadMode = 0;
    }

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public Config config() {
        return config;
    }

    public void show(Activity activity, AdRequest request, AdCloseCallback callback) {
        callback.onAdClosed(false);
    }
}
