/*
 * Callback that tells one subscriber the player's state, reading target.currentState at each call
 * rather than keeping a copy; a non-Subscriber argument fails the cast.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ProxyInvoker implements ListenerRegistry.Callback {
    public final PlayerImpl target;

    @Override
    public final void invoke(Object obj) {
        ((Player.Subscriber) obj).onPlayerStateChanged(target.currentState);
    }

    public ProxyInvoker(PlayerImpl player) {
        this.target = player;
    }
}
