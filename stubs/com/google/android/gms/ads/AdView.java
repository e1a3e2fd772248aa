// Stand-in for the Google Mobile Ads SDK class of this name (not the real library): see BaseAdView.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
