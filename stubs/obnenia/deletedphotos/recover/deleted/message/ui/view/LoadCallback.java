// Stand-in for the in-house ad SDK (not the real library): told how showing a full-screen ad went.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class LoadCallback {
    public void onLoaded(AdResponse<AppOpenAd> response) {
    }

    public void onComplete(boolean success) {
    }

    public void onError(AdError2 error) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }

    public void onAdShowed() {
    }
}
