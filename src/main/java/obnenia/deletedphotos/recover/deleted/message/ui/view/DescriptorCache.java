/*
 * Caches values per descriptor in a two-level concurrent map, first by descriptor and then by key;
 * getOrPut reads through getCached and only on a miss builds the value and stores it.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DescriptorCache {
    public final Map<SerialDescriptor, Map<Key<Object>, Object>> cache = new ConcurrentHashMap(1);

    /**
     * Declares no equals or hashCode, so keys match by identity: only the same Key instance finds
     * a stored value.
     */
    public static final class Key<T> {
    }

    public final <T> T getCached(SerialDescriptor serialDescriptor, Key<T> key) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        Intrinsics.checkNotNullParameter(key, "key");
        Map<Key<Object>, Object> map = this.cache.get(serialDescriptor);
        Object obj = map != null ? map.get(key) : null;
        // getOrPut refuses null values, so null here means a miss.
        if (obj != null) {
            return (T) obj;
        }
        return null;
    }

    public final <T> T getOrPut(SerialDescriptor serialDescriptor, Key<T> key, ZeroArgFunction<? extends T> defaultValue) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        T cached = getCached(serialDescriptor, key);
        if (cached != null) {
            return cached;
        }
        // Lookup and store are separate steps, so two threads that miss at once may both run
        // defaultValue, and the later put replaces the earlier value.
        T invoke = defaultValue.invoke();
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(invoke, "value");
        Map<SerialDescriptor, Map<Key<Object>, Object>> map = this.cache;
        Map<Key<Object>, Object> map2 = map.get(serialDescriptor);
        if (map2 == null) {
            map2 = new ConcurrentHashMap<Key<Object>, Object>(1);
            map.put(serialDescriptor, map2);
        }
        map2.put(key, invoke);
        return invoke;
    }
}
