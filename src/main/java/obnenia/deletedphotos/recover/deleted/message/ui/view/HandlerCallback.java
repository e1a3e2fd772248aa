/*
 * Reacts to a source refresh by sending empty message 22 to the handler of the PlaybackWorker
 * stored as the source list's listener, ignoring both arguments. Any other listener type throws
 * ClassCastException.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class HandlerCallback implements PlayerSource.SourceCaller {
    public final SourceList mediaSourceList;

    public HandlerCallback(SourceList mediaSourceList) {
        this.mediaSourceList = mediaSourceList;
    }

    @Override
    public final void onSourceInfoRefreshed(PlayerSource source, PlayerTimeline timeline) {
        ((PlaybackWorker) mediaSourceList.listener).handler.sendEmptyMessage(22);
    }
}
