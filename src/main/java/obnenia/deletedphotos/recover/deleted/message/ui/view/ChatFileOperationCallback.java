package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.renbevia.msg.photo.recovery.bean.DisplayMediaFile;
import com.renbevia.msg.photo.recovery.ui.activity.ChatMsgActivity;

import kotlin.collections.CollectionsKt;

/**
 * The host of the file details opened from a conversation row: a file deleted there takes its
 * message along, as a delete from the row's menu does.
 */
public final class ChatFileOperationCallback extends MediaActionCallback {
    public final ChatMsgActivity activity;
    public final int position;

    public ChatFileOperationCallback(ChatMsgActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onItemSelected(int position, DisplayMediaFile file) {
    }

    @Override
    public void onFileDeleted(int position, DisplayMediaFile file) {
        ChatEntity entity = activity.mAdapter.items.get(this.position).entity;
        if (entity != null) {
            ChatMsgActivity.Companion.deleteMessages(activity, CollectionsKt.arrayListOf(entity));
        }
    }

    @Override
    public void onDetailsDismissed() {
    }
}
