/*
 * On a failed file open, shows the activity's third_apps_tips string as a toast and ignores the
 * error message; success does nothing.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.ui.activity.ChatMsgActivity;

public final class ChatMsgCallback extends AppUtils.FileOpenCallback {

    public final ChatMsgActivity activity;

    public ChatMsgCallback(ChatMsgActivity chatMsgActivity) {
        activity = chatMsgActivity;
    }

    @Override
    public void onError(String message) {
        ToastUtils.show(activity.getString(R.string.third_apps_tips));
    }

    @Override
    public void onSuccess() {}
}
