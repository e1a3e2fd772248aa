package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;

/**
 * What DeleteConfirmDialog.Builder collects before show(). An empty text keeps the one in the dialog's layout.
 */
public final class DialogParams {
    public final Context context;
    public String title = "";
    public String message = "";
    public boolean showMessage;
    public String negativeText = "";
    public String positiveText = "";
    public ResultCallback callback;

    public DialogParams(Context context) {
        this.context = context;
    }
}
