package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ResultCallback implements ListenerNotifier.Callback {
    public final ResultHolder.Listener listener;
    public final MediaItem item;
    public final int position;

    private void notifyResult(ResultHolder.Listener listener, MediaItem mediaItem, int position, ResultHolder resultHolder) {
        resultHolder.onResult();
    }

    @Override
    public final void invoke(Object obj) {
        // obj must be a ResultHolder. onResult takes no arguments, so item and position are not
        // passed on.
        notifyResult(this.listener, this.item, this.position, (ResultHolder) obj);
    }

    public ResultCallback(ResultHolder.Listener listener, MediaItem mediaItem, int position) {
        this.listener = listener;
        this.item = mediaItem;
        this.position = position;
    }
}
