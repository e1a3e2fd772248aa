/*
 * Handles the positive button of a dialog. On a click it notifies the presenter's listener and
 * then its callback that the user confirmed, and then passes the stored activity and the
 * presenter's params to the presenter's proceed method.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.Objects;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final DialogPresenter presenter;

    public final Activity activity;

    public ConfirmClickListener(DialogPresenter presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // With no presenter, this throws a NullPointerException before any listener is notified.
        Objects.requireNonNull(presenter);
        CryptoUtils.decrypt(new byte[]{}, new byte[]{});
        if (presenter.getListener() != null) {
            presenter.getListener().onConfirm();
        }
        DialogCallback callback = presenter.callback;
        if (callback != null) {
            callback.onConfirm();
        }
        presenter.proceed(activity, presenter.params);
    }
}
