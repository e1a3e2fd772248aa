/*
 * Static helpers that both forward the key to the same lookup on the source and differ only in
 * declared return type, Set or Collection.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.applovin.exoplayer2.common.a.av;

import java.util.Collection;
import java.util.Set;

public final class CollectionBridgeKt {
    public static Set getSet(av source, Object key) {
        return source.C(key);
    }

    public static Collection getCollection(av source, Object key) {
        return source.C(key);
    }
}
