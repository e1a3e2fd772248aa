package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.ui.activity.HomeActivity;
import com.renbevia.msg.photo.recovery.ui.view.InPushAdsView;

/**
 * The promo in the home screen's bottom view: opens the promoted app it shows, or its store page.
 */
public final class AdItemClickListener implements View.OnClickListener {
    public final InPushAdsView adsView;
    public final HomeActivity activity;
    public final InPushAdsView.AdConfig config;

    public AdItemClickListener(InPushAdsView adsView, HomeActivity homeActivity, InPushAdsView.AdConfig config) {
        this.adsView = adsView;
        this.activity = homeActivity;
        this.config = config;
    }

    @Override
    public void onClick(View view) {
        ReferralLauncher.launch(activity, config.packageName, "");
    }
}
