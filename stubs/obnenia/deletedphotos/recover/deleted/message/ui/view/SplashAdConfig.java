// Stand-in for the in-house ad SDK (not the real library): the splash ad config.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.ArrayList;
import java.util.List;

public class SplashAdConfig {
    public String adUnitId;
    public final List<Class> excludedActivities = new ArrayList<>();
}
