/*
 * Maps a MediaItem to a DrmSessionManager through a single method.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface MediaSourceFactory {

  DrmSessionManager createMediaSource(MediaItem mediaItem);

}
