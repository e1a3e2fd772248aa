/*
 * Shows a confirmation dialog with a title, an optional message and two text buttons, set up
 * through the nested Builder. The Builder collects settings in a DialogParams, and show() copies
 * them into a new dialog's public fields before displaying it. Android runs onCreate on that first
 * display. onCreate inflates the layout, sizes the window, pushes the stored strings into the
 * views and attaches both button listeners. Each listener is given this dialog, and with it the
 * public callback field.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.renbevia.msg.photo.recovery.R;

public final class DeleteConfirmDialog extends Dialog {
    public ResultCallback callback;

    public String message;
    public String negativeText;
    public String positiveText;
    public String title;
    public boolean showMessage;

    public TextView tvNegative;
    public TextView tvMsg;
    public TextView tvPositive;
    public TextView tvTitle;

    /**
     * The title and message start empty and both button labels start as the cancel string
     * resource, so a dialog shown without the Builder still has non-null strings for onCreate's
     * length() checks.
     */
    public DeleteConfirmDialog(Context context) {
        super(context, 0);
        String string;
        this.title = "";
        this.message = "";
        String string2 = context.getString(R.string.cancel);
        this.negativeText = string2;
        string = context.getString(R.string.cancel);
        this.positiveText = string;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView,
        // because Android rejects feature requests once content has been added.
        requestWindowFeature(1);
        setContentView(R.layout.layout_dialog_delete);
        Window internal = getWindow();
        if (internal != null) {
            WindowManager.LayoutParams attributes = internal.getAttributes();
            if (attributes != null) {
                // The width is a fixed fraction of the screen width, truncated to int: a 1000 px
                // wide screen gives 786 px. The height is left as the window already has it.
                attributes.width = (int) (AppUtils.getScreenWidth(internal.getContext()) * 0.7861111f);
            }
            internal.setAttributes(attributes);
            // Replaces the themed window background with a transparent color, leaving the inflated
            // layout as the only visible surface.
            internal.setBackgroundDrawable(ResourcesCompat.getDrawable(internal.getContext().getResources(), android.R.color.transparent, null));
        }
        View findViewById = findViewById(R.id.tv_title);
        TextView textView = (TextView) findViewById;
        this.tvTitle = textView;
        // Each text is applied only when non-empty, so an empty string keeps whatever text the
        // layout gave the view. A null string would throw on length().
        if ((this.title.length() > 0 ? 1 : 0) != 0) {
            textView.setText(this.title);
        }
        View findViewById2 = findViewById(R.id.tv_msg);
        TextView textView2 = (TextView) findViewById2;
        this.tvMsg = textView2;
        // showMessage alone decides visibility (0 visible, 8 gone). With showMessage true and an
        // empty message, the view stays visible with the layout's default text.
        if (this.showMessage) {
            textView2.setVisibility(0);
            if ((this.message.length() > 0 ? 1 : 0) != 0) {
                TextView textView3 = this.tvMsg;
                textView3.setText(this.message);
            }
        } else {
            textView2.setVisibility(8);
        }
        View findViewById3 = findViewById(R.id.tv_negative);
        this.tvNegative = (TextView) findViewById3;
        if ((this.negativeText.length() > 0 ? 1 : 0) != 0) {
            TextView textView4 = this.tvNegative;
            textView4.setText(this.negativeText);
        }
        TextView textView5 = this.tvNegative;
        // Click handling lives in separate listener classes, and each receives a reference to this
        // dialog.
        textView5.setOnClickListener(new DismissClickListener(this));
        View findViewById4 = findViewById(R.id.tv_positive);
        this.tvPositive = (TextView) findViewById4;
        if ((this.positiveText.length() > 0 ? 1 : 0) != 0) {
            TextView textView6 = this.tvPositive;
            textView6.setText(this.positiveText);
        }
        TextView textView7 = this.tvPositive;
        textView7.setOnClickListener(new DialogCloseClickListener(this));
    }


    /**
     * A fluent builder: each setter writes one DialogParams field and returns the same builder so
     * calls chain, and nothing is displayed until show().
     */
    public static final class Builder {

        public final DialogParams params;

        public Builder(Context context) {
            this.params = new DialogParams(context);
        }

        public final Builder setCallback(ResultCallback resultCallback) {
            this.params.callback = resultCallback;
            return this;
        }

        public final Builder setMessage(String message, boolean showMessage) {
            this.params.message = message;
            this.params.showMessage = showMessage;
            return this;
        }

        public final Builder setNegativeText(String text) {
            this.params.negativeText = text;
            return this;
        }

        public final Builder setPositiveText(String text) {
            this.params.positiveText = text;
            return this;
        }

        public final Builder setTitle(String title) {
            this.params.title = title;
            return this;
        }

        /**
         * Creates a new dialog on every call, so calling show() twice on one builder opens two
         * dialogs with the same settings. Params are not checked for null, while onCreate calls
         * length() on the title, both button texts, and the message when it is shown, so none of
         * these may be null.
         */
        public final void show() {
            DeleteConfirmDialog deleteConfirmDialog = new DeleteConfirmDialog(this.params.context);
            DialogParams copy = this.params;
            String str = copy.title;
            deleteConfirmDialog.title = str;
            // On a freshly constructed dialog these view fields are still null, because onCreate
            // has not run yet. These branches are therefore skipped, and the fields copied here
            // are what onCreate applies later.
            TextView textView = deleteConfirmDialog.tvTitle;
            if (textView != null) {
                textView.setText(str);
            }
            String str2 = copy.message;
            boolean showMessage = copy.showMessage;
            deleteConfirmDialog.message = str2;
            deleteConfirmDialog.showMessage = showMessage;
            TextView textView2 = deleteConfirmDialog.tvMsg;
            if (textView2 != null) {
                if (!showMessage) {
                    textView2.setVisibility(8);
                } else {
                    textView2.setVisibility(0);
                    TextView textView3 = deleteConfirmDialog.tvMsg;
                    textView3.setText(str2);
                }
            }
            String str3 = copy.positiveText;
            deleteConfirmDialog.positiveText = str3;
            TextView textView4 = deleteConfirmDialog.tvPositive;
            if (textView4 != null) {
                textView4.setText(str3);
            }
            String str4 = copy.negativeText;
            deleteConfirmDialog.negativeText = str4;
            TextView textView5 = deleteConfirmDialog.tvNegative;
            if (textView5 != null) {
                textView5.setText(str4);
            }
            deleteConfirmDialog.callback = copy.callback;
            deleteConfirmDialog.show();
        }
    }
}
