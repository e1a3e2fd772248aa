package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.renbevia.msg.photo.recovery.adapter.RvChatUserAdapter;
import com.renbevia.msg.photo.recovery.ui.activity.ChatMsgActivity;
import com.renbevia.msg.photo.recovery.ui.fragment.ChatUserFragment;

/**
 * The rows of the chat list. A tap opens the conversation (request 66, the user as USER_ENTITY),
 * or in select mode selects or unselects the chat. A long press enters select mode with that chat
 * selected and starts a drag: the chats the finger then passes over are selected too.
 */
public final class ChatUserItemClickListener implements RvChatUserAdapter.ItemListener {
    public final ChatUserFragment fragment;

    public ChatUserItemClickListener(ChatUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, UserEntity user) {
        RvChatUserAdapter adapter = fragment.getAdapter();
        if (adapter == null) {
            return;
        }
        if (adapter.isSelectMode()) {
            adapter.toggleSelection(position);
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        ChatUserFragment.isReturningFromChatDetail = true;
        fragment.startActivityForResult(new Intent(activity, ChatMsgActivity.class).putExtra("USER_ENTITY", user), 66);
    }

    @Override
    public void onItemLongClick(int position, UserEntity user) {
        RvChatUserAdapter adapter = fragment.getAdapter();
        if (adapter == null) {
            return;
        }
        if (!adapter.isSelectMode()) {
            adapter.setSelectMode(true);
            adapter.notifyDataSetChanged();
            FragmentActivity activity = fragment.getActivity();
            if (activity instanceof SelectionCallback) {
                ((SelectionCallback) activity).onSelectModeChanged(true, true);
            }
        }
        if (!adapter.getSelectedItems().containsKey(user.userName)) {
            adapter.toggleSelection(position);
        }
        DragSelectCallback callback = fragment.getDragCallback();
        if (callback != null && fragment.getDragSelectListener() != null) {
            callback.startPosition = position;
            fragment.getDragSelectListener().active = true;
        }
    }
}
