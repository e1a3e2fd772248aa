/*
 * Builds a borderless dialog from its binding in onCreate, sized to 85% of the screen width. Both
 * answers go to one DialogCallback. The grant option goes through listener, which dismisses and
 * reports the choice. The cancel text and the back key go through cancel(), which fires the cancel
 * listener.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.renbevia.msg.photo.recovery.databinding.DialogGrantPermissionBinding;

/**
 * The storage-permission dialog of the home screen: the grant button answers once (onConfirm(1)) and closes it;
 * "not now" or back cancels it (onCancel).
 */
public final class GrantPermissionDialog extends Dialog {
    public DialogGrantPermissionBinding binding;
    public DialogCallback callback;
    /**
     * dismiss() is used rather than cancel(), so the cancel listener set in onCreate does not also
     * report onCancel after a confirm.
     */
    public Listener listener = which -> {
        binding.grantOption.setSelected(true);
        dismiss();
        // callback may be left unset, and then the dialog just closes.
        if (callback != null) {
            callback.onConfirm(which);
        }
    };

    public interface Listener {
        void onSelected(int which);
    }

    public GrantPermissionDialog(Context context) {
        super(context, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogGrantPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // For example, a 1080 px wide screen gives 918 px, and the cast drops any fraction.
            layoutParams.width = (int) (AppUtils.getScreenWidth(getContext()) * 0.85f);
            window.setAttributes(layoutParams);
            // The transparent background lets the layout's own shape show instead of the default
            // dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.grantOption.setOnClickListener(new GrantPermissionClickListener(this));
        // cancel() rather than dismiss(), so this tap reaches the same cancel listener as the back
        // key.
        binding.tvCancel.setOnClickListener(v -> cancel());
        setOnCancelListener(d -> {
            if (callback != null) {
                callback.onCancel();
            }
        });
    }
}
