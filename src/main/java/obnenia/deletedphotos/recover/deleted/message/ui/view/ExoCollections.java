/*
 * A single static helper that returns the Collection obtained by calling B on the given ap with
 * obj.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.applovin.exoplayer2.common.a.ap;

import java.util.Collection;

public final class ExoCollections {

    public static Collection getCollection(ap apVar, Object obj) {
        return apVar.B(obj);
    }
}
