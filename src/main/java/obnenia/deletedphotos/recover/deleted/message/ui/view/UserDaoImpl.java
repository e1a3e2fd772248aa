/*
 * Implements UserDao over a RoomDatabase with hand-written statements for the `user` table. The
 * constructor builds three reusable statement adapters: insert and update share bindUser for the
 * thirteen column values, and update and delete match rows on userName plus appType. Each write
 * runs in its own transaction, which is marked successful only after the adapter returns. The two
 * reads acquire a pooled RoomSQLiteQuery, run it through DBUtil, and release both the cursor and
 * the query in finally. MediaDaoImpl.bindString is used for the text columns that may hold null.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room-style data access for the `user` table, in the manner of ChatDaoImpl. A user is keyed by its
 * name and app type.
 */
public final class UserDaoImpl implements UserDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<UserEntity> userInsertionAdapter;
    public final EntityDeletionOrUpdateAdapter<UserEntity> userDeletionAdapter;
    public final EntityDeletionOrUpdateAdapter<UserEntity> userUpdateAdapter;

    /**
     * Each adapter reuses the SQL from its createQuery, so the parameter indexes set in bind must
     * follow that query's column order.
     */
    public UserDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // With OR REPLACE, saving a user that is already stored overwrites its row.
        this.userInsertionAdapter = new EntityInsertionAdapter<UserEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, UserEntity user) {
                bindUser(statement, user);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `user` (`userName`,`avatarPath`,`tag`,`modifyTime`,`lastMsg`,`latestMsgUpdateTimeMillis`,`unreadCount`,`notificationMsgCount`,`tempMsg`,`isGroup`,`appType`,`totalMsgCount`,`avatarUpdateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.userDeletionAdapter = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, UserEntity user) {
                statement.bindString(1, user.userName);
                // Indexes 1 and 2 fill the WHERE clause, so a row is identified by userName and
                // appType alone.
                statement.bindLong(2, user.appType);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `user` WHERE `userName` = ? AND `appType` = ?";
            }
        };
        this.userUpdateAdapter = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, UserEntity user) {
                bindUser(statement, user);
                // bindUser fills 1 to 13 for the SET list, and 14 and 15 bind the WHERE key.
                // Because userName and appType are also in SET with the same entity values, this
                // update matches on the key and writes it back unchanged, so a row's key cannot be
                // changed this way.
                statement.bindString(14, user.userName);
                statement.bindLong(15, user.appType);
            }

            @Override
            public String createQuery() {
                // If no row has this key, the UPDATE affects zero rows and the table stays as it
                // was.
                return "UPDATE OR ABORT `user` SET `userName` = ?,`avatarPath` = ?,`tag` = ?,`modifyTime` = ?,`lastMsg` = ?,`latestMsgUpdateTimeMillis` = ?,`unreadCount` = ?,`notificationMsgCount` = ?,`tempMsg` = ?,`isGroup` = ?,`appType` = ?,`totalMsgCount` = ?,`avatarUpdateTime` = ? WHERE `userName` = ? AND `appType` = ?";
            }
        };
    }

    /**
     * Fills positions 1 to 13 in the column order shared by the INSERT and the UPDATE SET list,
     * with isGroup stored as 1 or 0. Reordering here means reordering both queries.
     */
    static void bindUser(SupportSQLiteStatement statement, UserEntity user) {
        statement.bindString(1, user.userName);
        MediaDaoImpl.bindString(statement, 2, user.avatarPath);
        MediaDaoImpl.bindString(statement, 3, user.tag);
        statement.bindLong(4, user.modifyTime);
        MediaDaoImpl.bindString(statement, 5, user.lastMsg);
        statement.bindLong(6, user.latestMsgUpdateTimeMillis);
        statement.bindLong(7, user.unreadCount);
        statement.bindLong(8, user.notificationMsgCount);
        MediaDaoImpl.bindString(statement, 9, user.tempMsg);
        statement.bindLong(10, user.isGroup ? 1L : 0L);
        statement.bindLong(11, user.appType);
        statement.bindLong(12, user.totalMsgCount);
        statement.bindLong(13, user.avatarUpdateTime);
    }

    /**
     * The user of this name and app type whose notification tag is the given one; a null tag
     * matches a user stored without tag.
     */
    @Override
    public UserEntity findUser(String userName, int appType, String tag) {
        // The query uses tag IS ? rather than tag = ?, so a null bound at index 3 matches rows
        // whose tag is NULL; with =, a NULL comparison is never true.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM user WHERE userName = ? AND appType = ? AND tag IS ? LIMIT 1", 3);
        MediaDaoImpl.bindString(acquire, 1, userName);
        acquire.bindLong(2, appType);
        MediaDaoImpl.bindString(acquire, 3, tag);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // No match gives null rather than an exception, and LIMIT 1 means at most one row is
            // read.
            if (!query.moveToFirst()) {
                return null;
            }
            // Columns are found by name, so the read does not depend on the table's column order;
            // getColumnIndexOrThrow throws if a column is missing.
            UserEntity user = new UserEntity(query.getString(CursorUtil.getColumnIndexOrThrow(query, "userName")));
            user.avatarPath = query.getString(CursorUtil.getColumnIndexOrThrow(query, "avatarPath"));
            user.tag = query.getString(CursorUtil.getColumnIndexOrThrow(query, "tag"));
            user.modifyTime = query.getLong(CursorUtil.getColumnIndexOrThrow(query, "modifyTime"));
            user.lastMsg = query.getString(CursorUtil.getColumnIndexOrThrow(query, "lastMsg"));
            user.latestMsgUpdateTimeMillis = query.getLong(CursorUtil.getColumnIndexOrThrow(query, "latestMsgUpdateTimeMillis"));
            user.unreadCount = query.getInt(CursorUtil.getColumnIndexOrThrow(query, "unreadCount"));
            user.notificationMsgCount = query.getInt(CursorUtil.getColumnIndexOrThrow(query, "notificationMsgCount"));
            user.tempMsg = query.getString(CursorUtil.getColumnIndexOrThrow(query, "tempMsg"));
            // Turns the 1 or 0 written by bindUser back into a boolean.
            user.isGroup = query.getInt(CursorUtil.getColumnIndexOrThrow(query, "isGroup")) != 0;
            user.appType = query.getInt(CursorUtil.getColumnIndexOrThrow(query, "appType"));
            user.totalMsgCount = query.getLong(CursorUtil.getColumnIndexOrThrow(query, "totalMsgCount"));
            user.avatarUpdateTime = query.getLong(CursorUtil.getColumnIndexOrThrow(query, "avatarUpdateTime"));
            return user;
        } finally {
            // The cursor is closed and the pooled query released on every path, including the
            // early null return.
            query.close();
            acquire.release();
        }
    }

    @Override
    public void insertUser(UserEntity user) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.userInsertionAdapter.insert(user);
            // This line is reached only if the adapter did not throw. endTransaction in finally
            // commits when the flag is set and rolls back otherwise.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateUser(UserEntity user) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Applies the UPDATE for the entity's key, with the same commit-or-roll-back pattern
            // as insertUser.
            this.userUpdateAdapter.handle(user);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(UserEntity user) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Deletes by userName and appType only; the entity's other fields play no part.
            this.userDeletionAdapter.handle(user);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /** The withdrawn messages not yet read in all chats of one app type: the app's badge count. */
    @Override
    public int countUnread(int appType) {
        // An aggregate like SUM returns a single row even when no user matches, and its value is
        // NULL in that case.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT SUM(unreadCount) FROM user WHERE appType = ?", 1);
        acquire.bindLong(1, appType);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // The 0 fallback covers a cursor with no row. Example: users of appType 0 with
            // unreadCount 2 and 3 give 5.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
