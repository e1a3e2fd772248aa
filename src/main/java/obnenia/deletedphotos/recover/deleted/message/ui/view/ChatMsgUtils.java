package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.renbevia.msg.photo.recovery.ui.activity.ChatMsgActivity;

/**
 * The conversation under the file details it opens: while they show, the rows beneath are not
 * marked read; once they are gone, the rows on screen are.
 */
public final class ChatMsgUtils {
    private ChatMsgUtils() {
    }

    public static void pauseReadTracking(ChatMsgActivity activity) {
        activity.setTrackingScroll(false);
    }

    public static void resumeReadTracking(ChatMsgActivity activity) {
        activity.setTrackingScroll(true);
        ChatMsgActivity.Companion.scrollUpdate(activity);
    }
}
