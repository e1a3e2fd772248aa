/*
 * A player contract that adds a DRM listener setter and a source setter to PlayerBase, plus a
 * nested listener for focus and visibility changes.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.Nullable;

public interface MediaPlayerApi extends PlayerBase {

    interface PlayerStateListener {
        void onFocusChanged(boolean hasFocus);

        void onVisibleChanged(boolean isVisible);
    }

    void setDrmListener(@Nullable PlayerAudioAttributes drmListener);

    void setSource(MediaSourceItem source);
}
