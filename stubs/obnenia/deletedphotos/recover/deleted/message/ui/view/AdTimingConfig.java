// Stand-in for the in-house ad SDK (not the real library): the SDK's global config, built from the builder RecoveryApp fills in.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdTimingConfig {
    public final boolean testMode;
    public final AdConfig openAdConfig;
    public final BannerAdConfig bannerConfig;
    public final OverlayConfig overlayConfig;
    /** The config fetched from the SDK's server: none here. */
    public RemoteSettings remoteSettings;
    /** The SDK's own launch unit, reloaded by the splash. */
    public final AdPlacement adUnit = new AdPlacement(AdUnitIds.splashId);

    public AdTimingConfig(AdTimingEntry builder, DefaultConstructorMarker marker) {
        this.testMode = builder.testMode;
        this.openAdConfig = builder.openAdConfig;
        this.bannerConfig = builder.bannerConfig;
        this.overlayConfig = builder.overlayConfig;
    }

    public static final class AdTimingEntry {
        public boolean testMode;
        public int timeoutMillis;
        public long maxWaitMillis;
        public InterstitialAdConfig interstitialConfig;
        public AdConfig openAdConfig;
        public SplashAdConfig splashConfig;
        public BannerAdConfig bannerConfig;
        public AdListener2 adListener;
        public AdFallbackConfig fallbackConfig;
        public AdPolicyConfig policyConfig;
        public AdPreloadConfig preloadConfig;
        public OverlayConfig overlayConfig;
    }

    public static final class RemoteSettings {
        public boolean lazyLoad;
    }
}
