/*
 * Picks the saved media rows that are not marked deleted, were last modified at or before
 * DeletedMediaCenter.scanStartTime and have an appType equal to pathCounter, then writes each one
 * back through the DAO. It then starts seven concurrent async jobs, one per media kind. Each job
 * runs its comparison on Dispatchers.IO and then calls mediaListener.onMediaLoaded with that
 * kind's code and an empty list. The database pass finishes before any job starts. After every job
 * completes, it sends one more onMediaLoaded with code 4096, clears StoragePaths.initStarted and
 * reports pathCounter to the progress listener.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.renbevia.msg.photo.recovery.RecoveryApp
import com.renbevia.msg.photo.recovery.data.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * 比较已保存的媒体与 WhatsApp 中的文件：先处理已保存的媒体记录，再按类型并行扫描并回调结果。
 */
class CompareFilesCoroutine : suspend (CoroutineScope) -> Unit {
    /**
     * Lets an instance be passed wherever a suspend (CoroutineScope) -> Unit is expected; the
     * scope given here becomes the parent of every async job started below.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.compareFilesBetweenSaveAndWhatsApp()

    suspend fun CoroutineScope.compareFilesBetweenSaveAndWhatsApp() {
        val startTime = System.currentTimeMillis()
        // Set for the whole run and cleared only after all seven jobs have been joined.
        StoragePaths.initStarted.set(true)

        //1.处理截止时间之前未删除的已保存媒体
        val database = AppDatabase.getDatabase(RecoveryApp.instance)
        val lastSaveTime = DeletedMediaCenter.scanStartTime
        val storageIndex = DeletedMediaCenter.pathCounter
        // Acquires a pooled query with two bind slots; it must be released back to Room, which the
        // finally block does.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM media WHERE deleted = 0 AND lastModifiedTime <= ? AND appType = ?",
            2
        )
        // Bind slots are 1-based: slot 1 takes the cutoff time and slot 2 the appType. With a
        // cutoff of 1000, rows modified at 900 or 1000 are picked and a row modified at 1100 is
        // not.
        query.bindLong(1, lastSaveTime)
        query.bindLong(2, storageIndex.toLong())
        // Room throws here if the current thread is inside a suspending transaction, because the
        // read that follows is blocking.
        database.assertNotSuspendingTransaction()
        // false tells Room not to copy the cursor into memory first, and null means no
        // cancellation signal.
        val cursor: Cursor = DBUtil.query(database, query, false, null)
        val media: MutableList<MediaEntity>
        try {
            // Each lookup throws IllegalArgumentException if the column is absent; the finally
            // block still closes the cursor and releases the query.
            val fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName")
            val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val absolutePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "absolutePath")
            val originAbsPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originAbsPath")
            val fileTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileType")
            val durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration")
            val authorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author")
            val copiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "copied")
            val downloadSucIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadSuc")
            val mimeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mimeType")
            val createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime")
            val lastModifiedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModifiedTime")
            val fileHashCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileHashCode")
            val lengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "length")
            val isSentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSent")
            val deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted")
            val appTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appType")
            val unreadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unread")
            val recallTimeMillisIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recallTimeMillis")
            val avatarPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarPath")
            val userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName")
            val chatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatId")
            // Sized to the row count so the list does not grow while it is filled.
            media = ArrayList(cursor.count)
            // The cursor starts before the first row, so an empty result skips the loop and leaves
            // the list empty.
            while (cursor.moveToNext()) {
                val entity = MediaEntity(cursor.getString(fileNameIndex))
                entity.id = cursor.getLong(idIndex)
                entity.absolutePath = cursor.getString(absolutePathIndex)
                entity.originAbsPath = cursor.getString(originAbsPathIndex)
                entity.fileType = cursor.getInt(fileTypeIndex)
                entity.duration = cursor.getLong(durationIndex)
                entity.author = cursor.getString(authorIndex)
                // Boolean columns are stored as integers; any nonzero value becomes true.
                entity.copied = cursor.getInt(copiedIndex) != 0
                entity.downloadSuc = cursor.getInt(downloadSucIndex) != 0
                entity.mimeType = cursor.getString(mimeTypeIndex)
                entity.createTime = cursor.getLong(createTimeIndex)
                entity.lastModifiedTime = cursor.getLong(lastModifiedTimeIndex)
                entity.fileHashCode = cursor.getInt(fileHashCodeIndex)
                entity.length = cursor.getLong(lengthIndex)
                entity.isSent = cursor.getInt(isSentIndex) != 0
                entity.deleted = cursor.getInt(deletedIndex) != 0
                entity.appType = cursor.getInt(appTypeIndex)
                entity.unread = cursor.getInt(unreadIndex) != 0
                entity.recallTimeMillis = cursor.getLong(recallTimeMillisIndex)
                entity.avatarPath = cursor.getString(avatarPathIndex)
                entity.userName = cursor.getString(userNameIndex)
                entity.chatId = cursor.getLong(chatIdIndex)
                media.add(entity)
            }
        } finally {
            cursor.close()
            query.release()
        }
        // Runs after the cursor is closed, so each update is a separate DAO call and the read
        // cursor is not held open while the updates run.
        for (entity in media) {
            AppDatabase.getDatabase(RecoveryApp.instance).mediaDao().updateMedia(entity)
        }

        //2.按类型并行进行文件比较
        val imagesDelayedJob = async {
            // Kind code 1 goes with the images path and directory; the other compareFolder jobs
            // pair 2, 32, 64 and 16 with their own path and directory.
            withContext(Dispatchers.IO) { DeletedMediaCenter.INSTANCE.compareFolder(1, StoragePaths.imagesPath, StoragePaths.imagesDir) }
            val q = mutableListOf<MediaEntity>()
            DeletedMediaCenter.mediaListener?.onMediaLoaded(1, 0, 0, q)
        }

        val videosDelayedJob = async {
            withContext(Dispatchers.IO) { DeletedMediaCenter.INSTANCE.compareFolder(2, StoragePaths.videoPath, StoragePaths.videoDir) }
            val q = mutableListOf<MediaEntity>()
            DeletedMediaCenter.mediaListener?.onMediaLoaded(2, 0, 0, q)
        }

        val audiosDelayedJob = async {
            // Audio and music use their own coroutine classes instead of compareFolder, and they
            // report codes 4 and 8.
            withContext(Dispatchers.IO) { CompareAudioCoroutine(null).invokeSuspend(Unit) }
            val q = mutableListOf<MediaEntity>()
            DeletedMediaCenter.mediaListener?.onMediaLoaded(4, 0, 0, q)
        }

        val stickersDelayedJob = async {
            withContext(Dispatchers.IO) { DeletedMediaCenter.INSTANCE.compareFolder(32, StoragePaths.stickersPath, StoragePaths.stickersDir) }
            val q = mutableListOf<MediaEntity>()
            DeletedMediaCenter.mediaListener?.onMediaLoaded(32, 0, 0, q)
        }

        val gifsDelayedJob = async {
            withContext(Dispatchers.IO) { DeletedMediaCenter.INSTANCE.compareFolder(64, StoragePaths.gifsPath, StoragePaths.gifsDir) }
            val q = mutableListOf<MediaEntity>()
            DeletedMediaCenter.mediaListener?.onMediaLoaded(64, 0, 0, q)
        }

        val musicsDelayedJob = async {
            withContext(Dispatchers.IO) { CompareMusicCoroutine(null).invokeSuspend(Unit) }
            val q = mutableListOf<MediaEntity>()
            DeletedMediaCenter.mediaListener?.onMediaLoaded(8, 0, 0, q)
        }

        val docsDelayedJob = async {
            withContext(Dispatchers.IO) { DeletedMediaCenter.INSTANCE.compareFolder(16, StoragePaths.documentsPath, StoragePaths.documentsDir) }
            val q = mutableListOf<MediaEntity>()
            DeletedMediaCenter.mediaListener?.onMediaLoaded(16, 0, 0, q)
        }


        // await rethrows a failure from the images job, while join on the other jobs only waits.
        // Every job has finished once the last join returns.
        imagesDelayedJob.await()
        videosDelayedJob.join()
        audiosDelayedJob.join()
        stickersDelayedJob.join()
        gifsDelayedJob.join()
        musicsDelayedJob.join()
        docsDelayedJob.join()
        val q = mutableListOf<MediaEntity>()
        // This notice with code 4096 is sent only after all the per-kind notices have gone out.
        DeletedMediaCenter.mediaListener?.onMediaLoaded(4096, 0, 0, q)
        StoragePaths.initStarted.set(false)
        // Progress is reported with pathCounter, the same value the query used as its appType
        // filter.
        DeletedMediaCenter.listener?.onProgress(DeletedMediaCenter.pathCounter)
        System.currentTimeMillis()
    }
}
