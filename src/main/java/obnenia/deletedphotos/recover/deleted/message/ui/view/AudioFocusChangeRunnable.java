/*
 * Runnable that applies one audio focus change to the AudioFocusManager reached through the
 * listener's this$0 field, setting the manager's focus state, sending it a player command, or
 * both.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Objects;

public final class AudioFocusChangeRunnable implements Runnable {
    public final AudioFocusManager.FocusListener focusListener;
    public final int focusChange;

    public AudioFocusChangeRunnable(AudioFocusManager.FocusListener focusListener, int focusChange) {
        this.focusListener = focusListener;
        this.focusChange = focusChange;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The manager comes from the listener's this$0 field, and requireNonNull throws a
        // NullPointerException if that field is null.
        AudioFocusManager manager = focusListener.this$0;
        Objects.requireNonNull(manager);
        // Android focus changes: 1 gain, -1 loss, -2 transient loss, -3 transient loss that allows ducking
        if (focusChange != -3 && focusChange != -2) {
            if (focusChange != -1) {
                // Any value other than 1, -1, -2 or -3 falls through every branch and changes
                // nothing.
                if (focusChange == 1) {
                    manager.setFocusState(1);
                    manager.sendPlayerCommand(1);
                }
            } else {
                // A full loss sends command -1 before abandoning focus, and the focus state is
                // left unchanged.
                manager.sendPlayerCommand(-1);
                manager.abandonFocus();
            }
        } else {
            if (focusChange != -2) {
                PlaybackAudioAttributes audioAttributes = manager.audioAttributes;
                // A ducking loss (-3) only sets state 3 and sends no command, unless attributes
                // exist with contentType 1; in that case it falls through and is handled like a
                // transient loss.
                if (!(audioAttributes != null && audioAttributes.contentType == 1)) {
                    manager.setFocusState(3);
                    return;
                }
            }
            // Reached for -2, or for -3 with contentType 1: command 0 is sent, then state 2 is
            // set.
            manager.sendPlayerCommand(0);
            manager.setFocusState(2);
        }
    }
}
