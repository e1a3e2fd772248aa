/*
 * Map serializer that reads into HashMap instances and returns them, with a descriptor built from
 * the key and value serializers' descriptors.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class MapSerializer<K, V> extends AbstractMapSerializer {
    public final SerialDescriptor descriptor;

    public MapSerializer(DescribedSerializer<K> kSerializer, DescribedSerializer<V> vSerializer) {
        super(kSerializer, vSerializer, null);
        descriptor = new HashMapClassDescriptor(kSerializer.getDescriptor(), vSerializer.getDescriptor());
    }

    @Override
    public Object builder() {
        return new HashMap<>();
    }

    @Override
    public int builderSize(Object builder) {
        HashMap map = (HashMap) builder;
        // Counts keys and values as separate elements, two per entry, so a map with 3 entries
        // gives 6.
        return map.size() * 2;
    }

    /**
     * There is nothing to check, because a HashMap grows as entries are added.
     */
    @Override
    public void checkCapacity(Object builder, int size) {
    }

    @Override
    public Iterator iterator(Object collection) {
        Map map = (Map) collection;
        return map.entrySet().iterator();
    }

    @Override
    public int collectionSize(Object collection) {
        Map map = (Map) collection;
        return map.size();
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object toBuilder(Object collection) {
        Map map = (Map) collection;
        // A HashMap input is returned as it is, so the builder is the caller's own map; any other
        // map is copied.
        return map instanceof HashMap ? (HashMap) map : new HashMap<>(map);
    }

    @Override
    public Object toResult(Object builder) {
        return (HashMap) builder;
    }
}
