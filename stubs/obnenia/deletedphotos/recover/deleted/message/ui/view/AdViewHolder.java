// Stand-in for the in-house ad SDK (not the real library): a loaded banner view.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.gms.ads.AdView;

public class AdViewHolder {
    public final AdView adView;

    public AdViewHolder(AdView adView) {
        this.adView = adView;
    }
}
