/*
 * Keeps an ordered list of MediaSourceHolder objects, indexed by uid and by period, in which each
 * holder's firstWindowIndex is the running sum of mediaSource.n.p() over the holders before it.
 * addMediaSources inserts holders and shifts the ones behind them, and removeMediaSourcesRange
 * deletes from the back and shifts the rest down. getTimeline recomputes every offset before
 * wrapping the list with shuffleOrder in a tk0. While isStarted is set, each added holder is
 * prepared: a HolderRecord ties its source to an fj0 caller and to a HolderEventListener that
 * re-emits the source's events through this list's dispatchers at the shifted window index. A
 * holder is released only once it is marked removed and has no active period ids.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

/**
 * Holds a list of {@link iy0}s and builds their combined timeline.
 */
public final class MediaSourceList {

    public interface Callback {
    }

    /**
     * May be null; it is passed unchanged to f() each time a holder is prepared.
     */
    @Nullable
    public u21 mediaTransferListener;
    /**
     * Starts as uy0.a(0, new Random()); addMediaSources replaces it only for a non-empty list, and
     * getTimeline hands it to tk0.
     */
    public uy0 shuffleOrder;
    /**
     * Gates preparation in addMediaSources and release in removeMediaSourcesRange; a holder added
     * while it is false gets no HolderRecord.
     */
    public boolean isStarted;
    public final Callback listener;
    /**
     * Keyed by object identity, so only the exact period instance finds its holder; releasePeriod
     * throws NullPointerException for a period that is not in this map.
     */
    public final IdentityHashMap<fy0, MediaSourceHolder> mediaPeriodToHolder;
    /**
     * Keyed by each holder's own uid Object, which compares by identity; filled on add and cleared
     * on remove.
     */
    public final Map<Object, MediaSourceHolder> uidToHolder;
    /**
     * List order is window order: the holder at position i takes its firstWindowIndex from the
     * holders before i.
     */
    public final List<MediaSourceHolder> holders = new ArrayList();
    /**
     * Parent dispatchers; each HolderEventListener derives its own copies from them through l()
     * and g() for its window index and period id.
     */
    public final jy0.a sourceEventDispatcher = new jy0.a();
    public final cq0.a drmEventDispatcher = new cq0.a();
    /**
     * A holder has an entry only between prepareHolder and maybeReleaseHolder.
     */
    public final HashMap<MediaSourceHolder, HolderRecord> holderToRecord = new HashMap<>();
    /**
     * Holders prepared while mediaPeriodToHolder was empty; removeUnusedHolders and
     * maybeReleaseHolder take them out again.
     */
    public final Set<MediaSourceHolder> delayedHolders = new HashSet();

    /** Forwards the source and DRM events of one holder to the list's dispatchers, shifted by the holder's window index. */
    public final class HolderEventListener implements jy0, cq0 {
        /**
         * These begin as the list's own dispatchers and are swapped for derived ones by
         * shouldDispatchEvent whenever the window index or resolved id changes, so consecutive
         * events from one period reuse the same derived dispatcher.
         */
        public jy0.a sourceEventDispatcher;
        public cq0.a drmEventDispatcher;
        public final MediaSourceHolder holder;

        /**
         * Each override below forwards only when shouldDispatchEvent accepts the event; load
         * events go to sourceEventDispatcher and the remaining callbacks go to drmEventDispatcher.
         */
        @Override
        public void i(int windowIndex, @Nullable iy0.a mediaPeriodId, by0 loadInfo, ey0 loadData) {
            if (shouldDispatchEvent(windowIndex, mediaPeriodId)) {
                this.sourceEventDispatcher.e(loadInfo, loadData);
            }
        }

        @Override
        public void h(int windowIndex, @Nullable iy0.a mediaPeriodId, ey0 loadData) {
            if (shouldDispatchEvent(windowIndex, mediaPeriodId)) {
                this.sourceEventDispatcher.c(loadData);
            }
        }

        @Override
        public void l(int windowIndex, @Nullable iy0.a mediaPeriodId, by0 loadInfo, ey0 loadData) {
            if (shouldDispatchEvent(windowIndex, mediaPeriodId)) {
                this.sourceEventDispatcher.k(loadInfo, loadData);
            }
        }

        @Override
        public void Q(int windowIndex, @Nullable iy0.a mediaPeriodId, int state) {
            if (shouldDispatchEvent(windowIndex, mediaPeriodId)) {
                this.drmEventDispatcher.d(state);
            }
        }

        @Override
        public void R(int windowIndex, @Nullable iy0.a mediaPeriodId) {
            if (shouldDispatchEvent(windowIndex, mediaPeriodId)) {
                this.drmEventDispatcher.f();
            }
        }

