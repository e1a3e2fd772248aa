/*
 * Task whose execute begins a transaction on the held SQLiteDatabase and returns null.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.database.sqlite.SQLiteDatabase;

public final class TransactionStarter implements Transactions.Task {

    public final SQLiteDatabase database;


    @Override
    public final Object execute() {
        // The transaction stays open after this returns; the caller must end it later on the same
        // database.
        database.beginTransaction();
        return null;
    }

    public TransactionStarter(SQLiteDatabase database) {
        this.database = database;
    }
}
