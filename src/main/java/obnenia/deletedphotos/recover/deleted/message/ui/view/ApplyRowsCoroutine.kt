package obnenia.deletedphotos.recover.deleted.message.ui.view

import com.renbevia.msg.photo.recovery.ui.activity.ChatMsgActivity

/**
 * Brings the row that loadRows found to the top of the list; a message with no row leaves the list
 * where it is.
 */
fun applyRows(activity: ChatMsgActivity, holder: RowIndexHolder, chatDataList: List<ChatEntity?>) {
    if (holder.index >= 0 && chatDataList.isNotEmpty()) {
        activity.linearLayoutManager.scrollToPositionWithOffset(holder.index, 0)
    }
}
