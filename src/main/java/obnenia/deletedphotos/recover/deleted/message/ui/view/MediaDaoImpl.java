/*
 * Maps MediaEntity objects to and from rows of the media table through Room's SQLite statements.
 * The constructor builds three adapters over the given database. Their bind methods share
 * bindMedia, so placeholders 1 to 22 of the insert and of the update follow one column order, and
 * readMedia is the same mapping in reverse for cursors. Reads go through findOne, which runs a
 * bound RoomSQLiteQuery and maps only its first row. updateMedia and deleteMedia pass one entity
 * to the matching adapter inside a transaction that is committed only if handle returns without
 * throwing.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room-style data access for the `media` table, in the manner of ChatDaoImpl: each write runs in its
 * own transaction, each read closes its cursor and releases its query in finally.
 */
public final class MediaDaoImpl implements MediaDao {
    /**
     * The database that every query and transaction here runs on; the three adapters are built on
     * this same instance.
     */
    public final RoomDatabase database;
    /**
     * Uses INSERT OR REPLACE, so a row that clashes with an existing key replaces that row instead
     * of failing.
     */
    public final EntityInsertionAdapter<MediaEntity> mediaInsertionAdapter;
    public final EntityDeletionOrUpdateAdapter<MediaEntity> mediaDeletionAdapter;
    public final EntityDeletionOrUpdateAdapter<MediaEntity> mediaUpdateAdapter;

