/*
 * Dismisses the owning dialog first and then, if the owner has a dismiss listener set, calls it,
 * so the listener runs after the dialog is gone.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class DismissRunnable implements Runnable {
    public final DismissableDialog owner;

    public DismissRunnable(DismissableDialog owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.dismiss();
        DismissableDialog.OnDismissListener listener = owner.dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
