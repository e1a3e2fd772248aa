/*
 * A chat message click listener that fixes the message and its adapter position when it is built.
 * It passes them, along with the clicked view, to RvChatMsgAdapter.onMessageClick.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.adapter.RvChatMsgAdapter;

public final class VoiceBubbleClickListener implements View.OnClickListener {
    public final RvChatMsgAdapter adapter;
    public final ChatEntity chatMsg;
    public final int position;

    public VoiceBubbleClickListener(RvChatMsgAdapter rvChatMsgAdapter, ChatEntity chatEntity, int position) {
        this.adapter = rvChatMsgAdapter;
        this.chatMsg = chatEntity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.onMessageClick(chatMsg, position, view);
    }
}
