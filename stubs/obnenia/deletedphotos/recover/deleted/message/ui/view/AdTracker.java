// Stand-in for the in-house ad SDK (not the real library): the promo items shown over one container; their impressions go to the SDK's
// server, which can't be had here, so report sends nothing.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;

public class AdTracker {
    public final List<AdItem> items;
    public final TrackingInfo tracking;
    public ViewGroup target;
    public WeakReference<ViewGroup> targetRef;
    public Timer timer;

    public static class TrackingInfo {
    }

    public AdTracker(ViewGroup group, List<AdItem> items, TrackingInfo tracking) {
        this.target = group;
        this.targetRef = new WeakReference<>(group);
        this.items = items;
        this.tracking = tracking;
    }

    public boolean isActive() {
        return targetRef != null && targetRef.get() != null && targetRef.get().isShown();
    }

    public void report(ViewGroup group) {
    }
}
