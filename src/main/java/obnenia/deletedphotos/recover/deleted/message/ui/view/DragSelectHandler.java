package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.renbevia.msg.photo.recovery.adapter.RvChatUserAdapter;
import com.renbevia.msg.photo.recovery.ui.fragment.ChatUserFragment;

/**
 * Applies a drag over the chat list: the chats from the one the drag started on to the one it ended
 * on are selected.
 */
public final class DragSelectHandler {
    public final ChatUserFragment fragment;

    public DragSelectHandler(ChatUserFragment fragment) {
        this.fragment = fragment;
    }

    public void selectRange(int from, int to) {
        RvChatUserAdapter adapter = fragment.getAdapter();
        if (adapter != null && adapter.isSelectMode()) {
            adapter.selectRange(from, to);
        }
    }
}
