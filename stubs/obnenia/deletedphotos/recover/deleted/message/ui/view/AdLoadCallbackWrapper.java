// Stand-in for the in-house ad SDK (not the real library): hands a banner container's load result to its view's listener (a null
// holder when no ad came).
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class AdLoadCallbackWrapper implements AdLoadCallback2 {
    public final BaseAdaptiveView.Listener listener;

    public AdLoadCallbackWrapper(BaseAdaptiveView.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoaded(AdViewHolder holder) {
        onResult(holder);
    }

    @Override
    public void onFailed(AdError2 error) {
        onResult(null);
    }

    public void onResult(AdViewHolder holder) {
        if (listener != null) {
            listener.onResult(holder);
        }
    }
}
