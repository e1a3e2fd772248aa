/*
 * Rebuilds the chat screen's row list for one user from the Room database and records summary
 * state on the activity. loadChatList reads the user's messages and filters them by the activity's
 * filter mode. It can refresh the user's last message through getNewerMessages. Then, under
 * activity.lock, it turns the kept messages into rows, with a date-header row of type 100 before
 * each run of messages that share the same formatted time. It also saves the user record, sets
 * messageCount, messageTotal and hasUnread, and leaves in the FlagHolder whether the last row was
 * visible, for the caller's later scroll.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.renbevia.msg.photo.recovery.RecoveryApp
import com.renbevia.msg.photo.recovery.data.database.AppDatabase
import com.renbevia.msg.photo.recovery.ui.activity.ChatMsgActivity

/**
 * Blocking; updateChatMsg calls it on Dispatchers.IO and reads chatRows and flagHolder only after
 * it returns.
 */
fun loadChatList(
    activity:ChatMsgActivity,
    latestUserEntity: UserEntity,
    detectRecall: Boolean,
    scrollToEnd: Boolean,
    flagHolder: FlagHolder
)
{

    var containsWithdrawn = false

    // Mode 1 keeps text messages (msgType 0) plus withdrawn ones of any type; every other mode
    // keeps only withdrawn messages.
    val chatList: ArrayList<ChatEntity> = if (activity.filterMode == 1) {
        val list = AppDatabase.getDatabase(RecoveryApp.getInstance()).chatDao()
            .findByUser(
                latestUserEntity.userName,
                StoragePaths.pathCounter
            )
        ArrayList<ChatEntity>().apply {
            for (entity in list) {
                // Latches to true at the first withdrawn message among all fetched rows, not just
                // the kept ones.
                if (!containsWithdrawn) {
                    containsWithdrawn = entity.hasWithdrawn
                }
                if (entity.msgType == 0 || entity.hasWithdrawn) {
                    add(entity)
                }
            }
        }
    } else {
        // Only the mode 1 branch sets containsWithdrawn, so in this mode it stays false and the
        // recall check below changes nothing.
        val list = AppDatabase.getDatabase(RecoveryApp.getInstance()).chatDao()
            .findByUser(
                latestUserEntity.userName,
                StoragePaths.pathCounter
            )
        ArrayList<ChatEntity>().apply {
            for (entity in list) {
                if (entity.hasWithdrawn) {
                    add(entity)
                }
            }
        }
    }

    // detectRecallMsg is shared by all ChatMsgActivity instances. Once true it is not re-checked,
    // and the preference is written only when a withdrawn message was found.
    if (detectRecall && !ChatMsgActivity.detectRecallMsg) {
        ChatMsgActivity.detectRecallMsg = containsWithdrawn
        if (containsWithdrawn) {
            val editor = AppUtils.getPreferencesEditor(activity)
            editor.putBoolean("DETECT_RECALL_MSG", true)
            editor.commit()
        }
    }

    // A separate count query, so messageCount counts the user's messages before filtering, while
    // messageTotal below is the filtered count.
    activity.messageCount =
        AppDatabase.getDatabase(RecoveryApp.getInstance()).chatDao().countByUser(
            latestUserEntity.userName,
            StoragePaths.pathCounter
        )

    if (scrollToEnd) {
        val layoutManager = ChatMsgActivity.bindingOf(activity).rvMsg.layoutManager as LinearLayoutManager
        // Records whether the last row was visible before chatRows is rebuilt; with 20 rows and
        // position 19 visible the flag is true, and refreshChatAdapter later scrolls to the new
        // end.
        flagHolder.flag = layoutManager.findLastVisibleItemPosition() == activity.chatRows.size - 1
        // Fetches only messages stored after the user's recorded latest update time.
        val newerMessages = getNewerMessages(
            AppDatabase.getDatabase(activity),
            latestUserEntity.userName,
            StoragePaths.pathCounter,
            latestUserEntity.latestMsgUpdateTimeMillis
        )

        // Newest message that is either a text message or a withdrawn one
        var lastMessage: String? = null
        var lastTimeStamp = 0L
        // Scans from the last returned row backwards and stops at the first text or withdrawn
        // message; if none qualifies, the user's last message and its time stay unchanged.
        for (i in newerMessages.size - 1 downTo 0) {
            val entity = newerMessages[i]
            if (entity.msgType == 0 || entity.hasWithdrawn) {
                lastMessage = entity.message
                lastTimeStamp = entity.timeStamp
                break
            }
        }
        if (lastMessage != null) {
            latestUserEntity.lastMsg = lastMessage
            latestUserEntity.latestMsgUpdateTimeMillis = lastTimeStamp
        }
    }


    // chatRows is cleared and rebuilt in one block under lock, so code that takes the same
    // lock never sees a partial list.
    synchronized(activity.lock) {
        // updateChatMsg passes activity.userEntity as latestUserEntity, so unless it has been
        // replaced since, this is the same object and the lastMsg update above is saved by
        // insertUser.
        val userEntity = activity.userEntity!!
        activity.messageTotal = chatList.size

        activity.chatRows.clear()

        userEntity.totalMsgCount = activity.messageCount

        AppDatabase.getDatabase(activity).userDao().insertUser(userEntity)

        var containsUnread = false

        // Each message yields one row, preceded by a header row whenever its formatted time
        // differs from the previous row's text; messages A and B formatting alike and C
        // differently give header, A, B, header, C.
        for (chatEntity in chatList) {
            if (!chatEntity.hasRead) {
                containsUnread = true
            }
            // The time!! uses below require TimeFormatter.format to return non-null for every
            // timestamp.
            val time = TimeFormatter.format(chatEntity.timeStamp)

            // Rows of type 100 are the date headers
            if (activity.chatRows.isEmpty()) {
                activity.chatRows.add(
                    ChatRow(
                        100,
                        chatEntity.timeStamp,
                        time!!,
                        chatEntity
                    )
                )
                activity.chatRows.add(
                    ChatRow(
                        chatEntity.msgType,
                        chatEntity.timeStamp,
                        time,
                        chatEntity
                    )
                )
            } else {

                val lastIndex = activity.chatRows.size - 1
                if (lastIndex >= 0 && lastIndex < activity.chatRows.size) {
                    val lastChatRow =
                        activity.chatRows[lastIndex]

                    // Message rows carry the same text as their header, so matching the last row's
                    // text means this message falls under the current header.
                    if (lastChatRow.text == time) {
                        activity.chatRows.add(
                            ChatRow(
                                chatEntity.msgType,
                                chatEntity.timeStamp,
                                time!!,
                                chatEntity
                            )
                        )
                    } else {
                        activity.chatRows.add(
                            ChatRow(
                                100,
                                chatEntity.timeStamp,
                                time!!,
                                chatEntity
                            )
                        )
                        activity.chatRows.add(
                            ChatRow(
                                chatEntity.msgType,
                                chatEntity.timeStamp,
                                time,
                                chatEntity
                            )
                        )
                    }
                }
            }
        }

        // True if any kept message has hasRead false; an empty list leaves it false and chatRows
        // empty.
        activity.hasUnread = containsUnread
    }
}

