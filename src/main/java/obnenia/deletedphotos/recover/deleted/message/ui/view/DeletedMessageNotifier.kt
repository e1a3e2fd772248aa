package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.renbevia.msg.photo.recovery.R
import com.renbevia.msg.photo.recovery.RecoveryApp

/**
 * The link between the notification listener and the user: whether the listener is connected, and
 * the notification that tells of a deleted message, which opens the app on the chat's app type.
 */
object DeletedMessageNotifier {
    private const val CHANNEL_ID = "deleted_messages"
    private const val NOTIFICATION_ID = 1001

    /** Whether WANotificationListenerService is connected, so that WhatsApp's notifications reach the app. */
    @Volatile
    var listenerConnected = false
        private set

    /** Deleted messages told of since the user last looked at the chats. */
    private var deletedCount = 0

    /** The listener connected (or not); a chat given here is told of as deleted. */
    fun updateServiceState(context: Context, connected: Boolean, chat: ChatEntity?, appType: Int) {
        listenerConnected = connected
        if (chat != null) notifyChat(context, false, chat, appType)
    }

    /** The user looks at the chats: the deleted-message notification goes away. */
    fun refresh() {
        deletedCount = 0
        val manager = RecoveryApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(NOTIFICATION_ID)
    }

    /** Tells the user that the sender deleted chat; silent posts it without sound. */
    @JvmStatic
    fun notifyChat(context: Context, silent: Boolean, chat: ChatEntity, appType: Int) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.deleted_messages_channel), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        deletedCount++
        val chatName = chat.userName.removeSuffix("_wa4b").removeSuffix("_gbwa")
        val sender = if (chat.isGroupConversation && chat.fromUser.isNotEmpty()) chat.fromUser else chatName
        // The launcher (SplashActivity) goes on to the home screen of this app type.
        val intent = (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent())
            .putExtra("redirect_to", 1)
            .putExtra("app_type", appType)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE else 0)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_deleted)
            .setContentTitle(context.getString(R.string.media_deleted_message, sender))
            .setContentText(chat.message)
            .setSubText(chatName)
            .setNumber(deletedCount)
            .setSilent(silent)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, appType, intent, flags))
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }
}
