// Stand-in for the in-house ad SDK (not the real library): the base view of an adaptive banner: the banner goes into this view.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BaseAdaptiveView extends FrameLayout {
    public Activity activity;
    public AdPlacement adIds;
    public boolean adLoaded;
    public boolean adShown;
    public Object callback;

    /** Told how a load ended: the banner, or null when no ad came. */
    public interface Listener {
        void onResult(AdViewHolder holder);
    }

    public BaseAdaptiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
