/*
 * Wraps one captured PlaybackState as a ListenerNotifier.Callback, so the same state can be
 * delivered to each registered PlayerEvents.Listener through onPlaybackStateChanged.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class PlaybackStateChangedCallback implements ListenerNotifier.Callback {
    /**
     * Set once in the constructor; each invoke reads its playbackState field at the moment of the
     * call.
     */
    public final PlaybackState state;

    private void notifyListener(PlaybackState playbackState, PlayerEvents.Listener listener) {
        listener.onPlaybackStateChanged(playbackState.playbackState);
    }

    /**
     * obj must be a PlayerEvents.Listener. The listener receives only the state's playbackState
     * code.
     */
    @Override
    public final void invoke(Object obj) {
        notifyListener(state, (PlayerEvents.Listener) obj);
    }

    public PlaybackStateChangedCallback(PlaybackState playbackState) {
        this.state = playbackState;
    }
}
