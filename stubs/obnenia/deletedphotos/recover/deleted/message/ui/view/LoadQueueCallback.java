// Stand-in for the in-house ad SDK (not the real library): goes on with the next queued banner preload once one has ended.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class LoadQueueCallback implements AdEventCallback {
    public final BaseAdLoader owner;
    public final Runnable onComplete;

    public LoadQueueCallback(BaseAdLoader owner, Runnable onComplete) {
        this.owner = owner;
        this.onComplete = onComplete;
    }

    public void onFailed(AdError2 error) {
        next();
    }

    @Override
    public void onError(AdError2 error) {
        next();
    }

    @Override
    public void onSuccess(AdViewHolder holder) {
        next();
    }

    private void next() {
        if (owner.pendingRequests.isEmpty()) {
            onComplete.run();
        } else {
            owner.processRequest(owner.pendingRequests.remove(0), onComplete);
        }
    }
}
