/*
 * Click handler bound to one chat row: on click it passes the row's position, the clicked view and
 * its chat item to the adapter's item click listener.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.adapter.RvChatMsgAdapter;

public final class DocsRootClickListener implements View.OnClickListener {
    public DocsRootClickListener(RvChatMsgAdapter rvChatMsgAdapter, int position, ChatEntity chatEntity) {
        this.adapter = rvChatMsgAdapter;
        this.position = position;
        this.chatMsg = chatEntity;
    }

    public final RvChatMsgAdapter adapter;
    public final int position;
    public final ChatEntity chatMsg;

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, not at bind time, so one set after binding still
        // gets the click; while it is null the click does nothing.
        RvChatMsgAdapter.ItemClickListener itemClickListener = adapter.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, view, chatMsg);
        }
    }
}
