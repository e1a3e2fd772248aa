package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.bean.DisplayMediaFile;
import com.renbevia.msg.photo.recovery.ui.fragment.FileDetailsDialogFragment;

import java.io.File;

/**
 * The share button of the file details: offers the file to other apps through its content URI.
 */
public final class FileShareClickListener implements View.OnClickListener {
    public final FileDetailsDialogFragment<?> fragment;

    public FileShareClickListener(FileDetailsDialogFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DisplayMediaFile file = fragment.currentItem;
        if (file == null) {
            return;
        }
        AppUtils.shareFile(view.getContext(), new File(file.getPath()));
    }
}