        @Override
        public void L(int windowIndex, @Nullable iy0.a mediaPeriodId) {
            if (shouldDispatchEvent(windowIndex, mediaPeriodId)) {
                this.drmEventDispatcher.a();
            }
        }

        @Override
        public void F(int windowIndex, @Nullable iy0.a mediaPeriodId, Exception error) {
            if (shouldDispatchEvent(windowIndex, mediaPeriodId)) {
                this.drmEventDispatcher.e(error);
            }
        }

        @Override
        public void r(int windowIndex, @Nullable iy0.a mediaPeriodId) {
            if (shouldDispatchEvent(windowIndex, mediaPeriodId)) {
                this.drmEventDispatcher.b();
            }
        }

        @Override
        public void W(int windowIndex, @Nullable iy0.a mediaPeriodId) {
            if (shouldDispatchEvent(windowIndex, mediaPeriodId)) {
                this.drmEventDispatcher.c();
            }
        }

        @Override
        public void P(int windowIndex, @Nullable iy0.a mediaPeriodId, by0 loadInfo, ey0 loadData) {
            if (shouldDispatchEvent(windowIndex, mediaPeriodId)) {
                this.sourceEventDispatcher.g(loadInfo, loadData);
            }
        }

        @Override
        public void T(int windowIndex, @Nullable iy0.a mediaPeriodId, by0 loadInfo, ey0 loadData, IOException error, boolean wasCanceled) {
            if (shouldDispatchEvent(windowIndex, mediaPeriodId)) {
                this.sourceEventDispatcher.i(loadInfo, loadData, error, wasCanceled);
            }
        }

        // Maps the period id into this list's uid space and refreshes the dispatchers;
        // events of periods that are not active in the holder are dropped.
        public final boolean shouldDispatchEvent(int windowIndex, @Nullable iy0.a mediaPeriodId) {
            // A null period id is not checked against the holder and passes through with
            // resolvedId still null.
            iy0.a resolvedId = null;
            if (mediaPeriodId != null) {
                MediaSourceHolder mediaSourceHolder = this.holder;
                int i2 = 0;
                while (true) {
                    if (i2 >= mediaSourceHolder.activeMediaPeriodIds.size()) {
                        break;
                    }
                    iy0.a activeId = mediaSourceHolder.activeMediaPeriodIds.get(i2);
                    // Periods match on field d alone, and the first match in the list wins.
                    if (activeId.d == mediaPeriodId.d) {
                        // The id's a is replaced by a Pair of the holder's uid and the old a, so
                        // equal ids coming from two holders stay distinct in the list's
                        // dispatchers.
                        resolvedId = mediaPeriodId.b(Pair.create(mediaSourceHolder.uid, mediaPeriodId.a));
                        break;
                    }
                    i2++;
                }
                if (resolvedId == null) {
                    return false;
                }
            }
            // Window indexes arrive local to the holder; with firstWindowIndex 3, window 1 is
            // reported as 4.
            int adjustedWindowIndex = this.holder.firstWindowIndex + windowIndex;
            jy0.a currentSourceDispatcher = this.sourceEventDispatcher;
            // A new dispatcher is derived only when the cached one differs in window index or, by
            // c41.a, in id.
            if (currentSourceDispatcher.a != adjustedWindowIndex || !c41.a(currentSourceDispatcher.b, resolvedId)) {
                this.sourceEventDispatcher = MediaSourceList.this.sourceEventDispatcher.l(adjustedWindowIndex, resolvedId, 0L);
            }
            // The DRM dispatcher is checked the same way, and the two caches are refreshed
            // independently.
            cq0.a currentDrmDispatcher = this.drmEventDispatcher;
            if (currentDrmDispatcher.a != adjustedWindowIndex || !c41.a(currentDrmDispatcher.b, resolvedId)) {
                this.drmEventDispatcher = MediaSourceList.this.drmEventDispatcher.g(adjustedWindowIndex, resolvedId);
            }
            return true;
        }

        public HolderEventListener(MediaSourceHolder mediaSourceHolder) {
            this.sourceEventDispatcher = MediaSourceList.this.sourceEventDispatcher;
            this.drmEventDispatcher = MediaSourceList.this.drmEventDispatcher;
            this.holder = mediaSourceHolder;
        }
    }

    /**
     * Keeps what prepareHolder registered on a source, so maybeReleaseHolder can pass the same
     * callback and listener back when releasing it.
     */
    public static final class HolderRecord {
        public final iy0 mediaSource;
        public final iy0.b callback;
        public final HolderEventListener eventListener;

        public HolderRecord(iy0 source, iy0.b caller, HolderEventListener holderEventListener) {
            mediaSource = source;
            callback = caller;
            eventListener = holderEventListener;
        }
    }

