/*
 * Loads media results for a media type on the IO dispatcher and publishes them through LiveData.
 * It also toggles selection across those results and deletes a group of media while pruning the
 * displayed rows. queryData writes mediaResult, and deleteFiles edits group.rows; both do so while
 * holding lock. deleteFiles calls deleteSingle on the IO dispatcher for each MediaBean, then
 * publishes a DeleteState on the main thread listing every row it removed. deleteSingle either
 * restores a downloaded item to the normal list, or it detaches the media from its chat message,
 * may refresh the conversation's latest message, and deletes the file and its media row.
 */
package com.renbevia.msg.photo.recovery.ui.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.renbevia.msg.photo.recovery.RecoveryApp
import com.renbevia.msg.photo.recovery.data.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatDaoImpl
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatMessageDetector
import obnenia.deletedphotos.recover.deleted.message.ui.view.DateEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.DeleteState
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaBean
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaDataContinuation
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaGroup
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaListItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaRepository
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaResult
import obnenia.deletedphotos.recover.deleted.message.ui.view.PendingLoad
import obnenia.deletedphotos.recover.deleted.message.ui.view.StoragePaths
import obnenia.deletedphotos.recover.deleted.message.ui.view.UserDaoImpl
import obnenia.deletedphotos.recover.deleted.message.ui.view.UserEntity

class MediaViewModel : ViewModel() {

    /**
     * Passed into MediaDataContinuation on every load, so all loads go through this one instance.
     */
    val repository: MediaRepository = MediaRepository()

    /**
     * Shared monitor for writing mediaResult in queryData and for editing group.rows inside
     * deleteFiles, which run on the main and IO dispatchers respectively.
     */
    val lock = Object()
    /**
     * Null until the first queryData finishes; select does nothing while it is null.
     */
    @JvmField val mediaResult = MutableLiveData<MediaResult?>()
    /**
     * Receives one DeleteState per deleteFiles call, posted only after all the group's items are
     * handled.
     */
    var deleteState = MutableLiveData<DeleteState?>()

    var selectMode = false
    val pendingLoads = ArrayList<PendingLoad>()

    init {
        // Runs on every construction of this view model, so the flag is stored as true each time.
        AppUtils.saveBoolean(RecoveryApp.instance, "HAS_SHOW_DOWNLOAD_DIALOG", true)
    }

