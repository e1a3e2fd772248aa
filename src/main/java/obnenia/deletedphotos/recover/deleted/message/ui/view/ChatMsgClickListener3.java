/*
 * Routes a click on one chat message row either to the adapter's selection handling or to its item
 * click listener, passing along the row's message and position.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.adapter.RvChatMsgAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ChatMsgClickListener3 implements View.OnClickListener {
    public final RvChatMsgAdapter adapter;
    public final ChatEntity chatMsg;
    public final int position;

    public ChatMsgClickListener3(RvChatMsgAdapter adapter, ChatEntity chatMsg, int position) {
        this.adapter = adapter;
        this.chatMsg = chatMsg;
        this.position = position;
    }

    /**
     * Position is the value captured at construction; this class does not refresh it if rows move
     * afterwards.
     */
    @Override
    public final void onClick(View view) {

        RvChatMsgAdapter adapter = this.adapter;
        ChatEntity chatMsg = this.chatMsg;
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(chatMsg, "$chatMsg");

        // In selection mode the click goes only to onMessageClick, and the item listener is not
        // called.
        if (adapter.selectionMode) {
            Intrinsics.checkNotNull(view);
            adapter.onMessageClick(chatMsg, position, view);
            return;
        }

        RvChatMsgAdapter.ItemClickListener itemClickListener = adapter.itemClickListener;
        // When no listener is set, clicks outside selection mode are ignored; checkNotNull throws
        // if the view is null.
        if (itemClickListener != null) {
            Intrinsics.checkNotNull(view);
            itemClickListener.onItemClick(position, view, chatMsg);
        }

    }
}