    /**
     * Wraps a {@link iy0} and its timeline.
     */
    public static final class MediaSourceHolder implements jk0 {
        /**
         * While this is non-empty maybeReleaseHolder keeps the holder; addMediaSources clears it
         * on every insert.
         */
        public final List<iy0.a> activeMediaPeriodIds;
        public int firstWindowIndex;
        /**
         * Set by removeMediaSourcesRange and reset by addMediaSources, so a removed holder can be
         * inserted again.
         */
        public boolean isRemoved;
        public final dy0 mediaSource;
        /**
         * A fresh Object per holder; its identity is the holder's key in uidToHolder and the first
         * half of each resolved period id.
         */
        public final Object uid;

        /**
         * The given source is wrapped in a new dy0 with the lazy-preparation flag, and the period
         * list starts empty.
         */
        public MediaSourceHolder(iy0 source, boolean useLazyPreparation) {
            mediaSource = new dy0(source, useLazyPreparation);
            activeMediaPeriodIds = new ArrayList();
            uid = new Object();
        }

        @Override
        public Object a() {
            return uid;
        }

        @Override
        public dl0 b() {
            return mediaSource.n;
        }
    }

    /**
     * Without eventListener the list's dispatchers get no receiver here; with one, both
     * dispatchers post to it through handler.
     */
    public MediaSourceList(Callback callback, @Nullable kn0 eventListener, Handler handler) {
        listener = callback;
        uidToHolder = new HashMap();
        mediaPeriodToHolder = new IdentityHashMap<>();
        shuffleOrder = new uy0.a(0, new Random());
        if (eventListener != null) {
            sourceEventDispatcher.c.add(new jy0.a.a_2(handler, eventListener));
            drmEventDispatcher.c.add(new cq0.a.a_2(handler, eventListener));
        }
    }

    /**
     * Inserts list at position i and returns the new timeline; an empty list changes nothing, not
     * even shuffleOrder. With A (first 0, p 2) and B (first 2, p 3), inserting C (p 1) at 1 gives
     * C 0 + 2 = 2, shifts B to 5, and leaves A 0, C 2, B 5.
     */
    public dl0 addMediaSources(int i, List<MediaSourceHolder> list, uy0 newShuffleOrder) {
        if (!list.isEmpty()) {
            shuffleOrder = newShuffleOrder;
            for (int i2 = i; i2 < list.size() + i; i2++) {
                MediaSourceHolder mediaSourceHolder2 = list.get(i2 - i);
                // The predecessor is read from holders, so a holder inserted earlier in this same
                // loop becomes the predecessor of the next one.
                if (i2 > 0) {
                    MediaSourceHolder mediaSourceHolder3 = holders.get(i2 - 1);
                    zx0 n = mediaSourceHolder3.mediaSource.n;
                    int i3 = mediaSourceHolder3.firstWindowIndex;
                    mediaSourceHolder2.firstWindowIndex = n.p() + i3;
                    mediaSourceHolder2.isRemoved = false;
                    mediaSourceHolder2.activeMediaPeriodIds.clear();
                } else {
                    mediaSourceHolder2.firstWindowIndex = 0;
                    mediaSourceHolder2.isRemoved = false;
                    mediaSourceHolder2.activeMediaPeriodIds.clear();
                }
                // Shifting runs before the insert, so only the holders after the new one move.
                shiftHolderPositions(i2, mediaSourceHolder2.mediaSource.n.p());
                holders.add(i2, mediaSourceHolder2);
                uidToHolder.put(mediaSourceHolder2.uid, mediaSourceHolder2);
                if (isStarted) {
                    prepareHolder(mediaSourceHolder2);
                    // With no periods yet, the prepared holder is parked in delayedHolders;
                    // otherwise i() is called with its callback at once.
                    if (mediaPeriodToHolder.isEmpty()) {
                        delayedHolders.add(mediaSourceHolder2);
                    } else {
                        HolderRecord holderRecord = holderToRecord.get(mediaSourceHolder2);
                        if (holderRecord != null) {
                            holderRecord.mediaSource.i(holderRecord.callback);
                        }
                    }
                }
            }
        }
        // getTimeline rewrites every offset, so the returned timeline always matches the running
        // sums.
        return getTimeline();
    }

    /**
     * The first argument is a list position, not a window index; every holder from there to the
     * end gets shiftAmount, which is negative on removal.
     */
    public final void shiftHolderPositions(int firstWindowIndex, int shiftAmount) {
        while (firstWindowIndex < holders.size()) {
            holders.get(firstWindowIndex).firstWindowIndex += shiftAmount;
            firstWindowIndex++;
        }
    }

