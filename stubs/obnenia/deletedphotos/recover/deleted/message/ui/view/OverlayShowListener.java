// Stand-in for the in-house ad SDK (not the real library): told when the app-open overlay dialog shows.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.DialogInterface;

public class OverlayShowListener implements DialogInterface.OnShowListener {
    public final AppOpenCallback callback;

    public OverlayShowListener(AppOpenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onShow(DialogInterface dialog) {
    }
}
