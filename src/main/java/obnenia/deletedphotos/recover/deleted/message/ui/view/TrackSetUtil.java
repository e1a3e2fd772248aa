/*
 * Returns, as a raw Set, the result of calling gV on the given au object.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.applovin.exoplayer2.common.a.au;

import java.util.Set;

public final class TrackSetUtil {
    public static Set getSet(au source) {
        return source.gV();
    }
}
