// Stand-in for the in-house ad SDK (not the real library): banner styles; the default is the adaptive banner.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.gms.ads.AdSize;

public final class AdStyle {
    public static final AdSize DEFAULT = AdSizeUtils.ADAPTIVE;
}
