/*
 * Provider whose get returns ProviderDefaults.DEFAULT on each call; Holder creates the shared
 * instance on first use.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class SingletonProvider implements Provider {

    @Override
    public Object get() {
        return ProviderDefaults.DEFAULT;
    }

    public static final class Holder {
        public static final SingletonProvider INSTANCE = new SingletonProvider();
    }
}
