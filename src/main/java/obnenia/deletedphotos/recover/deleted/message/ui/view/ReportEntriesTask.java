/*
 * As a critical section, execute reports one dropped-event record per map entry to the owner's
 * health metrics store. Each record passes the entry's integer value as the count, the
 * INVALID_PAYLOD reason, and the entry's key.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Map;
import java.util.Objects;

public final class ReportEntriesTask implements SynchronizationGuard.CriticalSection {
    public final Uploader owner;
    public final Map<String, Integer> entries;

    public ReportEntriesTask(Uploader owner, Map<String, Integer> entries) {
        this.owner = owner;
        this.entries = entries;
    }

    @Override // obnenia.deletedphotos.recover.deleted.message.ui.view.SynchronizationGuard.CriticalSection
    public final Object execute() {
        Objects.requireNonNull(owner);
        for (Map.Entry<String, Integer> entry : entries.entrySet()) {
            owner.clientHealthMetricsStore.recordLogEventDropped(entry.getValue().intValue(), LogEventDropped.Reason.INVALID_PAYLOD, entry.getKey());
        }
        // The section only records metrics, so it yields no result value.
        return null;
    }
}
