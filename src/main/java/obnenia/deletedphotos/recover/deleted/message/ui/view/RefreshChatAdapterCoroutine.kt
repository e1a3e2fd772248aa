/*
 * Called on the main thread by updateChatMsg after loadChatList: copies chatRows into the adapter,
 * scrolls to the newest row if the list was at the bottom, and logs an event.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import com.renbevia.msg.photo.recovery.ui.activity.ChatMsgActivity

suspend fun refreshChatAdapter(
    activity: ChatMsgActivity, scrollToEnd: Boolean, flagHolder: FlagHolder,
    detectRecall: Boolean
)
{
    activity.adapter?.let { adapter ->
        val newItems = activity.chatRows
        val currentItems = adapter.items

        if (newItems != null) {
            // Rows are compared element by element, so an unchanged list triggers no redraw.
            if (!currentItems.toTypedArray().contentEquals(newItems.toTypedArray())) {
                currentItems.clear()
                currentItems.addAll(newItems)
                adapter.notifyDataSetChanged()
            }
        } else {
            currentItems.clear()
            adapter.notifyDataSetChanged()
        }
    }

    ChatMsgActivity.updateAdapterData(activity, activity.chatRows)


    if (scrollToEnd) {
        // Set by loadChatList when the last row was visible before the rebuild.
        if (flagHolder.flag) {
            ChatMsgActivity.bindingOf(activity).rvMsg.scrollToPosition(activity.chatRows.size - 1)
        }
    }

    if (detectRecall) {
        Analytics.logEvent("show_msg", "all")
    }
}
