package obnenia.deletedphotos.recover.deleted.message.ui.view

import com.renbevia.msg.photo.recovery.ui.activity.ChatMsgActivity

/**
 * Finds the row of the first of these messages among the conversation's rows (-1 when it has none),
 * under the activity's lock so a reload cannot swap the rows meanwhile.
 */
fun loadRows(activity: ChatMsgActivity, chatDataList: List<ChatEntity?>, holder: RowIndexHolder) {
    val first = chatDataList.first()?.id
    synchronized(activity.lock) {
        holder.index = activity.chatRows.indexOfFirst { it.type != 100 && it.entity?.id == first }
    }
}
