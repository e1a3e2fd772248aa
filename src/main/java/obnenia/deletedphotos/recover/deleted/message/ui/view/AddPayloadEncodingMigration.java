/*
 * Schema migration step that adds a payload_encoding TEXT column to the events table; existing
 * rows hold null in it, since no default is given.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.database.sqlite.SQLiteDatabase;

public final class AddPayloadEncodingMigration implements DatabaseMigrations.Migration {
    public static final AddPayloadEncodingMigration instance = new AddPayloadEncodingMigration();
    @Override
    public final void apply(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
