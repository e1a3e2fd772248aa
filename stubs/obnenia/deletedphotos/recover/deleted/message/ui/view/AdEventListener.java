// Stand-in for the in-house ad SDK (not the real library): told of the promo items loaded for a container.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.List;

public interface AdEventListener {
    void onResponse(AdResponse<List<AdItem>> response);

    AdTracker.TrackingInfo getTrackingInfo(AdResponse<List<AdItem>> response);

    void onError(AdError2 error);

    default AdTracker.TrackingInfo getTracking(AdResponse<List<AdItem>> response) {
        return getTrackingInfo(response);
    }

    default void onNoItems(AdError2 error) {
        onError(error);
    }
}
