// Stand-in for the in-house ad SDK (not the real library): a banner request for a container view (scene = the tag the app gives).
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import java.lang.ref.WeakReference;

public class AdRequestParams extends AdRequestData {
    public WeakReference<ViewGroup> containerRef;
    private WeakReference<View> parentRef;

    public AdRequestParams(AdPlacement placement, String tag, ViewGroup container, AdSize adSize, View adParentView, AdRequest adRequest) {
        super(placement, adSize);
        this.scene = tag;
        this.containerRef = new WeakReference<>(container);
        this.parentRef = new WeakReference<>(adParentView);
        this.adRequest = adRequest;
    }

    @Override
    public ViewGroup getGroup() {
        return containerRef == null ? null : containerRef.get();
    }

    /** A banner whose container sits in another reused view (a list row) rather than being that view. */
    @Override
    public boolean isRecycled() {
        return parentRef != null && parentRef.get() != getGroup();
    }

    public void release() {
        containerRef = null;
        parentRef = null;
    }
}
