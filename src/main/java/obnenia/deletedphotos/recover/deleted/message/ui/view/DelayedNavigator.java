package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.os.Handler;

/**
 * Polls the launch ad from the splash: shows it once it has loaded, goes on without it once its load failed or
 * the splash time (timeoutMs from startTime) is up.
 */
public final class DelayedNavigator implements Runnable {
    static final long POLL_MS = 200L;

    public final SplashAdCallback callback;
    public final long startTime;
    public final long timeoutMs;
    public final Handler handler;

    public DelayedNavigator(SplashAdCallback callback, long startTime, long timeoutMs, Handler handler) {
        this.callback = callback;
        this.startTime = startTime;
        this.timeoutMs = timeoutMs;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (callback.isAdReady()) {
            callback.showAd();
        } else if (callback.hasFailed() || System.currentTimeMillis() - startTime >= timeoutMs) {
            callback.onNoAd();
        } else {
            handler.postDelayed(this, POLL_MS);
        }
    }
}