    public MediaDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.mediaInsertionAdapter = new EntityInsertionAdapter<MediaEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, MediaEntity media) {
                bindMedia(statement, media);
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL before it reaches the id column, so an
                // entity whose id is still 0 is not stored under id 0.
                return "INSERT OR REPLACE INTO `media` (`id`,`fileName`,`absolutePath`,`originAbsPath`,`fileType`,`duration`,`author`,`copied`,`downloadSuc`,`mimeType`,`createTime`,`lastModifiedTime`,`fileHashCode`,`length`,`isSent`,`deleted`,`appType`,`unread`,`recallTimeMillis`,`avatarPath`,`userName`,`chatId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.mediaDeletionAdapter = new EntityDeletionOrUpdateAdapter<MediaEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, MediaEntity media) {
                // Only the id is bound, so the delete matches on id alone and every other field of
                // the entity is ignored.
                statement.bindLong(1, media.id);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `media` WHERE `id` = ?";
            }
        };
        // Binds the 22 values of the insert, then the id again for the WHERE clause.
        this.mediaUpdateAdapter = new EntityDeletionOrUpdateAdapter<MediaEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, MediaEntity media) {
                bindMedia(statement, media);
                // SET `id` = ? receives the same value as this WHERE id, so the row's id never
                // changes through this update.
                statement.bindLong(23, media.id);
            }

            @Override
            public String createQuery() {
                // UPDATE OR ABORT makes a constraint violation throw and undoes this statement
                // instead of skipping the row.
                return "UPDATE OR ABORT `media` SET `id` = ?,`fileName` = ?,`absolutePath` = ?,`originAbsPath` = ?,`fileType` = ?,`duration` = ?,`author` = ?,`copied` = ?,`downloadSuc` = ?,`mimeType` = ?,`createTime` = ?,`lastModifiedTime` = ?,`fileHashCode` = ?,`length` = ?,`isSent` = ?,`deleted` = ?,`appType` = ?,`unread` = ?,`recallTimeMillis` = ?,`avatarPath` = ?,`userName` = ?,`chatId` = ? WHERE `id` = ?";
            }
        };
    }

    /**
     * The placeholder indexes must follow the column order of both queries. Adding a column means
     * changing the insert, the update (whose WHERE index then moves past 23) and readMedia
     * together. Booleans are stored as 1 or 0, which readMedia reads back with != 0.
     */
    static void bindMedia(SupportSQLiteStatement statement, MediaEntity media) {
        statement.bindLong(1, media.id);
        bindString(statement, 2, media.fileName);
        bindString(statement, 3, media.absolutePath);
        bindString(statement, 4, media.originAbsPath);
        statement.bindLong(5, media.fileType);
        statement.bindLong(6, media.duration);
        bindString(statement, 7, media.author);
        statement.bindLong(8, media.copied ? 1L : 0L);
        statement.bindLong(9, media.downloadSuc ? 1L : 0L);
        bindString(statement, 10, media.mimeType);
        statement.bindLong(11, media.createTime);
        statement.bindLong(12, media.lastModifiedTime);
        statement.bindLong(13, media.fileHashCode);
        statement.bindLong(14, media.length);
        statement.bindLong(15, media.isSent ? 1L : 0L);
        statement.bindLong(16, media.deleted ? 1L : 0L);
        statement.bindLong(17, media.appType);
        statement.bindLong(18, media.unread ? 1L : 0L);
        statement.bindLong(19, media.recallTimeMillis);
        bindString(statement, 20, media.avatarPath);
        bindString(statement, 21, media.userName);
        statement.bindLong(22, media.chatId);
    }

    /** A null string is stored as SQL NULL. */
    static void bindString(SupportSQLiteProgram statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /** Maps the row the cursor stands on; columns are looked up by name. */
    static MediaEntity readMedia(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing from the
        // result, so a renamed column fails here instead of yielding a wrong value; a NULL text
        // column comes back as null.
        MediaEntity media = new MediaEntity(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "fileName")));
        media.id = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
        media.setAbsolutePath(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "absolutePath")));
        media.setOriginAbsPath(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "originAbsPath")));
        media.fileType = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "fileType"));
        media.duration = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "duration"));
        media.setAuthor(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "author")));
        media.copied = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "copied")) != 0;
        media.downloadSuc = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "downloadSuc")) != 0;
        media.setMimeType(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "mimeType")));
        media.createTime = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "createTime"));
        media.lastModifiedTime = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "lastModifiedTime"));
        // Read as an int although bindMedia binds it with bindLong; every int value survives this
        // round trip unchanged.
        media.fileHashCode = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "fileHashCode"));
        media.length = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "length"));
        media.isSent = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isSent")) != 0;
        media.deleted = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "deleted")) != 0;
        media.appType = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "appType"));
        media.unread = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "unread")) != 0;
        media.recallTimeMillis = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "recallTimeMillis"));
        media.setAvatarPath(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "avatarPath")));
        media.setUserName(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "userName")));
        media.chatId = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "chatId"));
        return media;
    }

    /** Runs a query of at most one row and returns it, or null when nothing matches. */
    private MediaEntity findOne(RoomSQLiteQuery acquire) {
        // This Room check throws when the blocking read is called inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first; null means the query has no
        // cancellation signal.
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // On an empty result moveToFirst returns false and the method returns null; when
            // several rows match, only the first is mapped.
            return query.moveToFirst() ? readMedia(query) : null;
        } finally {
            query.close();
            // Hands the query object back to Room's pool, so it must not be used after this call.
            acquire.release();
        }
    }

    /** The row kept for one WhatsApp file: its path below the storage root, type and app. */
    @Override
    public MediaEntity findMedia(String originAbsPath, int fileType, int appType) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM media WHERE originAbsPath = ? AND fileType = ? AND appType = ? LIMIT 1", 3);
        // A null path binds NULL, and because `originAbsPath = NULL` is never true in SQL, the
        // lookup then finds no row and returns null.
        if (originAbsPath == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, originAbsPath);
        }
        acquire.bindLong(2, fileType);
        acquire.bindLong(3, appType);
        return findOne(acquire);
    }

    @Override
    public MediaEntity findMediaById(long id) {
        // This query has no LIMIT, but findOne still reads only the first row it returns.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM media WHERE id = ?", 1);
        acquire.bindLong(1, id);
        return findOne(acquire);
    }

    /** Returns the number of rows changed: 0 when no row has this id. */
    @Override
    public int updateMedia(MediaEntity media) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns the number of rows the update changed, for example 1 when a row with
            // this id exists and 0 when none does.
            int changed = this.mediaUpdateAdapter.handle(media);
            // Reached only when handle did not throw; if it throws, endTransaction in finally
            // rolls the update back and the exception reaches the caller.
            this.database.setTransactionSuccessful();
            return changed;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteMedia(MediaEntity media) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The count of affected rows is dropped, so deleting an entity whose id has no row
            // completes without any error.
            this.mediaDeletionAdapter.handle(media);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