    /**
     * queryData launches its own coroutine, so this returns before any data has loaded.
     */
    fun updateFully(mediaType: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            queryData(true, mediaType)
        }
    }

    fun queryData(reload: Boolean, mediaType: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            // Builds the result on the IO dispatcher using the current StoragePaths.pathCounter.
            // The return value is cast to MediaResult.
            val result = withContext(Dispatchers.IO) { MediaDataContinuation(mediaType, repository, StoragePaths.pathCounter, null).invokeSuspend(Unit) as MediaResult }
            // The value is set on the main dispatcher, and holding lock keeps it from overlapping
            // the row edits in deleteFiles.
            synchronized(lock) {
                mediaResult.value = result
            }
        }
    }

    /**
     * Sets selected to state on every MediaBean and copies all other items, such as date headers,
     * unchanged. For example, with [header, bean(false), bean(true)], select(true) makes both
     * beans true.
     */
    fun select(state: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            mediaResult.value?.run {
                // This reads the same object that run exposes as this, so list is this result's
                // items.
                val list = mediaResult.value?.items
                val rows = ArrayList<MediaListItem>()
                list?.forEach {
                    if (it is MediaBean) {
                        if (it.selected != state) {
                            it.selected = state
                        }
                    }
                    rows.add(it)
                }
                // A new list is assigned and the same MediaResult is set again, so observers are
                // notified even though the beans were changed in place.
                items = rows
                mediaResult.value = this
            }
        }
    }

    /**
     * group.items holds the entries to delete, and group.rows holds the displayed rows. Entries
     * that are not MediaBean are skipped. The DeleteState carries every row removed from
     * group.rows, including emptied date headers.
     */
    fun deleteFiles(
        group: MediaGroup,
        mediaType: Int,
        isSingleItem: Boolean
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            // The state starts with status 4 and is switched to status 1 only after the IO block
            // completes.
            val state = DeleteState(4, false, mediaType, null, null, true, isSingleItem)
            withContext(Dispatchers.IO) {
                val items = group.items
                val rows = ArrayList<MediaListItem>()
                items?.forEachIndexed { index, it ->
                    if (it is MediaBean) {
                        val mediaEntity = it.mediaItem
                        // refreshUser is true only for the last index of items. With 3 items, only
                        // index 2 refreshes the conversation, and if that entry is not a
                        // MediaBean, no refresh happens.
                        deleteSingle(mediaEntity, index == items.size - 1)
                        synchronized(lock) {
                            // group.rows must be non-null here, or the !! throws a
                            // NullPointerException.
                            val iterator = group.rows!!.iterator()
                            val empty = ArrayList<DateEntity?>()
                            while (iterator.hasNext()) {
                                val media = iterator.next()
                                when (media) {
                                    is MediaBean -> {
                                        // The matching bean is removed and its date header's count
                                        // goes down by one. A header that reaches 0, such as one
                                        // that held a single bean, is recorded in empty.
                                        if (media == it) {
                                            iterator.remove()
                                            rows.add(it)
                                            media.dateHeader.count--
                                            if (media.dateHeader.count == 0) {
                                                empty.add(media.dateHeader)
                                            }
                                        }
                                    }
                                    else -> {
                                        // Every row that is not a MediaBean is cast to DateEntity,
                                        // so any other row type would throw here. Headers already
                                        // at count 0 are removed during this same pass.
                                        if ((media as DateEntity).count == 0) {
                                            rows.add(media)
                                            iterator.remove()
                                        }
                                    }
                                }
                            }
                            // Date headers left without media are removed in a single pass
                            val iter = group.rows!!.iterator()
                            // Headers recorded as empty are found by equality, added to rows and
                            // removed from group.rows.
                            empty.forEach { date ->
                                while (iter.hasNext()) {
                                    val media = iter.next()
                                    if (media == date) {
                                        rows.add(media)
                                        iter.remove()
                                    }
                                }
                            }
                        }
                    }
                }
                // These are set only after every item has been processed, so observers never see a
                // partial list.
                state.status = 1
                state.rows = rows
            }
            // Posted on the main dispatcher after the IO work returns.
            deleteState.value = state
        }
    }

    /**
     * Runs blocking database calls, which is why deleteFiles calls it inside its Dispatchers.IO
     * block.
     */
    fun deleteSingle(mediaEntity: MediaEntity, refreshUser: Boolean) {
        // A file saved as downloaded is kept: it only leaves the list of deleted media. Its file
        // and row stay.
        if (mediaEntity.downloadSuc) {
            mediaEntity.deleted = false
            AppDatabase.getDatabase(RecoveryApp.instance).run {
                mediaDao().updateMedia(mediaEntity)
                mediaDao().findMedia(mediaEntity.originAbsPath, mediaEntity.fileType, StoragePaths.pathCounter)
            }
        } else {
            // Load the chat message that references this media
            val chatDaoImpl = AppDatabase.getDatabase(RecoveryApp.instance).chatDao() as ChatDaoImpl
            // One argument slot, bound to the media's chatId on the next line.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM chat WHERE id = ?", 1)
            query.bindLong(1, mediaEntity.chatId)
            // Room throws here if this thread is inside a suspending transaction.
            chatDaoImpl.database.assertNotSuspendingTransaction()
            val cursor = DBUtil.query(chatDaoImpl.database, query, false, null)
            // The finally block closes the cursor and releases the query even when
            // getColumnIndexOrThrow fails on a missing column.
            val ce = try {
                val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                val timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp")
                val userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName")
                val avatarPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarPath")
                val messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message")
                val hasWithdrawnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasWithdrawn")
                val hasReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasRead")
                val fromUserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromUser")
                val isGroupConversationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isGroupConversation")
                val appTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appType")
                val msgTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msgType")
                val mediaFilePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaFilePath")
                val mediaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaId")
                val durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration")
                val tagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag")
                // Only the first row is read, and the result is null when no chat has that id.
                if (cursor.moveToFirst()) {
                    val entity = ChatEntity()
                    entity.id = cursor.getLong(idIndex)
                    entity.timeStamp = cursor.getLong(timeStampIndex)
                    entity.userName = cursor.getString(userNameIndex)
                    entity.avatarPath = cursor.getString(avatarPathIndex)
                    entity.message = cursor.getString(messageIndex)
                    entity.hasWithdrawn = cursor.getInt(hasWithdrawnIndex) != 0
                    entity.hasRead = cursor.getInt(hasReadIndex) != 0
                    entity.fromUser = cursor.getString(fromUserIndex)
                    entity.isGroupConversation = cursor.getInt(isGroupConversationIndex) != 0
                    entity.appType = cursor.getInt(appTypeIndex)
                    entity.msgType = cursor.getInt(msgTypeIndex)
                    entity.mediaFilePath = cursor.getString(mediaFilePathIndex)
                    entity.mediaId = cursor.getLong(mediaIdIndex)
                    entity.duration = cursor.getLong(durationIndex)
                    entity.tag = cursor.getString(tagIndex)
                    entity
                } else {
                    null
                }
            } finally {
                cursor.close()
                query.release()
            }
            // The chat row is written back with its media fields cleared before the file is
            // removed. When no chat row exists, only the file and the media row are deleted.
            ce?.run {
                mediaFilePath = ""
                mediaId = -2L
                AppDatabase.getDatabase(RecoveryApp.instance).chatDao().update(this)
                if (refreshUser) {
                    // Find the conversation's user to refresh its latest message
                    val userDaoImpl = AppDatabase.getDatabase(RecoveryApp.instance).userDao() as UserDaoImpl
                    val name = this.userName
                    // LIKE with the raw name acts as a pattern, so % or _ in a name work as
                    // wildcards. LIMIT 1 keeps the first match.
                    val userQuery = RoomSQLiteQuery.acquire(
                        "SELECT * FROM user WHERE userName LIKE ? AND appType = ? LIMIT 1",
                        2
                    )
                    // When the name is null, NULL is bound, and LIKE NULL matches no row, so user
                    // stays null and no refresh happens.
                    if (name == null) {
                        userQuery.bindNull(1)
                    } else {
                        userQuery.bindString(1, name)
                    }
                    // The appType column is compared against StoragePaths.pathCounter, the same
                    // value used for loading and for findMedia.
                    userQuery.bindLong(2, StoragePaths.pathCounter.toLong())
                    userDaoImpl.database.assertNotSuspendingTransaction()
                    val userCursor = DBUtil.query(userDaoImpl.database, userQuery, false, null)
                    val user = try {
                        val userNameIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "userName")
                        val avatarPathIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "avatarPath")
                        val tagIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "tag")
                        val modifyTimeIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "modifyTime")
                        val lastMsgIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "lastMsg")
                        val latestMsgUpdateTimeMillisIndex =
                            CursorUtil.getColumnIndexOrThrow(userCursor, "latestMsgUpdateTimeMillis")
                        val unreadCountIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "unreadCount")
                        val notificationMsgCountIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "notificationMsgCount")
                        val tempMsgIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "tempMsg")
                        val isGroupIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "isGroup")
                        val appTypeIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "appType")
                        val totalMsgCountIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "totalMsgCount")
                        val avatarUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "avatarUpdateTime")
                        if (userCursor.moveToFirst()) {
                            val entity = UserEntity(userCursor.getString(userNameIndex))
                            entity.avatarPath = userCursor.getString(avatarPathIndex)
                            entity.tag = userCursor.getString(tagIndex)
                            entity.modifyTime = userCursor.getLong(modifyTimeIndex)
                            entity.lastMsg = userCursor.getString(lastMsgIndex)
                            entity.latestMsgUpdateTimeMillis = userCursor.getLong(latestMsgUpdateTimeMillisIndex)
                            entity.unreadCount = userCursor.getInt(unreadCountIndex)
                            entity.notificationMsgCount = userCursor.getInt(notificationMsgCountIndex)
                            entity.tempMsg = userCursor.getString(tempMsgIndex)
                            entity.isGroup = userCursor.getInt(isGroupIndex) != 0
                            entity.appType = userCursor.getInt(appTypeIndex)
                            entity.totalMsgCount = userCursor.getLong(totalMsgCountIndex)
                            entity.avatarUpdateTime = userCursor.getLong(avatarUpdateTimeIndex)
                            entity
                        } else {
                            null
                        }
                    } finally {
                        userCursor.close()
                        userQuery.release()
                    }
                    // The latest message is refreshed only when a matching user row was found.
                    if (user != null) {
                        ChatMessageDetector.refreshLatestMessage(RecoveryApp.instance, user)
                    }
                }
            }
            // The file and the media row are deleted whether or not a chat row was found.
            AppUtils.deleteFile(mediaEntity.absolutePath)
            AppDatabase.getDatabase(RecoveryApp.instance).mediaDao().deleteMedia(mediaEntity)
        }
    }
}
