/*
 * Database function that loads one batch of persisted events and attaches their stored metadata.
 * It first loads events matching the filter's priority, then tops the batch up with events of the
 * other priorities, in enum order, until the configured batch size is reached. It then queries the
 * event_metadata table for all loaded ids, groups the name/value pairs by event id, and replaces
 * each event that has metadata with a rebuilt copy that includes them. The list returned is the
 * one loadEvents produced, edited in place.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public final class EventMetadataMapper implements EventStore.DatabaseFunction {
    public final EventStore eventStore;
    public final EventContext filter;

    @Override
    public final Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        EventStore store = eventStore;
        EventContext context = filter;
        List<PersistedEvent> events = store.loadEvents(database, context, store.config.loadBatchSize());
        Priority[] priorities = Priority.values();
        // Fill the remaining batch with events of the other priorities.
        for (int p = 0; p < priorities.length; p++) {
            Priority priority = priorities[p];
            if (priority != context.getPriority()) {
                // The casts require loadEvents to return an ArrayList; any other List type throws
                // ClassCastException.
                ArrayList<PersistedEvent> eventList = (ArrayList<PersistedEvent>) events;
                // Example: batch size 200 with 150 already loaded requests at most 50 more; when
                // the count reaches 200 the loop stops, skipping the remaining priorities.
                int size = store.config.loadBatchSize() - eventList.size();
                if (size > 0) {
                    EventContext prioritized = context.withPriority(priority);
                    eventList.addAll(store.loadEvents(database, prioritized, size));
                } else {
                    break;
                }
            }
        }
        ArrayList<PersistedEvent> arrayList = (ArrayList<PersistedEvent>) events;
        HashMap<Long, Set<EventStore.Metadata>> map = new HashMap<>();
        // Example: loaded ids 3, 7 and 9 give the selection event_id IN (3,7,9); commas go between
        // ids only, never after the last.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < arrayList.size(); i++) {
            sb.append(arrayList.get(i).getId());
            if (i < arrayList.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        String[] columns = {"event_id", "name", "value"};
        String selection = sb.toString();
        Cursor cursor = database.query("event_metadata", columns, selection, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                Set<EventStore.Metadata> set;
                if (map.containsKey(id)) {
                    set = map.get(id);
                } else {
                    HashSet<EventStore.Metadata> hashSet = new HashSet<>();
                    map.put(id, hashSet);
                    set = hashSet;
                }
                // Column indexes follow the columns array: 0 is event_id, 1 is name, 2 is value.
                set.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2), null));
            }
        } finally {
            cursor.close();
        }
        // Attach the loaded metadata to each matching event.
        ListIterator<PersistedEvent> listIterator = arrayList.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent event = listIterator.next();
            if (map.containsKey(event.getId())) {
                EventRecord.Builder builder = event.getEvent().toBuilder();
                for (EventStore.Metadata metadata : map.get(event.getId())) {
                    builder.addMetadata(metadata.name, metadata.value);
                }
                // ListIterator.set swaps the element in place, so order and size are unchanged and
                // events without metadata stay exactly as loaded.
                listIterator.set(new SimplePersistedEvent(event.getId(), event.getContext(), builder.build()));
            }
        }
        return events;
    }

    public EventMetadataMapper(EventStore eventStore, EventContext filter) {
        this.eventStore = eventStore;
        this.filter = filter;
    }
}
