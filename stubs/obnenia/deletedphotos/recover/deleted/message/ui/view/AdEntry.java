// Stand-in for the in-house ad SDK (not the real library): a full-screen ad request and its result.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public abstract class AdEntry extends AdLifecycleController {
    public AdResultWrapper result;
    // The native ad of one view of the home screen's bottom view.
    public AdPlacement adUnit;
    public java.lang.ref.WeakReference<android.view.View> viewRef;
    public boolean isFresh;
    public boolean needsRefresh;

    public void reset() {
        viewRef = null;
        isFresh = false;
        needsRefresh = false;
    }
}
