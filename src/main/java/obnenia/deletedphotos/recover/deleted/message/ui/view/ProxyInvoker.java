/*
 * Callback for a listener registry that, when invoked with a Player.Subscriber, hands it the
 * player's currentState as read at that moment.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ProxyInvoker implements ListenerRegistry.Callback {
    public final PlayerImpl target;

    @Override
    public final void invoke(Object obj) {
        PlayerImpl player = this.target;
        ((Player.Subscriber) obj).onPlayerStateChanged(player.currentState);
    }

    public ProxyInvoker(PlayerImpl player) {
        this.target = player;
    }
}
