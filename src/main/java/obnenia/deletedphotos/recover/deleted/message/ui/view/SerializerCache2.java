/*
 * Thread-safe cache keyed by a list of type keys, mapping each list to the outcome of building a
 * serializer.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class SerializerCache2<T> {
    public final ConcurrentHashMap<List<TypeKey>, Outcome<DescribedSerializer<T>>> cache = new ConcurrentHashMap<>();
}
