/*
 * Opens the instruction screen from a fragment click, logging an analytics event first.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;
import android.view.View;

import com.renbevia.msg.photo.recovery.ui.activity.InstructionActivity;
import com.renbevia.msg.photo.recovery.ui.fragment.ChatUserFragment;

public final class InstructionClickListener implements View.OnClickListener {

    public final ChatUserFragment fragment;

    public InstructionClickListener(ChatUserFragment chatUserFragment) {
        this.fragment = chatUserFragment;
    }

    @Override
    public final void onClick(View view) {
        Activity mActivity = fragment.getActivity();
        // getActivity returns null when the fragment is not attached, so the click then does
        // nothing instead of starting from a null context.
        if (mActivity == null) {
            return;
        }
        Analytics.logEvent("click_how", "delete_empty");
        mActivity.startActivity(InstructionActivity.createIntent(mActivity));
    }
}
