package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;
import android.view.ViewGroup;

import com.renbevia.msg.photo.recovery.ui.view.InPushAdsView;

/**
 * Shows InPushAdsView's banner container, over the promo views, while a banner is in it (it holds one at a
 * time: a new banner is added after the old one is removed).
 */
public final class InPushHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final InPushAdsView adsView;

    public InPushHierarchyListener(InPushAdsView adsView) {
        this.adsView = adsView;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        adsView.bannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        adsView.bannerContainer.setVisibility(View.GONE);
    }
}
