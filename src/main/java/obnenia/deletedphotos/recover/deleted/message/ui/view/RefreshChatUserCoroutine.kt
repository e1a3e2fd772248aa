package obnenia.deletedphotos.recover.deleted.message.ui.view

import com.renbevia.msg.photo.recovery.RecoveryApp
import com.renbevia.msg.photo.recovery.data.database.AppDatabase
import com.renbevia.msg.photo.recovery.ui.fragment.ChatUserFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A message of another app came in: the list (of the app shown) stays as it is, and only the
 * deleted-message badges of the three apps are brought up to date.
 */
suspend fun refreshChatUserCoroutine(fragment: ChatUserFragment) {
    val dao = AppDatabase.getDatabase(RecoveryApp.getInstance()).userDao()
    val counts = withContext(Dispatchers.IO) { IntArray(3) { dao.countUnread(it) } }
    withContext(Dispatchers.Main) {
        val host = fragment.activity as? SelectionCallback ?: return@withContext
        counts.forEachIndexed { appType, count -> host.updateUnreadBadge(appType, count) }
    }
}
