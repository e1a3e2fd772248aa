/*
 * Links chat messages to media files recorded as deleted, and keeps each user's latest-message
 * summary current, by running hand-bound SQL through the Room database's generated DAO
 * implementations. detectRecalledMedia takes a chat message of a media type that has no file path
 * yet. It looks for unsent, deleted media of the same type and app recorded in the last three
 * seconds, and cross-links the first such row that lacks sender info with that message. It saves
 * the media row and notifies the listener, but changes the chat entity only in memory, so the
 * caller must persist it. refreshLatestMessage picks the newer of two chat rows for a user and
 * stores that row's message and timestamp on the user row.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.renbevia.msg.photo.recovery.RecoveryApp;
import com.renbevia.msg.photo.recovery.data.database.AppDatabase;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ChatMessageDetector {
    public static long lastCheckTime;

    /**
     * Acts only when msgType is one of the seven powers of two from 1 to 64 and mediaFilePath is
     * empty; in every other case it returns without reading or writing anything. All work runs
     * synchronously on the calling thread, and Room's assertNotSuspendingTransaction throws if the
     * call happens inside a suspending transaction.
     */
    public static final void detectRecalledMedia(ChatEntity chatEntity, int appType) {
        Intrinsics.checkNotNullParameter(chatEntity, "chatEntity");

        // msgType is later bound as the media fileType, so only these values can ever match a
        // media row; any other value, such as 0, ends the method here.
        if (chatEntity.msgType == 1 || chatEntity.msgType == 2 || chatEntity.msgType == 4 || chatEntity.msgType == 8 || chatEntity.msgType == 16 || chatEntity.msgType == 32 || chatEntity.msgType == 64) {

            // A message that already carries a file path was linked earlier; returning here keeps
            // one chat message from claiming a second media row.
            if (chatEntity.mediaFilePath.length() > 0) {
                return;
            }
            // One timestamp bounds both ends of the window, so the two binds describe the same
            // three-second span. At 1_000_000 ms the query accepts recallTimeMillis from 997_000
            // to 1_000_000, both ends included because SQL BETWEEN is inclusive.
            long currentTimeMillis = System.currentTimeMillis();
            // The cast to the generated implementation exposes its database field, so the query
            // runs here instead of through a DAO method; it throws ClassCastException if
            // mediaDao() returns a different implementation.
            MediaDaoImpl mediaDao = (MediaDaoImpl) AppDatabase.Companion.getDatabase(RecoveryApp.getInstance()).mediaDao();
            Objects.requireNonNull(mediaDao);
            // The four placeholders are bound below by 1-based index: app type, file type, then
            // the lower and upper recall times. isSent = 0 and deleted = 1 restrict matches to
            // rows that are unsent and flagged deleted. The acquired query comes from Room's
            // shared pool and must be released, which the finally block does.
            RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM media WHERE appType = ? AND fileType = ? AND isSent = 0 AND deleted = 1 AND recallTimeMillis BETWEEN ? AND ?", 4);
            acquire.bindLong(1, appType);
            acquire.bindLong(2, chatEntity.msgType);
            acquire.bindLong(3, currentTimeMillis - 3000L);
            acquire.bindLong(4, currentTimeMillis);
            mediaDao.database.assertNotSuspendingTransaction();
            // With no cancellation signal and maybeCopy false, this returns a live cursor, so
            // every row is read before the cursor is closed.
            Cursor query = DBUtil.query(mediaDao.database, acquire, false, null);
            ArrayList<MediaEntity> mediaList;
            try {
                // Each column index is resolved once by name, so the row loop does not depend on
                // column order; getColumnIndexOrThrow throws IllegalArgumentException if the media
                // table lacks any of these columns.
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "fileName");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "absolutePath");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "originAbsPath");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "fileType");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "duration");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "author");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "copied");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "downloadSuc");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "mimeType");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "lastModifiedTime");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "fileHashCode");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "length");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "isSent");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "deleted");
                int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "appType");
                int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "unread");
                int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "recallTimeMillis");
                int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "avatarPath");
                int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "userName");
                int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "chatId");
                // The list is sized from the cursor count; an empty cursor yields an empty list,
                // and the method then ends at the isEmpty check.
                mediaList = new ArrayList<>(query.getCount());
                while (query.moveToNext()) {
                    // fileName is passed through the constructor and the other columns are
                    // assigned afterwards; columns stored as SQLite integers 0/1 become booleans
                    // through != 0.
                    MediaEntity media = new MediaEntity(query.getString(columnIndexOrThrow));
                    media.id = query.getLong(columnIndexOrThrow2);
                    media.setAbsolutePath(query.getString(columnIndexOrThrow3));
                    media.setOriginAbsPath(query.getString(columnIndexOrThrow4));
                    media.fileType = query.getInt(columnIndexOrThrow5);
                    media.duration = query.getLong(columnIndexOrThrow6);
                    media.setAuthor(query.getString(columnIndexOrThrow7));
                    media.copied = query.getInt(columnIndexOrThrow8) != 0;
                    media.downloadSuc = query.getInt(columnIndexOrThrow9) != 0;
                    media.setMimeType(query.getString(columnIndexOrThrow10));
                    media.createTime = query.getLong(columnIndexOrThrow11);
                    media.lastModifiedTime = query.getLong(columnIndexOrThrow12);
                    media.fileHashCode = query.getInt(columnIndexOrThrow13);
                    media.length = query.getLong(columnIndexOrThrow14);
                    media.isSent = query.getInt(columnIndexOrThrow15) != 0;
                    media.deleted = query.getInt(columnIndexOrThrow16) != 0;
                    media.appType = query.getInt(columnIndexOrThrow17);
                    media.unread = query.getInt(columnIndexOrThrow18) != 0;
                    media.recallTimeMillis = query.getLong(columnIndexOrThrow19);
                    media.setAvatarPath(query.getString(columnIndexOrThrow20));
                    media.setUserName(query.getString(columnIndexOrThrow21));
                    media.chatId = query.getLong(columnIndexOrThrow22);
                    mediaList.add(media);
                }
            } finally {
                // Closing the cursor and releasing the pooled query happen even if a column lookup
                // throws, so the statement always goes back to Room's pool.
                query.close();
                acquire.release();
            }
            // Media without sender info has not been matched to a chat message yet
            ArrayList<MediaEntity> unidentifiedMediaList = new ArrayList<>();
            // A row counts as unidentified only when avatarPath and userName are both empty; a row
            // with either one filled is skipped.
            for (MediaEntity media : mediaList) {
                if (media.avatarPath.length() == 0 && media.userName.length() == 0) {
                    unidentifiedMediaList.add(media);
                }
            }
            if (unidentifiedMediaList.isEmpty()) {
                return;
            }
            // When several rows qualify, the first in cursor order is used; the query has no ORDER
            // BY, so that order is whatever SQLite returns.
            MediaEntity mediaEntity = unidentifiedMediaList.get(0);
            // fromUser is preferred when it is non-empty; otherwise the chat's userName is used.
            mediaEntity.setUserName(chatEntity.fromUser.length() > 0 ? chatEntity.fromUser : chatEntity.userName);
            mediaEntity.setAvatarPath(chatEntity.avatarPath);
            mediaEntity.chatId = chatEntity.id;
            // These chat fields change only in memory; this method saves none of them, so the
            // caller must write the chat entity back for the link to persist on the chat side.
            chatEntity.setMediaFilePath(mediaEntity.absolutePath);
            chatEntity.duration = mediaEntity.duration;
            chatEntity.mediaId = mediaEntity.id;
            // Only the media row is saved. Because its userName and avatarPath are now filled, the
            // empty-sender filter above rejects it on later calls, so no other message can claim
            // it.
            AppDatabase.Companion.getDatabase(RecoveryApp.getInstance()).mediaDao().updateMedia(mediaEntity);
            // DeletedMediaCenter.mediaListener is a shared static; when it is null the update
            // happens without notification, and the first argument is always 0 here.
            MediaEventListener mediaEventListener = DeletedMediaCenter.mediaListener;
            if (mediaEventListener != null) {
                mediaEventListener.onMediaUpdated(0, mediaEntity, mediaEntity.fileType);
            }
        }
    }

    /**
     * Runs two single-row queries on the chat table, both filtered by the user's userName and by
     * an app type read from StoragePaths.pathCounter, keeps whichever result has the later
     * timestamp, and saves lastMsg and latestMsgUpdateTimeMillis on the user row. If neither query
     * finds a row, the user is left unchanged.
     */
    public static final void refreshLatestMessage(Context context, UserEntity userEntity) {
        ChatEntity chatEntity;
        ChatEntity chatEntity2;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userEntity, "userEntity");
        ChatDao dao = AppDatabase.Companion.getDatabase(context).chatDao();
        String userName = userEntity.userName;
        // The app-type filter comes from the shared static StoragePaths.pathCounter, not from the
        // user entity, so the result depends on that value at call time.
        int i = StoragePaths.pathCounter;
        ChatDaoImpl chatDao2 = (ChatDaoImpl) dao;
        Objects.requireNonNull(chatDao2);
        // Finds the newest row with msgType 0 for this user; ORDER BY timeStamp DESC with LIMIT 1
        // returns at most one row, and rows with equal timeStamp come back in no defined order.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM chat WHERE msgType = 0 AND userName = ? AND appType = ? ORDER BY timeStamp DESC LIMIT 1", 2);
        // A null userName is bound as SQL NULL; because userName = NULL is never true in SQL, the
        // query then returns no rows.
        if (userName == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, userName);
        }
        acquire.bindLong(2, (long) i);
        chatDao2.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(chatDao2.database, acquire, false, null);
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
            // moveToFirst returns false on an empty cursor, which leaves chatEntity null to mean
            // "no match" in the comparison below.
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
        } finally {
            query.close();
            acquire.release();
        }

        ChatDao dao2 = AppDatabase.Companion.getDatabase(context).chatDao();
        String userName2 = userEntity.userName;
        int i2 = StoragePaths.pathCounter;
        ChatDaoImpl chatDao22 = (ChatDaoImpl) dao2;
        Objects.requireNonNull(chatDao22);
        // The second candidate is the newest row with a non-zero msgType and hasWithdrawn = 1; a
        // non-zero-type row without that flag can never become the latest message.
        RoomSQLiteQuery acquire2 = RoomSQLiteQuery.acquire("SELECT * FROM chat WHERE msgType <> 0 AND hasWithdrawn = 1 AND userName = ? AND appType = ? ORDER BY timeStamp DESC LIMIT 1", 2);
        // The same null handling applies here: a null userName matches nothing.
        if (userName2 == null) {
            acquire2.bindNull(1);
        } else {
            acquire2.bindString(1, userName2);
        }
        acquire2.bindLong(2, (long) i2);
        chatDao22.database.assertNotSuspendingTransaction();
        Cursor query2 = DBUtil.query(chatDao22.database, acquire2, false, null);
        try {
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query2, "id");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query2, "timeStamp");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query2, "userName");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query2, "avatarPath");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query2, "message");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query2, "hasWithdrawn");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query2, "hasRead");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query2, "fromUser");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query2, "isGroupConversation");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query2, "appType");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query2, "msgType");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query2, "mediaFilePath");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query2, "mediaId");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query2, "duration");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query2, "tag");
            // As with the first query, an empty cursor leaves chatEntity2 null.
            if (query2.moveToFirst()) {
                chatEntity2 = new ChatEntity();
                chatEntity2.id = query2.getLong(columnIndexOrThrow16);
                chatEntity2.timeStamp = query2.getLong(columnIndexOrThrow17);
                chatEntity2.setUserName(query2.getString(columnIndexOrThrow18));
                chatEntity2.setAvatarPath(query2.getString(columnIndexOrThrow19));
                chatEntity2.setMessage(query2.getString(columnIndexOrThrow20));
                chatEntity2.hasWithdrawn = query2.getInt(columnIndexOrThrow21) != 0;
                chatEntity2.hasRead = query2.getInt(columnIndexOrThrow22) != 0;
                chatEntity2.setFromUser(query2.getString(columnIndexOrThrow23));
                chatEntity2.isGroupConversation = query2.getInt(columnIndexOrThrow24) != 0;
                chatEntity2.appType = query2.getInt(columnIndexOrThrow25);
                chatEntity2.msgType = query2.getInt(columnIndexOrThrow26);
                chatEntity2.setMediaFilePath(query2.getString(columnIndexOrThrow27));
                chatEntity2.mediaId = query2.getLong(columnIndexOrThrow28);
                chatEntity2.duration = query2.getLong(columnIndexOrThrow29);
                chatEntity2.setTag(query2.getString(columnIndexOrThrow30));
            } else {
                chatEntity2 = null;
            }
        } finally {
            query2.close();
            acquire2.release();
        }

        // Starts from whichever result exists; when both exist, the later timeStamp wins. The
        // comparison is strict, so a tie keeps the msgType 0 row: 1000 against 1500 picks the
        // withdrawn row, while 1500 against 1500 keeps the first.
        ChatEntity latestChatMsg = chatEntity == null ? chatEntity2 : chatEntity;
        if (chatEntity != null && chatEntity2 != null && chatEntity.timeStamp < chatEntity2.timeStamp) {
            latestChatMsg = chatEntity2;
        }
        // When both queries come back empty, nothing is written and the user's existing lastMsg
        // stays as it was.
        if (latestChatMsg != null) {
            userEntity.lastMsg = latestChatMsg.message;
            userEntity.latestMsgUpdateTimeMillis = latestChatMsg.timeStamp;
            AppDatabase.Companion.getDatabase(context).userDao().updateUser(userEntity);
        }
    }
}
