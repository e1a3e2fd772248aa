/*
 * Keeps the chat screen's select-all control in step with the selection. After each change it
 * marks select-all as selected exactly when the activity's selected count equals the count passed
 * in, and leaves it as it was when nothing is selected.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.renbevia.msg.photo.recovery.databinding.ActivityChatMsgBinding;
import com.renbevia.msg.photo.recovery.ui.activity.ChatMsgActivity;

public final class ChatSelectionListener implements SelectionListener {
    public final ChatMsgActivity activity;

    public ChatSelectionListener(ChatMsgActivity chatMsgActivity) {
        this.activity = chatMsgActivity;
    }

    @Override
    public void onSelectionChanged(int count) {
        if (activity.getSelectedCount() > 0) {
            ((ActivityChatMsgBinding) activity.getBinding()).selectAll.setSelected(activity.getSelectedCount() == count);
        }
    }
}
