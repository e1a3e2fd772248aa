/*
 * Binds one chat message and its adapter position to a click handler. While the adapter is in
 * selection mode, a click goes to onMessageClick; otherwise it is forwarded to the adapter's item
 * click listener.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.adapter.RvChatMsgAdapter;

public final class VideoBubbleClickListener implements View.OnClickListener {
    public final RvChatMsgAdapter adapter;
    public final ChatEntity chatMsg;
    public final int position;

    public VideoBubbleClickListener(RvChatMsgAdapter adapter, ChatEntity chatMsg, int position) {
        this.adapter = adapter;
        this.chatMsg = chatMsg;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.selectionMode) {
            adapter.onMessageClick(chatMsg, position, view);
            return;
        }

        // When no item listener is registered, a click outside selection mode does nothing.
        RvChatMsgAdapter.ItemClickListener itemClickListener = adapter.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, view, chatMsg);
        }
    }
}
