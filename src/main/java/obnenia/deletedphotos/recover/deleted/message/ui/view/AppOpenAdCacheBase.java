/*
 * Marks AdLoader implementations that handle AppOpenAd instances.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.gms.ads.appopen.AppOpenAd;

public abstract class AppOpenAdCacheBase
        implements AdLoader<AppOpenAd> {

}
