/*
 * An event that carries a fixed repeat mode; invoke casts the object it is given to Player.c and
 * calls onRepeatModeChanged with that mode.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class RepeatModeListener implements ListenerRegistry.Event {
    public RepeatModeListener(int repeatMode) {
        this.mode = repeatMode;
    }

    public final int mode;

    @Override
    public final void invoke(Object obj) {
        ((Player.c) obj).onRepeatModeChanged(this.mode);
    }
}
