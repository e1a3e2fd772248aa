/*
 * ListenerNotifier callback that passes the playback state code, held since construction, to each
 * PlayerEvents.Listener it is invoked with.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ConfigChangeListener implements ListenerNotifier.Callback {
    public final PlaybackState state;

    private void notifyListener(PlaybackState playbackState, PlayerEvents.Listener listener) {
        listener.onPlaybackStateChanged(playbackState.playbackStateCode);
    }

    @Override
    public final void invoke(Object obj) {
        // The argument must be a PlayerEvents.Listener, or the cast throws ClassCastException.
        notifyListener(state, (PlayerEvents.Listener) obj);
    }

    public ConfigChangeListener(PlaybackState playbackState) {
        this.state = playbackState;
    }
}
