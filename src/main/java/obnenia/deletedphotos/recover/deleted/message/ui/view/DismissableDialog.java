package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The loading dialog of the home screen (over a full-screen ad's load, or while another app's media loads),
 * built from a MaterialDialog builder; dismissListener, when given, hears it go (DismissRunnable).
 */
public class DismissableDialog extends MaterialDialog {
    public final Activity activity;
    public final OnDismissListener dismissListener;

    public interface OnDismissListener {
        void onDismiss();
    }

    public DismissableDialog(Activity activity, MaterialDialog.Builder builder, OnDismissListener listener) {
        super(builder);
        this.activity = activity;
        this.dismissListener = listener;
    }
}
