/*
 * setPosition has an empty body, so calling it changes nothing.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.applovin.exoplayer2.k.v;

public final class PlayerUtils {

    public static void setPosition(v player, long positionMs) {
    }
}
