/*
 * Turns each cursor row into a TransportContext, with the backend name from column 1, the priority
 * from column 2 and Base64 extras from column 3. It returns the contexts as a list in cursor
 * order.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.database.Cursor;
import android.util.Base64;

import java.util.ArrayList;

public final class CursorRowMapper implements SQLiteEventStore.Function {
    public static final CursorRowMapper INSTANCE = new CursorRowMapper();

    @Override // obnenia.deletedphotos.recover.deleted.message.ui.view.SQLiteEventStore.Function
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
        ArrayList arrayList = new ArrayList();
        // Reading starts from the cursor's current position; an empty cursor yields an empty list,
        // and the cursor is left open.
        while (cursor.moveToNext()) {
            TransportContext.Builder builder = TransportContext.builder();
            builder.setBackendName(cursor.getString(1));
            builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
            // A null extras column stays null; any other value is decoded with Base64 flag 0, the
            // default alphabet.
            String string = cursor.getString(3);
            ((AutoValue_TransportContext.Builder) builder).extras = string == null ? null : Base64.decode(string, 0);
            arrayList.add(builder.build());
        }
        return arrayList;
    }
}
