/*
 * Click listener that asks the host activity of a chat-user fragment to open notification access
 * settings, ignoring the click when the fragment has no activity or the activity does not
 * implement SelectionCallback.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.renbevia.msg.photo.recovery.ui.fragment.ChatUserFragment;

public final class ChatUserClickListener implements View.OnClickListener {
    public final ChatUserFragment fragment;

    public ChatUserClickListener(ChatUserFragment chatUserFragment) {
        this.fragment = chatUserFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        // getActivity() returns null while the fragment is detached, so such clicks do nothing.
        if (activity == null) {
            return;
        }
        if (activity instanceof SelectionCallback) {
            ((SelectionCallback) activity).openNotificationAccessSettings();
        }
    }
}