    /**
     * An empty list gives the shared dl0.a_4; otherwise offsets are rebuilt from zero, so p values
     * 2, 3, 1 give 0, 2, 5, and a new tk0 is built on each call.
     */
    public dl0 getTimeline() {
        if (holders.isEmpty()) {
            return dl0.a_4;
        }
        int i = 0;
        for (int i2 = 0; i2 < holders.size(); i2++) {
            MediaSourceHolder mediaSourceHolder = holders.get(i2);
            mediaSourceHolder.firstWindowIndex = i;
            i += mediaSourceHolder.mediaSource.n.p();
        }
        return new tk0(holders, shuffleOrder);
    }

    /**
     * Only delayed holders with no active period get i() with their callback and leave the set;
     * the rest stay delayed. A holder without a record just leaves the set.
     */
    public final void removeUnusedHolders() {
        Iterator<MediaSourceHolder> it = delayedHolders.iterator();
        while (it.hasNext()) {
            MediaSourceHolder next = it.next();
            if (next.activeMediaPeriodIds.isEmpty()) {
                HolderRecord holderRecord = holderToRecord.get(next);
                if (holderRecord != null) {
                    holderRecord.mediaSource.i(holderRecord.callback);
                }
                it.remove();
            }
        }
    }

    public int getSize() {
        return holders.size();
    }

    /**
     * Both conditions must hold, and the holder must have been prepared, since a missing record
     * throws NullPointerException. a(), c() and k() are called with the record's callback and
     * listener, and then the holder leaves delayedHolders.
     */
    public final void maybeReleaseHolder(MediaSourceHolder holder) {
        if (holder.isRemoved && holder.activeMediaPeriodIds.isEmpty()) {
            HolderRecord holderRecord = holderToRecord.remove(holder);
            Objects.requireNonNull(holderRecord);
            holderRecord.mediaSource.a(holderRecord.callback);
            holderRecord.mediaSource.c(holderRecord.eventListener);
            holderRecord.mediaSource.k(holderRecord.eventListener);
            delayedHolders.remove(holder);
        }
    }

    public final void prepareHolder(MediaSourceHolder mediaSourceHolder) {
        qx0 mediaSource = mediaSourceHolder.mediaSource;
        // The record is stored before any registration, so it already exists when f() runs below.
        fj0 caller = new fj0(this);
        HolderEventListener holderEventListener = new HolderEventListener(mediaSourceHolder);
        holderToRecord.put(mediaSourceHolder, new HolderRecord(mediaSource, caller, holderEventListener));
        // Both handlers run on the Looper returned by c41.o(); the same listener is added to the
        // source's c_3 and d dispatchers.
        Looper looper = c41.o();
        Handler handler = new Handler(looper, null);
        Objects.requireNonNull(mediaSource);
        jy0.a sourceDispatcher = mediaSource.c_3;
        Objects.requireNonNull(sourceDispatcher);
        sourceDispatcher.c.add(new jy0.a.a_2(handler, holderEventListener));
        Looper drmLooper = c41.o();
        Handler handler2 = new Handler(drmLooper, null);
        cq0.a drmDispatcher = mediaSource.d;
        Objects.requireNonNull(drmDispatcher);
        drmDispatcher.c.add(new cq0.a.a_2(handler2, holderEventListener));
        mediaSource.f(caller, MediaSourceList.this.mediaTransferListener);
    }

    /**
     * The period must be in mediaPeriodToHolder and be a cy0, whose a is the id removed from the
     * holder's active list. Delayed holders are swept only if other periods remain, and then the
     * owning holder is released if it qualifies.
     */
    public void releasePeriod(fy0 mediaPeriod) {
        MediaSourceHolder remove = mediaPeriodToHolder.remove(mediaPeriod);
        Objects.requireNonNull(remove);
        remove.mediaSource.e(mediaPeriod);
        remove.activeMediaPeriodIds.remove(((cy0) mediaPeriod).a);
        if (!mediaPeriodToHolder.isEmpty()) {
            removeUnusedHolders();
        }
        maybeReleaseHolder(remove);
    }

    /**
     * Removes positions i up to but not including i2, from the end backward, so lower indexes stay
     * valid. With A 0 (p 2), C 2 (p 1) and B 3 (p 3), removing [1, 2) drops C and moves B to 2.
     * Release happens only while started.
     */
    public final void removeMediaSourcesRange(int i, int i2) {
        for (int i3 = i2 - 1; i3 >= i; i3--) {
            MediaSourceHolder remove = holders.remove(i3);
            uidToHolder.remove(remove.uid);
            shiftHolderPositions(i3, -remove.mediaSource.n.p());
            remove.isRemoved = true;
            if (isStarted) {
                maybeReleaseHolder(remove);
            }
        }
    }
}
