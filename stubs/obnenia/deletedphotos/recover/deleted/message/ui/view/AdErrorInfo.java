// Stand-in for the in-house ad SDK (not the real library): an ad error from the Mobile Ads SDK.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.gms.ads.AdError;

public class AdErrorInfo extends AdError2 {
    public AdErrorInfo(AdError error) {
        super(error.getCode(), error.getMessage());
    }
}
