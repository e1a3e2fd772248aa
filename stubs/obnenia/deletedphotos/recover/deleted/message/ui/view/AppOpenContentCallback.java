// Stand-in for the in-house ad SDK (not the real library): passes an app-open ad's full-screen events to the show callback.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.lang.ref.WeakReference;

public class AppOpenContentCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;
    public final LoadCallback callback;
    public final AdRequestConfig request;
    public final WeakReference<Context> contextRef;

    public AppOpenContentCallback(AppOpenManager manager, LoadCallback callback, AdRequestConfig request, WeakReference<Context> contextRef) {
        this.manager = manager;
        this.callback = callback;
        this.request = request;
        this.contextRef = contextRef;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdFlags.showing = true;
        manager.lastShownAt = System.currentTimeMillis();
        if (callback != null) {
            callback.onAdShowed();
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdFlags.showing = false;
        manager.isShowingAd = false;
        if (callback != null) {
            callback.onAdClosed();
            callback.onComplete(true);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdFlags.showing = false;
        manager.isShowingAd = false;
        if (callback != null) {
            callback.onError(new AdErrorInfo(adError));
            callback.onComplete(false);
        }
    }

    @Override
    public void onAdClicked() {
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public void onAdImpression() {
        if (callback != null) {
            callback.onAdImpression();
        }
    }
}
