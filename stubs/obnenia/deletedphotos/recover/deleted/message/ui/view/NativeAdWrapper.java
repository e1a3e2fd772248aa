// Stand-in for the in-house ad SDK (not the real library): a loaded native ad as a holder binds it.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdWrapper {
    public final NativeAd ad;

    public NativeAdWrapper(NativeAd ad) {
        this.ad = ad;
    }
}
