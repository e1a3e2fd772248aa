package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * A launch screen: startSplashFlow loads the launch ad and goes on to the home screen after it, or without it.
 */
public interface SplashListener {
    void startSplashFlow();
}
