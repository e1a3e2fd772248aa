// Stand-in for the in-house ad SDK (not the real library): told of a banner's events.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface AdEventCallback {
    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onAdImpression() {
    }

    default void onAdOpened() {
    }

    default void onError(AdError2 error) {
    }

    default void onSuccess(AdViewHolder holder) {
    }
}
