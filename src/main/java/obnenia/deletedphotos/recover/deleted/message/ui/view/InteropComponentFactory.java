/*
 * Builds an InteropComponent from a component lookup, passing the FirebaseAppHandle as a resolved
 * instance but AuthInterop and AppCheckInterop as providers rather than instances.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class InteropComponentFactory implements ComponentCreator {
    public static final InteropComponentFactory INSTANCE = new InteropComponentFactory();

    @Override
    public final Object create(ComponentLookup lookup) {
        return new InteropComponent((FirebaseAppHandle) lookup.get(FirebaseAppHandle.class), lookup.getProvider(AuthInterop.class), lookup.getProvider(AppCheckInterop.class));
    }
}
