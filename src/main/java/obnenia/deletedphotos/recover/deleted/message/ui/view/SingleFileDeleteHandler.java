/*
 * Coroutine body that handles the deletion of one watched file and never suspends. It builds a
 * record for the file, looks up the stored media row by relative path, record type and folder
 * type, and marks that row deleted with the current time. If the row has no sender name or avatar,
 * it links the row to a withdrawn chat message from the last 3 seconds, updating both rows. The
 * media row is then saved. For the folder type equal to StoragePaths.pathCounter, and unless the
 * file was sent with a type other than 8 or 16, it may log an analytics event and notifies the
 * registered media listener.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.renbevia.msg.photo.recovery.RecoveryApp;
import com.renbevia.msg.photo.recovery.data.database.AppDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.renbevia.msg.photo.recovery.media.MediaFileObserver$SinglePathFileObserver$handleSingleFileDelete$1", f = "MediaFileObserver.kt", l = {}, m = "invokeSuspend")
public final class SingleFileDeleteHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    // Directory of the deleted file; joined with the file name to form the path used for lookup.
    public final String $dirPath;
    public final String $fileName;
    // Folder type; it filters the media lookup, is bound as appType in the chat query, and is
    // compared with StoragePaths.pathCounter before notifying.
    public final int $folderType;
    // Observer passed to buildRecord so that the record matches the one the observer made when the
    // file existed.
    public final FolderObserverManager.FolderFileObserver $observer;

    public SingleFileDeleteHandler(FolderObserverManager.FolderFileObserver folderFileObserver, String str, String str2, int i, Continuation<? super SingleFileDeleteHandler> continuation2) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, (Continuation) continuation2);
        this.$observer = folderFileObserver;
        this.$dirPath = str;
        this.$fileName = str2;
        this.$folderType = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Builds a fresh instance with the same captured values and the new continuation; the
        // receiver argument is not used.
        return (Continuation<Unit>) (Continuation) new SingleFileDeleteHandler(this.$observer, this.$dirPath, this.$fileName, this.$folderType, (Continuation) continuation2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation2 = (Continuation) obj2;
        // invoke creates a new instance and runs invokeSuspend at once on the calling thread, so
        // the caller always gets Unit back.
        SingleFileDeleteHandler singleFileDeleteHandler = new SingleFileDeleteHandler(this.$observer, this.$dirPath, this.$fileName, this.$folderType, continuation2);
        Unit unit = Unit.INSTANCE;
        singleFileDeleteHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the resume value is a failed Result.
        ResultKt.throwOnFailure(obj);
        MediaRecord fileRecord = FolderObserverManager.FolderFileObserver.buildRecord(this.$observer, this.$dirPath, this.$fileName, this.$folderType);
        String savedInfoMessage = "handleSingleFileDelete savedInfo: " + fileRecord;
        // With a case-sensitive replace, a dir "/root/App/Media", file "a.jpg" and
        // externalStorageRoot "/root" give "/App/Media/a.jpg"; every occurrence of the root string
        // is removed, not only the leading one.
        String relativePath = StringsKt.replace(this.$dirPath + File.separator + this.$fileName, StoragePaths.externalStorageRoot, "", false);
        MediaDao chatDao = AppDatabase.Companion.getDatabase(RecoveryApp.getInstance()).mediaDao();
        int i2 = fileRecord.type;
        int i3 = this.$folderType;
        // A null result means no stored row matches, and the method returns Unit without writing
        // anything.
        MediaEntity queryMediaEntity = ((MediaDaoImpl) chatDao).findMedia(relativePath, i2, i3);
        String mediaEntityMessage = "handleSingleFileDelete mediaEntity: " + queryMediaEntity;
        if (queryMediaEntity != null) {
            queryMediaEntity.deleted = true;
            long currentTimeMillis = System.currentTimeMillis();
            // The same timestamp becomes ChatMessageDetector.lastCheckTime and the upper bound of
            // the chat search window.
            queryMediaEntity.recallTimeMillis = currentTimeMillis;
            int i4 = this.$folderType;
            int msgType = fileRecord.type;
            Intrinsics.checkNotNullParameter(queryMediaEntity, "mediaEntity");
            ChatMessageDetector.lastCheckTime = currentTimeMillis;
            // Without a sender name or avatar, link the media to a withdrawn chat message of the last 3 seconds
            if (queryMediaEntity.userName.length() <= 0 && queryMediaEntity.avatarPath.length() <= 0) {
                ChatDaoImpl userDao = (ChatDaoImpl) AppDatabase.Companion.getDatabase(RecoveryApp.getInstance()).chatDao();
                Objects.requireNonNull(userDao);
                // The window is inclusive at both ends: a deletion at 10,000 ms matches messages
                // stamped 7,000 to 10,000 with the same appType and msgType.
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM chat WHERE appType = ? AND hasWithdrawn = 1 AND msgType = ? AND timeStamp BETWEEN ? AND ?", 4);
                acquire.bindLong(1, i4);
                acquire.bindLong(2, msgType);
                acquire.bindLong(3, currentTimeMillis - 3000);
                acquire.bindLong(4, currentTimeMillis);
                // Room requires this check before a blocking query; it throws if the call is made
                // inside a suspending transaction.
                userDao.database.assertNotSuspendingTransaction();
                Cursor query = DBUtil.query(userDao.database, acquire, false, null);
                ArrayList<ChatEntity> arrayList;
                try {
                    // Columns are resolved by name once, before the loop; getColumnIndexOrThrow
                    // throws if the chat table lacks any of them.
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
                    // The list is sized from the cursor's row count so that adding rows does not
                    // force it to grow.
                    arrayList = new ArrayList<>(query.getCount());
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
                } finally {
                    // Closing the cursor and releasing the query back to Room's pool runs even
                    // when mapping a row throws.
                    query.close();
                    acquire.release();
                }
                String chatsSizeMessage = "detectFileDeleted chats size: " + arrayList.size();
                for (ChatEntity chat : arrayList) {
                    String userName = chat.userName;
                }
                Integer chatCount = arrayList.size();
                Intrinsics.checkNotNull(chatCount);
                // Only the first returned row is linked; with no match the media row is saved
                // without sender details.
                if (chatCount.intValue() >= 1) {
                    ChatEntity chatEntity = arrayList.get(0);
                    // The sender name is fromUser when it is non-empty, otherwise userName.
                    queryMediaEntity.setUserName((chatEntity.fromUser.length() > 0) ? chatEntity.fromUser : chatEntity.userName);
                    queryMediaEntity.setAvatarPath(chatEntity.avatarPath);
                    // The link is two-way: the media gets the chat id, and the chat gets the media
                    // path, duration and id, then is written back.
                    queryMediaEntity.chatId = chatEntity.id;
                    chatEntity.setMediaFilePath(queryMediaEntity.absolutePath);
                    chatEntity.duration = queryMediaEntity.duration;
                    chatEntity.mediaId = queryMediaEntity.id;
                    ((ChatDaoImpl) AppDatabase.Companion.getDatabase(RecoveryApp.getInstance()).chatDao()).update(chatEntity);
                }
            }
            // The media row is saved whether or not a chat was linked; the int result is passed on
            // to the listener unchanged.
            int upsert = ((MediaDaoImpl) AppDatabase.Companion.getDatabase(RecoveryApp.getInstance()).mediaDao()).updateMedia(queryMediaEntity);
            // A sent file only goes on to notification when its record type is 8 or 16.
            boolean z = true;
            if (queryMediaEntity.isSent) {
                int i5 = fileRecord.type;
                if (i5 != 8 && i5 != 16) {
                    z = false;
                }
            }
            if (z) {
                int i6 = this.$folderType;
                // Only the folder type equal to StoragePaths.pathCounter goes on to analytics and
                // the listener; any other folder stops after the save.
                if (i6 == StoragePaths.pathCounter) {
                    int recordType = fileRecord.type;
                    Intrinsics.checkNotNullParameter(queryMediaEntity, "mediaEntity");
                    if (StoragePaths.eventReportingEnabled) {
                        // fileType values outside 1, 2, 4, 8, 16, 32 and 64 log no event, but the
                        // listener is still notified.
                        int mediaType = queryMediaEntity.fileType;
                        if (mediaType == 1) {
                            Analytics.logEvent("show_media_file", "image");
                        } else if (mediaType == 2) {
                            Analytics.logEvent("show_media_file", "video");
                        } else if (mediaType == 4) {
                            Analytics.logEvent("show_media_file", "voice");
                        } else if (mediaType == 8) {
                            Analytics.logEvent("show_media_file", "audio");
                        } else if (mediaType == 16) {
                            Analytics.logEvent("show_media_file", "doc");
                        } else if (mediaType == 32 || mediaType == 64) {
                            Analytics.logEvent("show_media_file", "sticker");
                        }
                    }
                    MediaEventListener listener = DeletedMediaCenter.mediaListener;
                    // With no listener registered, the deletion is stored but nobody is told.
                    if (listener != null) {
                        listener.onMediaUpdated(upsert, queryMediaEntity, recordType);
                    }
                }
            }
        }
        // No step suspends, so the result is always Unit and never COROUTINE_SUSPENDED.
        return Unit.INSTANCE;
    }
}
