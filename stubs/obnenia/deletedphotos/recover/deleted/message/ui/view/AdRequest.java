// Stand-in for the in-house ad SDK (not the real library): a full-screen ad request with its loading dialog and timeout.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Dialog;

public final class AdRequest {
    public final AdPlacement adUnit;
    public final String placement;
    public final boolean showLoading;
    public Dialog loadingDialog;
    public long timeoutMs = 5000L;
    public int retryCount = 0;

    public AdRequest(AdPlacement adUnit, String placement, boolean showLoading) {
        this.adUnit = adUnit;
        this.placement = placement;
        this.showLoading = showLoading;
    }
}
