/*
 * Stores and reads ChatEntity rows of the chat table through Room. The constructor builds three
 * statement adapters that bind an entity's fifteen fields as parameters: insert-or-replace with
 * every column, delete keyed by id, and update of every column keyed by id. The insert, delete and
 * update methods each run one adapter inside its own transaction. The lookups acquire a pooled
 * RoomSQLiteQuery, bind a user name and app type, walk the cursor and copy each column into a new
 * ChatEntity by column name, then close the cursor and release the query in a finally block. Every
 * method blocks its calling thread until the database answers.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class ChatDaoImpl implements ChatDao {
    /**
     * The database that every adapter and query runs against; its transaction calls bracket each
     * write.
     */
    public final RoomDatabase database;
    /**
     * Binds parameters 1 to 15 in the order of the column list in its INSERT text, so a column
     * added or moved must change in both places together.
     */
    public final EntityInsertionAdapter<ChatEntity> insertionAdapter;
    /**
     * Binds only the id, so a delete removes the row with that id whatever the entity's other
     * fields hold.
     */
    public final EntityDeletionOrUpdateAdapter<ChatEntity> deletionAdapter;
    /**
     * Binds all fifteen columns and then the id again as parameter 16 for the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<ChatEntity> updateAdapter;

    /**
     * Building the adapters runs no SQL; each one prepares its statement when it is first used.
     */
    public ChatDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<ChatEntity>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ChatEntity chatEntity) {
                // An id of 0 is bound as is; the nullif in the INSERT turns it into NULL, so the
                // database chooses a fresh id.
                supportSQLiteStatement.bindLong(1, chatEntity.id);
                supportSQLiteStatement.bindLong(2, chatEntity.timeStamp);
                String str = chatEntity.userName;
                // A null string is bound as SQL NULL, because bindString does not accept null;
                // each string field needs this branch.
                if (str == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, str);
                }
                String str2 = chatEntity.avatarPath;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, str2);
                }
                String str3 = chatEntity.message;
                if (str3 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, str3);
                }
                // Booleans are stored as 1 or 0.
                supportSQLiteStatement.bindLong(6, chatEntity.hasWithdrawn ? 1L : 0L);
                supportSQLiteStatement.bindLong(7, chatEntity.hasRead ? 1L : 0L);
                String str4 = chatEntity.fromUser;
                if (str4 == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, str4);
                }
                supportSQLiteStatement.bindLong(9, chatEntity.isGroupConversation ? 1L : 0L);
                // Ints are widened because the statement has only a long integer bind.
                supportSQLiteStatement.bindLong(10, (long) chatEntity.appType);
                supportSQLiteStatement.bindLong(11, (long) chatEntity.msgType);
                String str5 = chatEntity.mediaFilePath;
                if (str5 == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, str5);
                }
                supportSQLiteStatement.bindLong(13, chatEntity.mediaId);
                supportSQLiteStatement.bindLong(14, chatEntity.duration);
                String str6 = chatEntity.tag;
                if (str6 == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, str6);
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Example: an entity with id 0 becomes a new row with the next free id. An entity
                // with id 42 replaces the row with id 42, because OR REPLACE deletes a row whose
                // key clashes before inserting. insert() returns nothing, so the entity's id field
                // keeps the value it had.
                return "INSERT OR REPLACE INTO `chat` (`id`,`timeStamp`,`userName`,`avatarPath`,`message`,`hasWithdrawn`,`hasRead`,`fromUser`,`isGroupConversation`,`appType`,`msgType`,`mediaFilePath`,`mediaId`,`duration`,`tag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ChatEntity>(__db) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ChatEntity chatEntity) {
                // Parameter 1 fills the WHERE id; an id with no row deletes nothing and raises no
                // error.
                supportSQLiteStatement.bindLong(1, chatEntity.id);
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `chat` WHERE `id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ChatEntity>(__db) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ChatEntity chatEntity) {
                // Parameters 1 to 15 set the columns in the order of the SET list, so the id is
                // set to its own value.
                supportSQLiteStatement.bindLong(1, chatEntity.id);
                supportSQLiteStatement.bindLong(2, chatEntity.timeStamp);
                String str = chatEntity.userName;
                if (str == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, str);
                }
                String str2 = chatEntity.avatarPath;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, str2);
                }
                String str3 = chatEntity.message;
                if (str3 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, str3);
                }
                supportSQLiteStatement.bindLong(6, chatEntity.hasWithdrawn ? 1L : 0L);
                supportSQLiteStatement.bindLong(7, chatEntity.hasRead ? 1L : 0L);
                String str4 = chatEntity.fromUser;
                if (str4 == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, str4);
                }
                supportSQLiteStatement.bindLong(9, chatEntity.isGroupConversation ? 1L : 0L);
                supportSQLiteStatement.bindLong(10, (long) chatEntity.appType);
                supportSQLiteStatement.bindLong(11, (long) chatEntity.msgType);
                String str5 = chatEntity.mediaFilePath;
                if (str5 == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, str5);
                }
                supportSQLiteStatement.bindLong(13, chatEntity.mediaId);
                supportSQLiteStatement.bindLong(14, chatEntity.duration);
                String str6 = chatEntity.tag;
                if (str6 == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, str6);
                }
                // Parameter 16 picks the row; if no row has this id, nothing changes.
                supportSQLiteStatement.bindLong(16, chatEntity.id);
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR ABORT makes a constraint violation throw, so update() leaves before
                // setTransactionSuccessful and the transaction rolls back.
                return "UPDATE OR ABORT `chat` SET `id` = ?,`timeStamp` = ?,`userName` = ?,`avatarPath` = ?,`message` = ?,`hasWithdrawn` = ?,`hasRead` = ?,`fromUser` = ?,`isGroupConversation` = ?,`appType` = ?,`msgType` = ?,`mediaFilePath` = ?,`mediaId` = ?,`duration` = ?,`tag` = ? WHERE `id` = ?";
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM chat WHERE userName = ?";
            }
        };
    }

    public void insert(final ChatEntity chat) {
        // Room's check that this blocking call is not made inside a coroutine-run transaction; it
        // throws if it is.
        this.database.assertNotSuspendingTransaction();
        // Room's beginTransaction also refuses the main thread unless the database was built to
        // allow main-thread queries.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(chat);
            // Reached only if the insert did not throw; without this mark, endTransaction rolls
            // the insert back.
            this.database.setTransactionSuccessful();
        } finally {
            // Commits when the transaction was marked successful and rolls back otherwise. Because
            // it sits in finally, a failed insert still ends the transaction, and its exception
            // still reaches the caller.
            this.database.endTransaction();
        }
    }

    public void delete(final ChatEntity chat) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Binds the id and runs the DELETE, with the same transaction pattern as insert.
            this.deletionAdapter.handle(chat);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public void update(final ChatEntity chat) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Runs the UPDATE for this entity; a violation under OR ABORT skips the success mark,
            // so nothing is kept.
            this.updateAdapter.handle(chat);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public long countByUser(String userName, int appType) {
        // acquire takes a query object from Room's shared pool, sized for 2 parameters, and the
        // finally block must release it. The = here compares the name exactly and
        // case-sensitively, unlike the LIKE of findByUser.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM chat WHERE userName = ? AND appType = ?", 2);
        // A null name binds NULL, and `userName = NULL` is never true in SQL, so the count comes
        // out 0.
        if (userName == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, userName);
        }
        acquire.bindLong(2, (long) appType);
        this.database.assertNotSuspendingTransaction();
        // COUNT(*) always yields one row, so this 0 stays the answer only if the cursor has no
        // row.
        long count = 0;
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            if (query.moveToFirst()) {
                count = query.getLong(0);
            }
            return count;
        } finally {
            // The cursor is closed before the query goes back to the pool, on both return and
            // exception; the query must not be used after release.
            query.close();
            acquire.release();
        }
    }

    public List<ChatEntity> findByUser(String userName, int appType) {
        // LIKE ignores case for ASCII letters and reads % and _ in the name as wildcards. So "ann"
        // also finds "Ann", and a name containing % can match several users.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM chat WHERE userName LIKE ? AND appType = ?", 2);
        // A null name yields `LIKE NULL`, which matches no row, so the list comes back empty.
        if (userName == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, userName);
        }
        acquire.bindLong(2, (long) appType);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Columns are found by name, not position, because SELECT * follows the table's column
            // order; a missing column throws IllegalArgumentException.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "timeStamp");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "userName");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "avatarPath");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "message");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "hasWithdrawn");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "hasRead");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "fromUser");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "isGroupConversation");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "appType");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "msgType");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "mediaFilePath");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "mediaId");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "duration");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "tag");
            // The list is sized to the result count up front. The cursor starts before the first
            // row, so moveToNext reads row one first, and the loop stops after the last row.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                ChatEntity chatEntity = new ChatEntity();
                chatEntity.id = query.getLong(columnIndexOrThrow);
                chatEntity.timeStamp = query.getLong(columnIndexOrThrow2);
                chatEntity.setUserName(query.getString(columnIndexOrThrow3));
                chatEntity.setAvatarPath(query.getString(columnIndexOrThrow4));
                chatEntity.setMessage(query.getString(columnIndexOrThrow5));
                // Any nonzero stored value reads as true. String columns go through the setters,
                // and getString gives null for an SQL NULL.
                chatEntity.hasWithdrawn = query.getInt(columnIndexOrThrow6) != 0;
                chatEntity.hasRead = query.getInt(columnIndexOrThrow7) != 0;
                chatEntity.setFromUser(query.getString(columnIndexOrThrow8));
                chatEntity.isGroupConversation = query.getInt(columnIndexOrThrow9) != 0;
                chatEntity.appType = query.getInt(columnIndexOrThrow10);
                chatEntity.msgType = query.getInt(columnIndexOrThrow11);
                chatEntity.setMediaFilePath(query.getString(columnIndexOrThrow12));
                chatEntity.mediaId = query.getLong(columnIndexOrThrow13);
                chatEntity.duration = query.getLong(columnIndexOrThrow14);
                chatEntity.setTag(query.getString(columnIndexOrThrow15));
                arrayList.add(chatEntity);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Example: (1000, "Ann", 1) finds the row stored with timeStamp 1000, userName "Ann" and
     * appType 1, or returns null if there is none.
     */
    public ChatEntity findByTimeAndUser(long pushTime, String userName, int appType) {
        ChatEntity chatEntity;
        // When several rows share the same time, name and type, LIMIT 1 returns only one of them,
        // and the query does not fix which one.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM chat WHERE timeStamp = ? AND userName = ? AND appType = ? LIMIT 1", 3);
        acquire.bindLong(1, pushTime);
        if (userName == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, userName);
        }
        acquire.bindLong(3, (long) appType);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "timeStamp");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "userName");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "avatarPath");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "message");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "hasWithdrawn");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "hasRead");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "fromUser");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "isGroupConversation");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "appType");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "msgType");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "mediaFilePath");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "mediaId");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "duration");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "tag");
            // moveToFirst is false on an empty result, which leads to the null return; a null name
            // also ends here, since `= NULL` matches nothing.
            if (query.moveToFirst()) {
                chatEntity = new ChatEntity();
                chatEntity.id = query.getLong(columnIndexOrThrow);
                chatEntity.timeStamp = query.getLong(columnIndexOrThrow2);
                chatEntity.setUserName(query.getString(columnIndexOrThrow3));
                chatEntity.setAvatarPath(query.getString(columnIndexOrThrow4));
                chatEntity.setMessage(query.getString(columnIndexOrThrow5));
                chatEntity.hasWithdrawn = query.getInt(columnIndexOrThrow6) != 0;
                chatEntity.hasRead = query.getInt(columnIndexOrThrow7) != 0;
                chatEntity.setFromUser(query.getString(columnIndexOrThrow8));
                chatEntity.isGroupConversation = query.getInt(columnIndexOrThrow9) != 0;
                chatEntity.appType = query.getInt(columnIndexOrThrow10);
                chatEntity.msgType = query.getInt(columnIndexOrThrow11);
                chatEntity.setMediaFilePath(query.getString(columnIndexOrThrow12));
                chatEntity.mediaId = query.getLong(columnIndexOrThrow13);
                chatEntity.duration = query.getLong(columnIndexOrThrow14);
                chatEntity.setTag(query.getString(columnIndexOrThrow15));
            } else {
                chatEntity = null;
            }
            return chatEntity;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Example: with "Ann" and type 0 it returns Ann's type-0 rows stored with hasWithdrawn 1 and
     * hasRead 0, the values the adapters write for true and false.
     */
    public List<ChatEntity> findUnreadWithdrawn(String userName, int appType) {
        // The name uses LIKE as in findByUser, with the same case and wildcard behaviour, while
        // both flags must equal their exact stored values.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM chat WHERE userName LIKE ? AND appType = ? AND hasWithdrawn = 1 AND hasRead = 0", 2);
        if (userName == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, userName);
        }
        acquire.bindLong(2, (long) appType);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "timeStamp");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "userName");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "avatarPath");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "message");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "hasWithdrawn");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "hasRead");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "fromUser");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "isGroupConversation");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "appType");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "msgType");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "mediaFilePath");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "mediaId");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "duration");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "tag");
            // An empty result gives an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                ChatEntity chatEntity = new ChatEntity();
                chatEntity.id = query.getLong(columnIndexOrThrow);
                chatEntity.timeStamp = query.getLong(columnIndexOrThrow2);
                chatEntity.setUserName(query.getString(columnIndexOrThrow3));
                chatEntity.setAvatarPath(query.getString(columnIndexOrThrow4));
                chatEntity.setMessage(query.getString(columnIndexOrThrow5));
                chatEntity.hasWithdrawn = query.getInt(columnIndexOrThrow6) != 0;
                chatEntity.hasRead = query.getInt(columnIndexOrThrow7) != 0;
                chatEntity.setFromUser(query.getString(columnIndexOrThrow8));
                chatEntity.isGroupConversation = query.getInt(columnIndexOrThrow9) != 0;
                chatEntity.appType = query.getInt(columnIndexOrThrow10);
                chatEntity.msgType = query.getInt(columnIndexOrThrow11);
                chatEntity.setMediaFilePath(query.getString(columnIndexOrThrow12));
                chatEntity.mediaId = query.getLong(columnIndexOrThrow13);
                chatEntity.duration = query.getLong(columnIndexOrThrow14);
                chatEntity.setTag(query.getString(columnIndexOrThrow15));
                arrayList.add(chatEntity);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
