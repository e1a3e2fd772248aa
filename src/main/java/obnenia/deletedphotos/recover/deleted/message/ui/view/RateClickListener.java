package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.renbevia.msg.photo.recovery.R;

/**
 * The rate button (enabled at five stars): closes the dialog, tells the listener and opens this app's store page.
 */
public final class RateClickListener implements View.OnClickListener {
    public final RateDialog dialog;

    public RateClickListener(RateDialog rateDialog) {
        this.dialog = rateDialog;
    }

    @Override
    public final void onClick(View view) {
        RateDialog rateDialog = this.dialog;
        // The context is read from the dialog before it is dismissed, and it serves both the store
        // intent and the toast.
        Context context = rateDialog.getContext();
        rateDialog.dismiss();
        RateDialog.Listener listener = rateDialog.listener;
        if (listener != null) {
            listener.onRateClicked();
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.droid_gp_need), Toast.LENGTH_LONG).show();
        }
    }
}
