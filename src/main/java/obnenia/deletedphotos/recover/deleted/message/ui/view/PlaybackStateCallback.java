/*
 * When ListenerSet invokes this callback, each subscriber's onPlayerErrorChanged receives the
 * playbackError of the captured state.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class PlaybackStateCallback implements ListenerSet.Callback {
  public final PlaybackState playbackState;

  @Override
  public final void invoke(Object obj) {
    ((Player.Subscriber) obj).onPlayerErrorChanged(playbackState.playbackError);
  }

  public PlaybackStateCallback(PlaybackState playbackState) {
    this.playbackState = playbackState;
  }
}
