package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;
import android.widget.PopupWindow;

import com.renbevia.msg.photo.recovery.ui.activity.ChatMsgActivity;

import java.io.File;

/**
 * The share item of a conversation row's more menu: closes the menu and offers the row's file to
 * other apps through its content URI.
 */
public final class ChatMsgShareClickListener implements View.OnClickListener {
    public final ChatMsgActivity activity;
    public final PopupWindow popupWindow;
    public final ChatEntity chatMsg;

    public ChatMsgShareClickListener(ChatMsgActivity activity, PopupWindow popupWindow, ChatEntity chatMsg) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.chatMsg = chatMsg;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
        AppUtils.shareFile(activity, new File(chatMsg.mediaFilePath));
    }
}
