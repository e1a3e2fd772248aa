/*
 * Acts as both the button's listener and the confirm dialog's callback. onClick only opens the
 * dialog, and all work happens in onConfirm, which reads the fragment's current file afresh.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.view.View;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.bean.DisplayMediaFile;
import com.renbevia.msg.photo.recovery.ui.fragment.FileDetailsDialogFragment;

/**
 * The delete button of the file details. Once the user confirms, the file is deleted, the host's
 * callback is told which file went so its list drops it, and the details close.
 */
public final class DeleteClickListener implements View.OnClickListener, ResultCallback {
    public final FileDetailsDialogFragment<?> fragment;

    public DeleteClickListener(FileDetailsDialogFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // With no file shown, the confirm dialog is not opened at all.
        if (fragment.currentItem == null) {
            return;
        }
        Context context = view.getContext();
        new DeleteConfirmDialog.Builder(context)
                .setTitle(context.getString(R.string.delete_tips))
                .setMessage("", false)
                .setNegativeText(context.getString(R.string.cancel_text))
                .setPositiveText(context.getString(R.string.str_delete))
                .setCallback(this)
                .show();
    }

    @Override
    public void onConfirm(String action) {
        // Read again because the shown file may have changed or gone while the dialog was open.
        DisplayMediaFile file = fragment.currentItem;
        if (file == null) {
            return;
        }
        // Playback is paused before the file is removed from disk.
        fragment.pausePlayback();
        AppUtils.deleteFile(file.getPath());
        MediaActionCallback callback = fragment.dismissListener;
        if (callback != null) {
            // The host gets the fragment's currentPosition and the file.
            // ChatFileOperationCallback, for example, also deletes the conversation row's message.
            callback.onFileDeleted(fragment.currentPosition, file);
        }
        // Dismissal comes last, after the host has been told which file went.
        fragment.dismissDialog();
    }

    @Override
    public void onCancel() {
    }
}
