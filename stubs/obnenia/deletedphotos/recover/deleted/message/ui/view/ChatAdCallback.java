// Stand-in for the in-house ad SDK (not the real library): the banner event callback the chat screen hands its
// banner view. The stand-in banner never loads, so nothing calls it.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;

public final class ChatAdCallback {
    public final Activity activity;

    public ChatAdCallback(Activity activity) {
        this.activity = activity;
    }
}
