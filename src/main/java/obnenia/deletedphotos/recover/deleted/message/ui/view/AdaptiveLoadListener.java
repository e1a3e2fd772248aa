package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.ad.AdaptiveADView;

/**
 * The end of the chat screen's bottom banner load: the banner shows when one came, and its place
 * is given back to the list when none did.
 */
public final class AdaptiveLoadListener implements BaseAdaptiveView.Listener {
    public final AdaptiveADView adView;

    public AdaptiveLoadListener(AdaptiveADView adView) {
        this.adView = adView;
    }

    @Override
    public void onResult(AdViewHolder holder) {
        adView.adLoaded = holder != null;
        adView.setVisibility(holder != null ? View.VISIBLE : View.GONE);
    }
}
