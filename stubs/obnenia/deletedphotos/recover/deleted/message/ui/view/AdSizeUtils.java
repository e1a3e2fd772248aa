// Stand-in for the in-house ad SDK (not the real library): banner size helpers.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.res.Resources;

import com.google.android.gms.ads.AdSize;

public final class AdSizeUtils {
    /** Marks a banner whose size is taken from the screen width when it loads. */
    public static final AdSize ADAPTIVE = new AdSize(0, 0);

    /** A width in pixels as the dp width an adaptive banner is asked for. */
    public static int toAdWidth(int widthPx) {
        return (int) (widthPx / Resources.getSystem().getDisplayMetrics().density);
    }
}
