/*
 * Serializes kotlin.Pair as a key-value structure. getKey and getValue split a pair into first and
 * second for encoding, and toResult rebuilds a pair from the decoded parts.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class PairSerializer<K, V> extends KeyValueSerializer {
    public final SerialDescriptor descriptor;

    public PairSerializer(DescribedSerializer<K> keySerializer, DescribedSerializer<V> valueSerializer) {
        super(keySerializer, valueSerializer, null);
        // The descriptor is built once here, named kotlin.Pair with no type-parameter descriptors,
        // and every getDescriptor call returns it.
        this.descriptor = AppUtils.buildClassSerialDescriptor("kotlin.Pair", new SerialDescriptor[0], new PairDescriptorBuilder(keySerializer, valueSerializer));
    }

    @Override // obnenia.deletedphotos.recover.deleted.message.ui.view.KeyValueSerializer
    public Object getKey(Object obj) {
        Pair pair = (Pair) obj;
        // Throws NullPointerException on a null pair.
        Intrinsics.checkNotNullParameter(pair, "<this>");
        return pair.first;
    }

    @Override // obnenia.deletedphotos.recover.deleted.message.ui.view.KeyValueSerializer
    public Object getValue(Object obj) {
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(pair, "<this>");
        return pair.second;
    }

    @Override // obnenia.deletedphotos.recover.deleted.message.ui.view.KeyValueSerializer
    public Object toResult(Object k, Object v) {
        return new Pair<>(k, v);
    }

    @Override // obnenia.deletedphotos.recover.deleted.message.ui.view.DescribedSerializer
    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }
}
