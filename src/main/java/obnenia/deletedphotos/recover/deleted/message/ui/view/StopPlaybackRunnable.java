/*
 * A Runnable that marks the held StateHolder inactive by calling setActive(false) each time it
 * runs.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class StopPlaybackRunnable implements Runnable {
    public StopPlaybackRunnable(StateHolder holder) {
        this.target = holder;
    }

    public final StateHolder target;

    @Override
    public final void run() {
        this.target.setActive(false);
    }
}
