package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.ad.InternalReferralAdaptiveView;

/**
 * A tap on the referral view opens the promoted app.
 */
public final class ReferralOpenListener implements View.OnClickListener {
    public final InternalReferralAdaptiveView view;

    public ReferralOpenListener(InternalReferralAdaptiveView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.openCurrentApp();
    }
}
