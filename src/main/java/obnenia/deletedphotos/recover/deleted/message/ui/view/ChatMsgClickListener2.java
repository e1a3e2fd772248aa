/*
 * Click handler that stores an adapter, a chat message and its list position when it is created.
 * On click it passes all three, plus the clicked view, to the adapter's onMessageClick.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.adapter.RvChatMsgAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ChatMsgClickListener2 implements View.OnClickListener {
    public final RvChatMsgAdapter adapter;
    public final ChatEntity chatMsg;
    public final int position;

    public ChatMsgClickListener2(RvChatMsgAdapter rvChatMsgAdapter, ChatEntity chatEntity, int position) {
        this.adapter = rvChatMsgAdapter;
        this.chatMsg = chatEntity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        RvChatMsgAdapter adapter = this.adapter;
        ChatEntity chatMsg = this.chatMsg;
        int position = this.position;
        // These checks throw NullPointerException before anything is forwarded if the captured
        // adapter or message is null; position is a primitive and cannot be null.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(chatMsg, "$chatMsg");
        // The adapter receives the view as non-null, so a null view fails here rather than inside
        // onMessageClick.
        Intrinsics.checkNotNull(view);
        adapter.onMessageClick(chatMsg, position, view);
    }
}
