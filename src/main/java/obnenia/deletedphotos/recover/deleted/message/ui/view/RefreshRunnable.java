package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.renbevia.msg.photo.recovery.ui.activity.HomeActivity;

/**
 * Run on the main thread after a scan of another app type ended: the media tab reloads all types of the
 * current one.
 */
public final class RefreshRunnable implements Runnable {
    public final HomeActivity activity;

    public RefreshRunnable(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void run() {
        activity.selectAllMediaTypes();
    }
}
