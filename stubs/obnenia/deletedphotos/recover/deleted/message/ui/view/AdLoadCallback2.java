// Stand-in for the in-house ad SDK (not the real library): the callback of one banner container.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.List;

public interface AdLoadCallback2 extends BannerLoadCallback, AdEventCallback {
    /** How to track the promo items shown over the banner; null shows none. */
    default AdTracker.TrackingInfo createTracking(AdResponse<List<AdItem>> response) {
        return null;
    }
}
