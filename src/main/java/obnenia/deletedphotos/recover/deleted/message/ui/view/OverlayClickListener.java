package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.databinding.FragmentMediaBinding;
import com.renbevia.msg.photo.recovery.ui.fragment.MediaFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OverlayClickListener implements View.OnClickListener {
    public final MediaFragment fragment;

    @Override
    public final void onClick(View view) {
        boolean visible;
        MediaFragment mediaFragment = this.fragment;
        boolean pendingLookup = MediaFragment.pendingLookup;
        Intrinsics.checkNotNullParameter(mediaFragment, "this$0");
        View view2 = ((FragmentMediaBinding) mediaFragment.getBaseBinding()).typeSelector;
        Intrinsics.checkNotNullExpressionValue(view2, "selector");
        // 0 is View.VISIBLE, so INVISIBLE (4) and GONE (8) both count as hidden.
        if (view2.getVisibility() == 0) {
            visible = true;
        } else {
            visible = false;
        }
        View view3 = ((FragmentMediaBinding) mediaFragment.getBaseBinding()).typeSelector;
        Intrinsics.checkNotNullExpressionValue(view3, "selector");
        if (!(view3.getVisibility() == 0)) {
            visible = false;
        }
        // While the selector is hidden the click does nothing, so resetSpinner never runs for an
        // invisible selector.
        if (visible) {
            mediaFragment.resetSpinner();
        }
    }

    public OverlayClickListener(MediaFragment mediaFragment) {
        this.fragment = mediaFragment;
    }
}
