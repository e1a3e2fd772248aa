// Stand-in for the in-house ad SDK (not the real library): a loaded app-open ad.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Collections;

public class AppOpenAdResponse extends AdResponse<AppOpenAd> {
    public AppOpenAdResponse(AppOpenAd ad) {
        super(ad, Collections.emptyList());
    }
}
