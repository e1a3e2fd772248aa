/*
 * Shows a confirm dialog with a title, an optional message line and two text buttons, sized to a
 * fixed fraction of the screen width. The nested Builder gathers settings into a DialogParams. Its
 * show() copies them into a new dialog's public fields and then calls Dialog.show(). The views do
 * not exist until onCreate runs on that first show, so onCreate is where the fields reach the
 * views. Both button views get click listeners built with the dialog itself.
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
    /**
     * Defaults to false, so a dialog that never gets setMessage has its message view hidden.
     */
    public boolean showMessage;

    public TextView tvNegative;
    public TextView tvMsg;
    public TextView tvPositive;
    public TextView tvTitle;

    /**
     * Title and message start empty, so unless they are overwritten, onCreate keeps the layout's
     * own text for them; both button texts start from the same string resource.
     */
    public DeleteConfirmDialog(Context context) {
        // A theme id of 0 makes Dialog use the default dialog theme of the context's theme.
        super(context, 0);
        this.title = "";
        this.message = "";
        this.negativeText = context.getString(R.string.cancel);
        this.positiveText = context.getString(R.string.cancel);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // No title must be requested before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog_delete);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                // The width is that fraction of the screen width, truncated by the int cast: a
                // 1000-pixel-wide screen gives 786.
                attributes.width = (int) (AppUtils.getScreenWidth(window.getContext()) * 0.7861111f);
            }
            window.setAttributes(attributes);
            // A transparent window background means only the layout's own views paint, with no
            // default dialog frame behind them.
            window.setBackgroundDrawable(ResourcesCompat.getDrawable(window.getContext().getResources(), android.R.color.transparent, null));
        }
        this.tvTitle = findViewById(R.id.tv_title);
        // Here, and for the message and both buttons below, only a non-empty string replaces the
        // text the layout already gives the view.
        if (this.title.length() > 0) {
            this.tvTitle.setText(this.title);
        }
        this.tvMsg = findViewById(R.id.tv_msg);
        // When showMessage is false, the message view is GONE and takes no space.
        if (this.showMessage) {
            this.tvMsg.setVisibility(View.VISIBLE);
            if (this.message.length() > 0) {
                this.tvMsg.setText(this.message);
            }
        } else {
            this.tvMsg.setVisibility(View.GONE);
        }
        this.tvNegative = findViewById(R.id.tv_negative);
        if (this.negativeText.length() > 0) {
            this.tvNegative.setText(this.negativeText);
        }
        this.tvNegative.setOnClickListener(new DismissClickListener(this));
        this.tvPositive = findViewById(R.id.tv_positive);
        if (this.positiveText.length() > 0) {
            this.tvPositive.setText(this.positiveText);
        }
        this.tvPositive.setOnClickListener(new DialogCloseClickListener(this));
    }


    /**
     * Each setter only writes into params and returns the builder for chaining; nothing reaches a
     * dialog until show().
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

        public final void show() {
            // Every call builds a fresh dialog, so calling show() twice opens two dialogs from the
            // same params.
            DeleteConfirmDialog deleteConfirmDialog = new DeleteConfirmDialog(this.params.context);
            DialogParams copy = this.params;
            deleteConfirmDialog.title = copy.title;
            // The dialog was just built and onCreate has not run, so this and the other view
            // fields are still null and each null check skips; the plain field writes are what
            // onCreate applies later.
            if (deleteConfirmDialog.tvTitle != null) {
                deleteConfirmDialog.tvTitle.setText(copy.title);
            }
            deleteConfirmDialog.message = copy.message;
            deleteConfirmDialog.showMessage = copy.showMessage;
            if (deleteConfirmDialog.tvMsg != null) {
                if (!copy.showMessage) {
                    deleteConfirmDialog.tvMsg.setVisibility(View.GONE);
                } else {
                    deleteConfirmDialog.tvMsg.setVisibility(View.VISIBLE);
                    deleteConfirmDialog.tvMsg.setText(copy.message);
                }
            }
            deleteConfirmDialog.positiveText = copy.positiveText;
            if (deleteConfirmDialog.tvPositive != null) {
                deleteConfirmDialog.tvPositive.setText(copy.positiveText);
            }
            deleteConfirmDialog.negativeText = copy.negativeText;
            if (deleteConfirmDialog.tvNegative != null) {
                deleteConfirmDialog.tvNegative.setText(copy.negativeText);
            }
            deleteConfirmDialog.callback = copy.callback;
            // The first show runs onCreate, which finds the views and applies the fields set
            // above.
            deleteConfirmDialog.show();
        }
    }
}
