/*
 * Reloads a chat's rows on the IO dispatcher, then pushes them to the adapter on the main thread,
 * with a FlagHolder carrying whether the list was at the bottom between the two steps.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import com.renbevia.msg.photo.recovery.ui.activity.ChatMsgActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateChatMsg(activity: ChatMsgActivity, detectRecall: Boolean, scrollToEnd: Boolean) {
    val userEntity = activity.userEntity!!
    val flagHolder = FlagHolder()

    // Switch to Dispatchers.IO for background tasks like database operations
    withContext(Dispatchers.IO) {
        loadChatList(activity, userEntity, detectRecall, scrollToEnd, flagHolder)
    }

    withContext(Dispatchers.Main) {
        refreshChatAdapter(activity, scrollToEnd, flagHolder, detectRecall)
    }

    // Posted so it runs after the list has laid out the new rows.
    ChatMsgActivity.bindingOf(activity).rvMsg.post { ChatMsgActivity.onPostLayout(activity) }
}
