package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.ad.InternalReferralAdaptiveView;

/**
 * The referral view's download button opens the promoted app.
 */
public final class ReferralDownloadListener implements View.OnClickListener {
    public final InternalReferralAdaptiveView view;

    public ReferralDownloadListener(InternalReferralAdaptiveView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.openCurrentApp();
    }
}
