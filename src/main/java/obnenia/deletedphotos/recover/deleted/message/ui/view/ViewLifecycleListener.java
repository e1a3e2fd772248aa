/*
 * Callbacks for a view being destroyed and for a dismissal.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface ViewLifecycleListener {
    void onDestroyView();

    void onDismiss();
}
