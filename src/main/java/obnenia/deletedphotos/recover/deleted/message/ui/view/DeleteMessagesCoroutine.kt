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
        // Throws before any deletion if no user is set. The value is read on the main thread
        // before switching to IO.
        val user = this@deleteMessages.user!!
        withContext(Dispatchers.IO) {
            for (chat in messages) {
                // message types that carry a media file
                if (chat.type == 1 || chat.type == 2 || chat.type == 4 || chat.type == 8 || chat.type == 16 || chat.type == 32 || chat.type == 64) {
                    // Rows with empty content skip the media lookup, but the chat row itself is
                    // always deleted.
                    if (chat.content.isNotEmpty()) {
                        isDeleting = true
                        val media = AppDatabase.getDatabase(this@deleteMessages).mediaDao()
                            .findById(chat.mediaId)
                        if (media != null) {
                            obnenia.deletedphotos.recover.deleted.message.ui.view.deleteFile(media.path)

                            AppDatabase.getDatabase(RecoveryApp.getInstance()).mediaDao().insert(media)
                        }
                    }
                }
                AppDatabase.getDatabase(this@deleteMessages).chatDao().delete(chat)

            }
            // Runs once after the loop, so the latest message is taken from the rows that remain.
            ChatMessageDetector.refreshLatestMessage(this@deleteMessages, user)
        }
        // The UI reset waits until every row is deleted.
        withContext(Dispatchers.Main) {
            hideProgress()

            listState = 0
            refreshMessages()

        }
    }
}
