package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.ui.fragment.FileDetailsDialogFragment;

/**
 * A tap on the video hides the title bar and the play controls, or shows them again.
 */
public final class TextureClickListener implements View.OnClickListener {
    public final FileDetailsDialogFragment<?> fragment;

    public TextureClickListener(FileDetailsDialogFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int visibility = fragment.gpTitle.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        fragment.gpTitle.setVisibility(visibility);
        if (fragment.isVideoType()) {
            fragment.playGroup.setVisibility(visibility);
        }
    }
}
