package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.bean.DisplayMediaFile;
import com.renbevia.msg.photo.recovery.ui.fragment.FileDetailsDialogFragment;

import java.io.File;

/**
 * The share button of the file details: offers the file to other apps through its content URI.
 */
public final class ShareClickListener2 implements View.OnClickListener {
    public final FileDetailsDialogFragment<?> fragment;

    public ShareClickListener2(FileDetailsDialogFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DisplayMediaFile file = fragment.currentItem;
        if (file == null) {
            return;
        }
        Context context = view.getContext();
        Uri uri = AppUtils.getFileUri(context, new File(file.getPath()));
        String type = context.getContentResolver().getType(uri);
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType(type != null ? type : "*/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
    }
}
