/*
 * Marks a range of loaded chat rows as read in the database and posts a message to the activity's
 * UI handler for each row it changes.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.os.Message
import com.renbevia.msg.photo.recovery.RecoveryApp
import com.renbevia.msg.photo.recovery.data.database.AppDatabase
import com.renbevia.msg.photo.recovery.ui.activity.ChatMsgActivity
import kotlinx.coroutines.withContext

/**
 * Marks rows i through i2 inclusive as read, holding lock for the whole range so other users of
 * chatRows see no half-updated range.
 */
suspend fun ChatMsgActivity.updateMsgUnreadState(i: Int, i2: Int) {
    withContext<Unit>(kotlinx.coroutines.Dispatchers.IO) {
        synchronized(this@updateMsgUnreadState.lock) {
            // An empty list, an index out of range, or i greater than i2 makes the call do
            // nothing. For example, i=2 and i2=4 with 5 rows visits indices 2, 3 and 4.
            if (this@updateMsgUnreadState.chatRows.size > 0 && i >= 0 && i < this@updateMsgUnreadState.chatRows.size && i2 >= 0 && i2 < this@updateMsgUnreadState.chatRows.size && i <= i2) {
                var index = i
                while (true) {
                    val row = this@updateMsgUnreadState.chatRows[index]
                    // Rows whose viewType is 100 are neither updated nor reported.
                    if (row.viewType != 100) {
                        val entity = row.entity
                        // Rows already read are skipped, so repeating a range sends no duplicate
                        // updates.
                        if (entity != null && !entity.hasRead) {
                            entity.hasRead = true
                            AppDatabase.getDatabase(RecoveryApp.instance).chatDao().update(entity)
                            // Tell the handler which row was marked as read
                            val message = Message.obtain()
                            message.what = 1
                            message.arg1 = index
                            this@updateMsgUnreadState.uiHandler.sendMessage(message)
                        }
                    }
                    // Returning from withContext after handling i2 also releases the lock.
                    if (index == i2) {
                        return@withContext
                    } else {
                        index++
                    }
                }
            }
        }
    }
}
