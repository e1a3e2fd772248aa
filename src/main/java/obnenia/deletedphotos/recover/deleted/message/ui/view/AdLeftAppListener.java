/*
 * Forwards the ad container's left-application event to a playback callback, tagged with the
 * placement reference id given at construction.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class AdLeftAppListener implements AdContainer.LeftApplicationListener {
    private final AdPlaybackCallback bus;
    private final String placementRefId;

    public AdLeftAppListener(AdPlaybackCallback bus, String placementRefId) {
        this.bus = bus;
        this.placementRefId = placementRefId;
    }

    /**
     * Emits the event pair "open" and "adLeftApplication"; when the callback is null the event is
     * dropped.
     */
    @Override
    public void onLeftApplication() {
        AdPlaybackCallback callback = bus;
        if (callback != null) callback.onNext("open", "adLeftApplication", placementRefId);
    }
}
