package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * After the home screen's entry ad (or at once without one): the home screen is already under it, so nothing
 * follows.
 */
public final class InterstitialCallback implements AdCloseCallback {
    @Override
    public void onAdClosed(boolean isAdShow) {
    }
}
