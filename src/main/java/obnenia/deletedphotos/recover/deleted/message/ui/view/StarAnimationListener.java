package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The star hint of the rate dialog goes away once its animation has played.
 */
public final class StarAnimationListener extends AnimatorListenerAdapter {
    public final RateDialog dialog;

    public StarAnimationListener(RateDialog rateDialog) {
        this.dialog = rateDialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.dialog.binding.animaStar.setVisibility(View.GONE);
    }
}
