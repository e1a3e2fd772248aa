/*
 * Hook that holds a Delegate, fixed at construction.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class DelegateHolder implements HostComponent.Hook {
    public final Delegate delegate;

    public DelegateHolder(Delegate delegate) {
        this.delegate = delegate;
    }
}
