/*
 * On a click of the dialog's grant option, reports choice 1 to the dialog's listener, unless that
 * option is already selected or no listener is set.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.databinding.DialogGrantPermissionBinding;

import kotlin.jvm.internal.Intrinsics;

public final class GrantPermissionClickListener implements View.OnClickListener {
    public final GrantPermissionDialog dialog;

    public GrantPermissionClickListener(GrantPermissionDialog permissionDialog) {
        this.dialog = permissionDialog;
    }

    @Override
    public final void onClick(View view) {
        GrantPermissionDialog dialog = this.dialog;
        DialogGrantPermissionBinding binding = dialog.binding;
        // The binding must be assigned before any click arrives; while it is still null the Kotlin
        // helper throws an uninitialized-property exception naming "binding".
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (binding.grantOption.isSelected()) {
            return;
        } else {
            GrantPermissionDialog.Listener listener = dialog.listener;
            if (listener != null) {
                listener.onSelected(1);
            }
        }
    }
}
