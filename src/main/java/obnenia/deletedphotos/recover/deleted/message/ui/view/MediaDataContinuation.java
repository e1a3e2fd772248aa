/*
 * Loads unsent media rows flagged as deleted for one app type from the Room media table and turns
 * them into a result through MediaRepository.buildResult, as the body of a Kotlin suspend lambda.
 * Both invoke and create build a fresh instance that carries the same fileType, repository and
 * appType, and invokeSuspend then does all the work in one synchronous pass without suspending.
 * The fileType chooses among three SQL queries: every file type, the combined pair 32 and 64, or
 * one exact type. Each branch acquires a pooled query, binds its arguments, reads every column of
 * each row into a MediaEntity in lastModifiedTime order, and closes the cursor and releases the
 * query in a finally block.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.renbevia.msg.photo.recovery.RecoveryApp;
import com.renbevia.msg.photo.recovery.data.database.AppDatabase;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine debug metadata that names the lambda class, source file and method for stack traces;
 * the empty label list agrees with invokeSuspend having no suspension points.
 */
@DebugMetadata(c = "com.renbevia.msg.photo.recovery.data.MediaPhotoRepository$getMediaData$2", f = "MediaPhotoRepository.kt", l = {}, m = "invokeSuspend")
public final class MediaDataContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Requested media type: 4096 and the pair 32/64 are handled specially by invokeSuspend, and
    // any other value is matched exactly against the fileType column.
    public final int fileType;
    // Its static buildResult turns the loaded rows into the lambda's result; it must be non-null
    // or invokeSuspend throws NullPointerException before touching the database.
    public final MediaRepository repository;
    // Bound to the appType placeholder in every query, so only rows of this app type come back.
    public final int appType;

    // Function2 entry point: the first argument is ignored and the second becomes the continuation
    // of a new instance, whose invokeSuspend runs at once with Unit as its incoming result, so
    // repeated calls never share state.
    @Override
    public Object invoke(Object obj, Object obj2) {
        return new MediaDataContinuation(this.fileType, this.repository, this.appType, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the incoming result is a failure, so no query runs after a
        // failed resume.
        ResultKt.throwOnFailure(obj);
        int type = this.fileType;
        // 4096 selects deleted media of every file type
        if (type == 4096) {
            MediaRepository repository = this.repository;
            int appType = this.appType;
            // Fails fast with NullPointerException when no repository was captured; apart from
            // this check, the repository is only needed by buildResult after the query.
            Objects.requireNonNull(repository);
            // Gets the Room database through the application instance; each branch does this
            // afresh on every invocation instead of keeping a reference in a field.
            AppDatabase db = AppDatabase.Companion.getDatabase(RecoveryApp.getInstance());
            // The cast ties this code to MediaDaoImpl so it can reach the DAO's database field
            // directly; any other DAO implementation would raise ClassCastException.
            MediaDaoImpl chatDao = (MediaDaoImpl) db.mediaDao();
            Objects.requireNonNull(chatDao);
            // Two placeholders, deleted and appType; isSent = 0 is fixed in the SQL, so sent media
            // is never returned, and ORDER BY lastModifiedTime DESC puts the most recently
            // modified row first in the list.
            RoomSQLiteQuery acquire0 = RoomSQLiteQuery.acquire("SELECT * FROM media WHERE isSent = 0 AND deleted = ? AND appType = ? ORDER BY lastModifiedTime DESC", 2);
            // Binding indexes start at 1; deleted is bound to 1, so only rows flagged as deleted
            // match.
            acquire0.bindLong(1, 1);
            acquire0.bindLong(2, (long) appType);
            // Room guard that throws if this blocking query is run inside a suspending transaction
            // on the current thread.
            chatDao.database.assertNotSuspendingTransaction();
            // false means the cursor is not copied into memory first and null means no
            // cancellation signal, so the cursor stays open until the finally block closes it.
            Cursor query0 = DBUtil.query(chatDao.database, acquire0, false, null);
            ArrayList arrayList0;
            try {
                // Each column index is looked up once by name before the loop, so the code does
                // not depend on the column order that SELECT * produces; a missing column throws
                // IllegalArgumentException and still reaches the finally block.
                int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(query0, "fileName");
                int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(query0, "id");
                int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(query0, "absolutePath");
                int columnIndexOrThrow48 = CursorUtil.getColumnIndexOrThrow(query0, "originAbsPath");
                int columnIndexOrThrow49 = CursorUtil.getColumnIndexOrThrow(query0, "fileType");
                int columnIndexOrThrow50 = CursorUtil.getColumnIndexOrThrow(query0, "duration");
                int columnIndexOrThrow51 = CursorUtil.getColumnIndexOrThrow(query0, "author");
                int columnIndexOrThrow52 = CursorUtil.getColumnIndexOrThrow(query0, "copied");
                int columnIndexOrThrow53 = CursorUtil.getColumnIndexOrThrow(query0, "downloadSuc");
                int columnIndexOrThrow54 = CursorUtil.getColumnIndexOrThrow(query0, "mimeType");
                int columnIndexOrThrow55 = CursorUtil.getColumnIndexOrThrow(query0, "createTime");
                int columnIndexOrThrow56 = CursorUtil.getColumnIndexOrThrow(query0, "lastModifiedTime");
                int columnIndexOrThrow57 = CursorUtil.getColumnIndexOrThrow(query0, "fileHashCode");
                int columnIndexOrThrow58 = CursorUtil.getColumnIndexOrThrow(query0, "length");
                int columnIndexOrThrow59 = CursorUtil.getColumnIndexOrThrow(query0, "isSent");
                int columnIndexOrThrow60 = CursorUtil.getColumnIndexOrThrow(query0, "deleted");
                int columnIndexOrThrow61 = CursorUtil.getColumnIndexOrThrow(query0, "appType");
                int columnIndexOrThrow62 = CursorUtil.getColumnIndexOrThrow(query0, "unread");
                int columnIndexOrThrow63 = CursorUtil.getColumnIndexOrThrow(query0, "recallTimeMillis");
                int columnIndexOrThrow64 = CursorUtil.getColumnIndexOrThrow(query0, "avatarPath");
                int columnIndexOrThrow65 = CursorUtil.getColumnIndexOrThrow(query0, "userName");
                int columnIndexOrThrow66 = CursorUtil.getColumnIndexOrThrow(query0, "chatId");
                // Presized to the row count; with no matching rows the loop is skipped and an
                // empty list is passed on.
                arrayList0 = new ArrayList(query0.getCount());
                while (query0.moveToNext()) {
                    // fileName is the only value given to the constructor; every other column is
                    // assigned afterwards, through setters for strings and directly for numeric
                    // and flag fields.
                    String string1 = query0.getString(columnIndexOrThrow45);
                    MediaEntity mediaEntity0 = new MediaEntity(string1);
                    mediaEntity0.id = query0.getLong(columnIndexOrThrow46);
                    mediaEntity0.setAbsolutePath(query0.getString(columnIndexOrThrow47));
                    mediaEntity0.setOriginAbsPath(query0.getString(columnIndexOrThrow48));
                    mediaEntity0.fileType = query0.getInt(columnIndexOrThrow49);
                    mediaEntity0.duration = query0.getLong(columnIndexOrThrow50);
                    mediaEntity0.setAuthor(query0.getString(columnIndexOrThrow51));
                    // Flags are stored as integers and any non-zero value reads as true: copied =
                    // 2 gives true and 0 gives false.
                    mediaEntity0.copied = query0.getInt(columnIndexOrThrow52) != 0;
                    mediaEntity0.downloadSuc = query0.getInt(columnIndexOrThrow53) != 0;
                    mediaEntity0.setMimeType(query0.getString(columnIndexOrThrow54));
                    mediaEntity0.createTime = query0.getLong(columnIndexOrThrow55);
                    mediaEntity0.lastModifiedTime = query0.getLong(columnIndexOrThrow56);
                    // fileHashCode is read as an int, while the other numeric columns apart from
                    // fileType and appType are read as long.
                    mediaEntity0.fileHashCode = query0.getInt(columnIndexOrThrow57);
                    mediaEntity0.length = query0.getLong(columnIndexOrThrow58);
                    mediaEntity0.isSent = query0.getInt(columnIndexOrThrow59) != 0;
                    mediaEntity0.deleted = query0.getInt(columnIndexOrThrow60) != 0;
                    mediaEntity0.appType = query0.getInt(columnIndexOrThrow61);
                    mediaEntity0.unread = query0.getInt(columnIndexOrThrow62) != 0;
                    mediaEntity0.recallTimeMillis = query0.getLong(columnIndexOrThrow63);
                    mediaEntity0.setAvatarPath(query0.getString(columnIndexOrThrow64));
                    mediaEntity0.setUserName(query0.getString(columnIndexOrThrow65));
                    mediaEntity0.chatId = query0.getLong(columnIndexOrThrow66);
                    arrayList0.add(mediaEntity0);
                }
            } finally {
                // Once the cursor is open, closing it and then releasing the pooled query both run
                // whether the loop finishes or throws.
                query0.close();
                acquire0.release();
            }
            // The collected entities go to MediaRepository.buildResult together with true, and
            // whatever it returns becomes the lambda's completed result without suspending.
            return MediaRepository.buildResult(this.repository, arrayList0, true);
        } else if (type == 32 || type == 64) {
            // Branch for 32 or 64: both values load the same combined set, so asking for 32 also
            // returns rows of type 64 and the reverse, because the SQL lists both types instead of
            // binding fileType.
            MediaRepository repository2 = this.repository;
            int voiceAppType = this.appType;
            Objects.requireNonNull(repository2);
            AppDatabase voiceDatabase = AppDatabase.Companion.getDatabase(RecoveryApp.getInstance());
            MediaDaoImpl chatDao2 = (MediaDaoImpl) voiceDatabase.mediaDao();
            Objects.requireNonNull(chatDao2);
            // Only two placeholders remain because the two file types are written into the SQL as
            // literals.
            RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM media WHERE isSent = 0 AND (fileType = 32 OR fileType = 64) AND deleted = ? AND appType = ? ORDER BY lastModifiedTime DESC", 2);
            // deleted again binds to 1 and appType to the second placeholder; the row mapping
            // below matches the first branch column for column.
            acquire.bindLong(1, 1);
            acquire.bindLong(2, (long) voiceAppType);
            chatDao2.database.assertNotSuspendingTransaction();
            Cursor query = DBUtil.query(chatDao2.database, acquire, false, null);
            ArrayList arrayList;
            try {
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "fileName");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "absolutePath");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "originAbsPath");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "fileType");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "duration");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "author");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "copied");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "downloadSuc");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "mimeType");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "lastModifiedTime");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "fileHashCode");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "length");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "isSent");
                int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "deleted");
                int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "appType");
                int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "unread");
                int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "recallTimeMillis");
                int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "avatarPath");
                int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "userName");
                int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "chatId");
                arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    String string2 = query.getString(columnIndexOrThrow2);
                    MediaEntity mediaEntity = new MediaEntity(string2);
                    mediaEntity.id = query.getLong(columnIndexOrThrow3);
                    mediaEntity.setAbsolutePath(query.getString(columnIndexOrThrow4));
                    mediaEntity.setOriginAbsPath(query.getString(columnIndexOrThrow5));
                    mediaEntity.fileType = query.getInt(columnIndexOrThrow6);
                    mediaEntity.duration = query.getLong(columnIndexOrThrow7);
                    mediaEntity.setAuthor(query.getString(columnIndexOrThrow8));
                    mediaEntity.copied = query.getInt(columnIndexOrThrow9) != 0;
                    mediaEntity.downloadSuc = query.getInt(columnIndexOrThrow10) != 0;
                    mediaEntity.setMimeType(query.getString(columnIndexOrThrow11));
                    mediaEntity.createTime = query.getLong(columnIndexOrThrow12);
                    mediaEntity.lastModifiedTime = query.getLong(columnIndexOrThrow13);
                    mediaEntity.fileHashCode = query.getInt(columnIndexOrThrow14);
                    mediaEntity.length = query.getLong(columnIndexOrThrow15);
                    mediaEntity.isSent = query.getInt(columnIndexOrThrow16) != 0;
                    mediaEntity.deleted = query.getInt(columnIndexOrThrow17) != 0;
                    mediaEntity.appType = query.getInt(columnIndexOrThrow18);
                    mediaEntity.unread = query.getInt(columnIndexOrThrow19) != 0;
                    mediaEntity.recallTimeMillis = query.getLong(columnIndexOrThrow20);
                    mediaEntity.setAvatarPath(query.getString(columnIndexOrThrow21));
                    mediaEntity.setUserName(query.getString(columnIndexOrThrow22));
                    mediaEntity.chatId = query.getLong(columnIndexOrThrow23);
                    arrayList.add(mediaEntity);
                }
            } finally {
                // Same cleanup order as the first branch; each query taken from Room's pool is
                // handed back here once the cursor has been opened.
                query.close();
                acquire.release();
            }
            // Unlike the exact-type branch, this list may hold entities with two different
            // fileType values, each read back from its own row.
            return MediaRepository.buildResult(this.repository, arrayList, true);
        } else {
            // Fallback branch for every other fileType, including values no row uses, in which
            // case the list comes back empty.
            MediaRepository repository3 = this.repository;
            int fileAppType = this.appType;
            int requestedFileType = this.fileType;
            Objects.requireNonNull(repository3);
            AppDatabase fileDatabase = AppDatabase.Companion.getDatabase(RecoveryApp.getInstance());
            MediaDaoImpl chatDao3 = (MediaDaoImpl) fileDatabase.mediaDao();
            Objects.requireNonNull(chatDao3);
            // Three placeholders: the requested fileType, then deleted, then appType, bound in
            // that order below.
            RoomSQLiteQuery acquire2 = RoomSQLiteQuery.acquire("SELECT * FROM media WHERE isSent = 0 AND fileType = ? AND deleted = ? AND appType = ? ORDER BY lastModifiedTime DESC", 3);
            // Example: fileType 2 with appType 5 binds 2, 1 and 5 to placeholders 1, 2 and 3,
            // matching only deleted, unsent rows of type 2 for app type 5.
            acquire2.bindLong(1, (long) requestedFileType);
            acquire2.bindLong(2, 1);
            acquire2.bindLong(3, (long) fileAppType);
            chatDao3.database.assertNotSuspendingTransaction();
            Cursor query2 = DBUtil.query(chatDao3.database, acquire2, false, null);
            ArrayList arrayList2;
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query2, "fileName");
                int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query2, "absolutePath");
                int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query2, "originAbsPath");
                int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query2, "fileType");
                int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query2, "duration");
                int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query2, "author");
                int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query2, "copied");
                int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query2, "downloadSuc");
                int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query2, "mimeType");
                int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query2, "createTime");
                int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query2, "lastModifiedTime");
                int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query2, "fileHashCode");
                int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query2, "length");
                int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query2, "isSent");
                int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query2, "deleted");
                int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query2, "appType");
                int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query2, "unread");
                int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query2, "recallTimeMillis");
                int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query2, "avatarPath");
                int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query2, "userName");
                int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(query2, "chatId");
                arrayList2 = new ArrayList(query2.getCount());
                while (query2.moveToNext()) {
                    String string3 = query2.getString(columnIndexOrThrow);
                    MediaEntity mediaEntity2 = new MediaEntity(string3);
                    mediaEntity2.id = query2.getLong(columnIndexOrThrow24);
                    mediaEntity2.setAbsolutePath(query2.getString(columnIndexOrThrow25));
                    mediaEntity2.setOriginAbsPath(query2.getString(columnIndexOrThrow26));
                    mediaEntity2.fileType = query2.getInt(columnIndexOrThrow27);
                    mediaEntity2.duration = query2.getLong(columnIndexOrThrow28);
                    mediaEntity2.setAuthor(query2.getString(columnIndexOrThrow29));
                    mediaEntity2.copied = query2.getInt(columnIndexOrThrow30) != 0;
                    mediaEntity2.downloadSuc = query2.getInt(columnIndexOrThrow31) != 0;
                    mediaEntity2.setMimeType(query2.getString(columnIndexOrThrow32));
                    mediaEntity2.createTime = query2.getLong(columnIndexOrThrow33);
                    mediaEntity2.lastModifiedTime = query2.getLong(columnIndexOrThrow34);
                    mediaEntity2.fileHashCode = query2.getInt(columnIndexOrThrow35);
                    mediaEntity2.length = query2.getLong(columnIndexOrThrow36);
                    mediaEntity2.isSent = query2.getInt(columnIndexOrThrow37) != 0;
                    // The query only matches rows whose deleted column is 1, so every entity built
                    // here carries deleted = true.
                    mediaEntity2.deleted = query2.getInt(columnIndexOrThrow38) != 0;
                    mediaEntity2.appType = query2.getInt(columnIndexOrThrow39);
                    mediaEntity2.unread = query2.getInt(columnIndexOrThrow40) != 0;
                    mediaEntity2.recallTimeMillis = query2.getLong(columnIndexOrThrow41);
                    mediaEntity2.setAvatarPath(query2.getString(columnIndexOrThrow42));
                    mediaEntity2.setUserName(query2.getString(columnIndexOrThrow43));
                    mediaEntity2.chatId = query2.getLong(columnIndexOrThrow44);
                    arrayList2.add(mediaEntity2);
                }
            } finally {
                query2.close();
                acquire2.release();
            }
            // Returns the exact-type list through the same buildResult call, with true, that the
            // other two branches use.
            return MediaRepository.buildResult(this.repository, arrayList2, true);
        }
    }

    // Stores the three values the lambda captures; the continuation goes to SuspendLambda together
    // with arity 2, matching Function2.
    public MediaDataContinuation(int fileType, MediaRepository repository, int appType, Continuation<? super MediaDataContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.fileType = fileType;
        this.repository = repository;
        this.appType = appType;
    }

    // Called by the coroutine machinery to start the lambda: it ignores obj and returns a new
    // instance bound to the given continuation, carrying the same fileType, repository and
    // appType.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        MediaDataContinuation copy = new MediaDataContinuation(this.fileType, this.repository, this.appType, (Continuation) continuation);
        // The double cast only changes the static type; the object returned is the new
        // MediaDataContinuation itself.
        return (Continuation<Unit>) (Continuation) copy;
    }
}
