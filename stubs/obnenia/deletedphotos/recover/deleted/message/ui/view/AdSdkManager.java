// Stand-in for the in-house ad SDK (not the real library): the central singleton. The config the app sets in RecoveryApp stands in for the
// remote one, so it is ready at once (prepare); every ad load still fails.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdSdkManager {
    public static final AdSdkManager INSTANCE = new AdSdkManager();
    public static final AdSdkManager instance = INSTANCE;

    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicBoolean callbacksRegistered = new AtomicBoolean(false);
    public final AtomicBoolean configReady = new AtomicBoolean(false);
    public Application application;
    public AppState appState;
    public AdTimingConfig config;
    public SdkLoadCallback loadCallback;
    private final Settings settings = new Settings();

    public static final class Settings {
        public AdPlacement openAdSettings;
        public OverlayConfig config;
    }

    /** Takes the app's config: the open-ad config gets its placement and the parts the managers read. */
    public void prepare() {
        appState = (AppState) application;
        AdConfig openAd = config.openAdConfig;
        if (openAd.placement == null) {
            openAd.placement = new AdPlacement(openAd.adUnitId);
        }
        openAd.blockCallback = openAd.blockPolicy;
        openAd.preloadListener = openAd.preloadCallback;
        openAd.overlayLayout = openAd.backgroundLayout;
        openAd.overlayStyle = openAd.dialogTheme;
        settings.openAdSettings = openAd.placement;
        settings.config = config.overlayConfig;
        configReady.set(true);
    }

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return application != null && configReady.get();
    }

    public Context appContext() {
        return application;
    }

    /** Loads an ad unit; it fails at once. */
    public void loadAd(Context context, AdRequestData request, AdLoadCallback<?> callback) {
        request.placement.setState(2);
        if (callback != null) {
            callback.onFailed(null);
        }
    }

    public void applySettings() {
        configReady.set(true);
    }

    /** The remote config can't be had here: the load fails at once. */
    public void loadConfig(Context context, Object source, SdkLoadCallback callback) {
        if (callback != null) {
            callback.onFailed();
        }
    }

    public void ensureInitialized() {
        if (application == null) {
            throw new IllegalStateException("The ad SDK is not initialized");
        }
    }

    public void ensureInit() {
        ensureInitialized();
    }

    public Context getContext() {
        return application;
    }

    public AdTimingConfig getConfig() {
        return config;
    }

    public AdConfig getAdConfig() {
        return config.openAdConfig;
    }

    public Settings currentSettings() {
        return settings;
    }

    public Settings getSettings() {
        return settings;
    }

    public boolean isTestMode() {
        return config.testMode;
    }

    public boolean isDebug() {
        return config.testMode;
    }
}
