package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;
import android.widget.PopupWindow;

import com.renbevia.msg.photo.recovery.ui.activity.ChatMsgActivity;

import kotlin.collections.CollectionsKt;

/**
 * On click, closes the popup and processes only the message it was opened for.
 */
public final class ChatMsgPopupClickListener implements View.OnClickListener {
    public final ChatMsgActivity activity;
    public final PopupWindow popupWindow;
    public final ChatEntity chatMsg;

    @Override
    public final void onClick(View view) {
        // Playback stops and the popup closes before the delete is confirmed.
        activity.getMediaPlayerManager().stopPlayback();
        popupWindow.dismiss();
        // The confirm dialog takes a list, so the single message goes in as a one-element list.
        activity.showDeleteConfirm(CollectionsKt.arrayListOf(chatMsg));
    }

    public ChatMsgPopupClickListener(ChatMsgActivity activity, PopupWindow popupWindow, ChatEntity chatMsg) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.chatMsg = chatMsg;
    }
}
