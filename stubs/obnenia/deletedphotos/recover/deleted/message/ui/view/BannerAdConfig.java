// Stand-in for the in-house ad SDK (not the real library): the banner config with the banners to preload.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.ArrayList;
import java.util.List;

public class BannerAdConfig extends AdConfig {
    public final List<AdRequestData> requests = new ArrayList<>();
}