/**
 * Runs a hand-written Room query for one user's chat rows of the given appType newer than
 * timeStamp, mapped into ChatEntity objects. userName is bound as a LIKE pattern, so any % or _ in
 * it act as wildcards.
 */
private fun getNewerMessages(
    database: AppDatabase,
    userName: String?,
    appType: Int,
    timeStamp: Long
): ArrayList<ChatEntity> {
    val query = RoomSQLiteQuery.acquire(
        "SELECT * FROM chat WHERE userName LIKE ? AND appType = ? AND timeStamp > ?",
        3
    )
    // A null name binds SQL NULL, and LIKE NULL matches no row, so the result is then empty.
    if (userName == null) {
        query.bindNull(1)
    } else {
        query.bindString(1, userName)
    }
    query.bindLong(2, appType.toLong())
    query.bindLong(3, timeStamp)
    // Room's check that this blocking query is not run inside a suspending transaction on this
    // thread.
    database.assertNotSuspendingTransaction()
    val cursor = DBUtil.query(database, query, false, null)
    try {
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
        val result = ArrayList<ChatEntity>(cursor.count)
        while (cursor.moveToNext()) {
            val entity = ChatEntity()
            entity.id = cursor.getLong(idIndex)
            entity.timeStamp = cursor.getLong(timeStampIndex)
            entity.userName = cursor.getString(userNameIndex)
            entity.avatarPath = cursor.getString(avatarPathIndex)
            entity.message = cursor.getString(messageIndex)
            // Boolean columns are stored as integers; any nonzero value reads as true.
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
            result.add(entity)
        }
        return result
    } finally {
        // Closes the cursor and returns the query to Room's pool even if mapping throws, so the
        // query object must not be used after release.
        cursor.close()
        query.release()
    }
}
