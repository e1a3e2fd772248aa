package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.renbevia.msg.photo.recovery.ui.activity.ChatMsgActivity;

public final class ChatMsgViewCallbacks implements ViewLifecycleListener {
    public final ChatMsgActivity activity;

    @Override
    public void onDestroyView() {
        // The activity drops its detailsFragment reference before resumeReadTracking runs, so it holds no
        // reference to the destroyed view.
        activity.setDetailsFragment(null);
        ChatMsgUtils.resumeReadTracking(activity);
    }

    @Override
    public void onDismiss() {
        ChatMsgUtils.pauseReadTracking(this.activity);
    }

    public ChatMsgViewCallbacks(ChatMsgActivity chatMsgActivity) {
        this.activity = chatMsgActivity;
    }
}
