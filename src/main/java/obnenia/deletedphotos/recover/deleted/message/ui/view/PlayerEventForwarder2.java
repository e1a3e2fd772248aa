/*
 * ListenerNotifier event that calls onMetadataChanged with the metadata fixed at construction on
 * the listener it is invoked with.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class PlayerEventForwarder2 implements ListenerNotifier.Event {
    public final PlayerMetadata metadata;

    public PlayerEventForwarder2(PlayerMetadata metadata) {
        this.metadata = metadata;
    }

    @Override
    public final void invoke(Object obj) {
        ((PlayerBase.EventListener) obj).onMetadataChanged(metadata);
    }
}
