/*
 * Deletes the chat users selected in the fragment's adapter, their stored messages, and any media
 * files those messages point to, then refreshes the screen. Database and file deletion run on the
 * IO dispatcher, and the UI updates run afterwards on the main dispatcher. The isChanged flag is
 * set during the IO phase and decides whether a refresh event is sent at the end.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import com.renbevia.msg.photo.recovery.RecoveryApp
import com.renbevia.msg.photo.recovery.data.database.AppDatabase
import com.renbevia.msg.photo.recovery.ui.fragment.ChatUserFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatUserFragment.deleteFiles() {
    // The selection is copied into a new list before the thread switch.
    val selectedUsers = this.adapter!!.selectedItems.values.toList()
    // With nothing selected, only the search-visibility callback runs, and nothing is deleted or
    // refreshed.
    if (selectedUsers.size == 0) {
        val activity = this.activity
        if (activity is SelectionCallback) {
            activity.onSearchVisibilityChanged(false)
        }
        return
    }
    var isChanged = false
    if (this.activity == null) return
    withContext(Dispatchers.IO) {
        Analytics.logEvent("clear_data", "chat")
        for (chatUser in selectedUsers) {
            AppDatabase.getDatabase(
                this@deleteFiles.requireActivity()
            ).chatDao().findByUser(chatUser.userName, StoragePaths.pathCounter).forEach {
                val msgType = it.msgType
                // Message types with an attached media file
                if ((msgType == 1 || msgType == 2 || msgType == 4 || msgType == 8 || msgType == 16 || msgType == 32 || msgType == 64) && it.mediaFilePath.length > 0
                ) {
                    // The flag is set as soon as a message qualifies, even if no media record is
                    // found for it.
                    isChanged = true
                    val media = AppDatabase.getDatabase(
                        this@deleteFiles.requireActivity()
                    ).mediaDao().findMediaById(it.mediaId)
                    if (media != null) {
                        AppUtils.deleteFile(media.absolutePath)
                        AppDatabase.getDatabase(RecoveryApp.instance)
                            .mediaDao().deleteMedia(media)
                    }
                }
                // Every message row is deleted, with or without media, and the user row is deleted
                // only after all its messages.
                AppDatabase.getDatabase(
                    this@deleteFiles.requireActivity()
                ).chatDao().delete(it)
            }
            AppDatabase.getDatabase(this@deleteFiles.requireActivity()).userDao()
                .delete(chatUser)
        }
    }
    withContext(Dispatchers.Main) {
        val activity = this@deleteFiles.activity
        if (activity is SelectionCallback) {
            activity.onSearchVisibilityChanged(false)
        }
        this@deleteFiles.updateChatUser()
        if (isChanged) {
            this@deleteFiles.sendRefreshEvent()
        }
    }
}
