package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.lifecycle.lifecycleScope
import com.renbevia.msg.photo.recovery.ui.fragment.ChatUserFragment
import kotlinx.coroutines.launch

/**
 * The confirm dialog of the chat list's delete: on confirm the selected chats go, with their
 * messages and kept media; cancel leaves everything as it is.
 */
class ChatDeleteCallback(private val fragment: ChatUserFragment) : ResultCallback {
    override fun onConfirm(list: String) {
        fragment.lifecycleScope.launch { fragment.deleteFiles() }
    }

    override fun onCancel() {
    }
}
