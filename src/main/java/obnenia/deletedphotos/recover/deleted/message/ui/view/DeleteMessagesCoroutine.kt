/*
 * Deletes the given chat messages in a coroutine tied to the activity's lifecycle. On the IO
 * dispatcher, each message of a media type with non-empty text first loses its stored file and
 * media record. Its chat row is then deleted, and afterwards the user's latest message is
 * refreshed. Back on the main thread, the selection, mode and chat view are reset.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.lifecycle.lifecycleScope
import com.renbevia.msg.photo.recovery.RecoveryApp
import com.renbevia.msg.photo.recovery.data.database.AppDatabase
import com.renbevia.msg.photo.recovery.ui.activity.ChatMsgActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ChatMsgActivity.deleteMessages(messages: ArrayList<ChatEntity>) {
    lifecycleScope.launch {
        Analytics.logEvent("clear_data", "chat_detail")
        // Read before switching threads; the !! throws when userEntity is null, so nothing is
        // deleted.
        val user = this@deleteMessages.userEntity!!
        withContext(Dispatchers.IO) {
            for (chat in messages) {
                // message types that carry a media file
                if (chat.msgType == 1 || chat.msgType == 2 || chat.msgType == 4 || chat.msgType == 8 || chat.msgType == 16 || chat.msgType == 32 || chat.msgType == 64) {
                    if (chat.message.isNotEmpty()) {
                        // Set even when no media record matches mediaId.
                        hasMediaDeleted = true
                        val media = AppDatabase.getDatabase(this@deleteMessages).mediaDao()
                            .findMediaById(chat.mediaId)
                        if (media != null) {
                            AppUtils.deleteFile(media.absolutePath)

                            AppDatabase.getDatabase(RecoveryApp.getInstance()).mediaDao().deleteMedia(media)
                        }
                    }
                }
                // Runs for every message, media or not.
                AppDatabase.getDatabase(this@deleteMessages).chatDao().delete(chat)

            }
            // Placed after the loop so the refresh sees only the remaining rows.
            ChatMessageDetector.refreshLatestMessage(this@deleteMessages, user)
        }
        withContext(Dispatchers.Main) {
            clearSelection()

            setMode(0)
            ChatMsgActivity.refreshChat(this@deleteMessages)

        }
    }
}
