/*
 * Forwards a click on one chat message row to the adapter's item click listener, passing the row
 * position, the clicked view and the message entity captured at construction. The listener is read
 * from the adapter at click time, so a listener set after binding still receives the click; when
 * it is null the click is ignored.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.adapter.RvChatMsgAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ChatMsgClickListener implements View.OnClickListener {
    public ChatMsgClickListener(RvChatMsgAdapter rvChatMsgAdapter, int position, ChatEntity chatEntity) {
        this.adapter = rvChatMsgAdapter;
        this.position = position;
        this.chatMsg = chatEntity;
    }

    public final RvChatMsgAdapter adapter;
    public final int position;
    public final ChatEntity chatMsg;

    @Override
    public final void onClick(View view) {
        RvChatMsgAdapter rvChatMsgAdapter = this.adapter;
        int position = this.position;
        ChatEntity chatEntity = this.chatMsg;
        Intrinsics.checkNotNullParameter(rvChatMsgAdapter, "this$0");
        Intrinsics.checkNotNullParameter(chatEntity, "$chatMsg");
        RvChatMsgAdapter.ItemClickListener itemClickListener = rvChatMsgAdapter.itemClickListener;
        if (itemClickListener != null) {
            Intrinsics.checkNotNull(view);
            itemClickListener.onItemClick(position, view, chatEntity);
        }
    }
}
