/*
 * Handles taps on the media screen's overlay by resetting the type spinner, but only while the
 * type selector view is showing.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.databinding.FragmentMediaBinding;
import com.renbevia.msg.photo.recovery.ui.fragment.MediaFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OverlayClickListener implements View.OnClickListener {
    public final MediaFragment fragment;

    @Override
    public final void onClick(View view) {
        MediaFragment mediaFragment = this.fragment;
        View view2 = ((FragmentMediaBinding) mediaFragment.getBaseBinding()).typeSelector;
        // Throws if the binding has no typeSelector view, before the visibility read.
        Intrinsics.checkNotNullExpressionValue(view2, "selector");
        // INVISIBLE and GONE both count as hidden.
        boolean visible = view2.getVisibility() == View.VISIBLE;
        if (visible) {
            mediaFragment.resetSpinner();
        }
    }

    public OverlayClickListener(MediaFragment mediaFragment) {
        this.fragment = mediaFragment;
    }
}
