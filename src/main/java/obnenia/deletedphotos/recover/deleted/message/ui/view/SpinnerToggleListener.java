/*
 * Click handler that opens or closes the media fragment's sort selector. Opening gives the sort
 * spinner the spinner background and an up chevron, then shows both the selector and the overlay.
 * Closing is left to the fragment's resetSpinner.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.ui.fragment.MediaFragment;
import com.renbevia.msg.photo.recovery.ui.view.MediaSpinner;

public final class SpinnerToggleListener implements View.OnClickListener {
    public final MediaFragment fragment;

    private void toggleSpinner(MediaFragment mediaFragment, View view) {
        // While the view model is in select mode, clicks are ignored and the selector stays as it
        // is.
        if (!mediaFragment.getViewModel().getSelectMode()) {
            // Any visibility other than View.VISIBLE counts as closed.
            if (MediaFragment.getBinding(mediaFragment).selector.getVisibility() == View.VISIBLE) {
                mediaFragment.resetSpinner();
            } else {
                MediaSpinner sortSpinner = MediaFragment.getBinding(mediaFragment).sortSpinner;
                sortSpinner.binding.container.setBackgroundResource(R.drawable.bg_spinner);
                sortSpinner.binding.arrow.setImageResource(R.drawable.ic_chevron_up);
                MediaFragment.getBinding(mediaFragment).selector.setVisibility(View.VISIBLE);
                MediaFragment.getBinding(mediaFragment).overlayView.setVisibility(View.VISIBLE);
            }
        }
    }

    public SpinnerToggleListener(MediaFragment mediaFragment) {
        this.fragment = mediaFragment;
    }

    @Override
    public final void onClick(View view) {
        toggleSpinner(this.fragment, view);
    }
}
