/*
 * Value pair of a component reference and a flag, compared on both; equals uses instanceof, so an
 * instance of a subclass can equal a KeyedFlag.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class KeyedFlag {
    public final ComponentRef<?> key;
    public final boolean enabled;

    public KeyedFlag(ComponentRef key, boolean enabled, ComponentScope scope) {
        this.key = key;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof KeyedFlag)) {
            return false;
        }

        KeyedFlag that = (KeyedFlag) obj;
        return that.key.equals(this.key) && that.enabled == this.enabled;
    }

    @Override
    public int hashCode() {
        // The hash is ((key hash ^ 1000003) * 1000003) ^ flag hash, where the flag hash is 1231
        // for true and 1237 for false.
        int hash = key.hashCode() ^ 1000003;
        hash *= 1000003;
        hash ^= Boolean.valueOf(enabled).hashCode();
        return hash;
    }
}
