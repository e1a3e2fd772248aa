// Stand-in for the in-house ad SDK (not the real library): the full-screen dialog shown behind an app-open ad (the config's overlay layout).
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;
import android.app.Dialog;

public class AppOpenOverlayDialog extends Dialog {
    public AppOpenOverlayDialog(AppOpenCallback callback, Activity activity, int theme) {
        super(activity, theme);
        setContentView(callback.manager.getConfig().overlayLayout);
    }
}
