/*
 * Runnable that rebuilds the playback event collector's period queue from a builder and then
 * refreshes the tracked timeline from the player. It replaces the tracker's queue, sets the
 * playing and reading periods when the list is non-empty, fills in the current period only if it
 * is unset, and always updates the timeline last.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.List;
import java.util.Objects;

public final class TimelineUpdateRunnable implements Runnable {
    public final ImmutableCollections.Builder builder;
    public final MediaPeriod.Id periodId;
    public final PlayerHolder playerHolder;

    public TimelineUpdateRunnable(PlayerHolder playerHolder, ImmutableCollections.Builder builder, MediaPeriod.Id id) {
        this.playerHolder = playerHolder;
        this.builder = builder;
        this.periodId = id;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlaybackEventCollector eventCollector = playerHolder.eventCollector;
        List list = builder.build();
        PlaybackEventCollector.PeriodQueueTracker tracker = eventCollector.periodQueueTracker;
        PlayerControl player = eventCollector.player;
        // Both the player and the tracker must be set; a null either one throws before the queue
        // is touched.
        Objects.requireNonNull(player);
        Objects.requireNonNull(tracker);
        tracker.queue = ImmutableCollections.copyOf(list);
        // An empty list clears the queue but leaves the earlier playing and reading period ids in
        // place.
        if (!list.isEmpty()) {
            tracker.playingPeriodId = (MediaPeriod.Id) list.get(0);
            Objects.requireNonNull(periodId);
            tracker.readingPeriodId = periodId;
        }
        if (tracker.currentPeriodId == null) {
            // The current period is only worked out when it is still null, from the player, the
            // new queue, the playing period and the tracker's period.
            tracker.currentPeriodId = PlaybackEventCollector.PeriodQueueTracker.findCurrentPeriodId(player, tracker.queue, tracker.playingPeriodId, tracker.period);
        }
        tracker.updateTimeline(player.getCurrentTimeline());
    }
}
