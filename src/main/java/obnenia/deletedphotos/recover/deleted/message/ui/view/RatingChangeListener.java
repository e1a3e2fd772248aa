package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;
import android.widget.RatingBar;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.databinding.DialogRateBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Restyles the rate dialog for each star count and logs a "rating_stars" event for counts 1 to 5.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RateDialog dialog;

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        RateDialog rateDialog = this.dialog;
        Intrinsics.checkNotNullParameter(rateDialog, "this$0");
        // Only changes made by the user are handled, so setting the rating in code leaves the
        // dialog as it is.
        if (fromUser) {
            // The cast truncates, so 3.5 stars counts as 3. The static field is shared by every
            // RateDialog, and a count outside 0 to 5 matches no case and changes only this field.
            RateDialog.stars = (int) rating;
            switch (RateDialog.stars) {
                // Zero stars brings back the opening layout: the feedback button is gone, the rate button
                // is visible but disabled, the default banner shows, both tips carry their
                // texts, and no event is logged.
                case 0:
                    DialogRateBinding dialogRateBinding = rateDialog.binding;
                    // If the dialog's view was never bound, each access throws
                    // UninitializedPropertyAccessException naming "mBinding" instead of a
                    // NullPointerException.
                    if (dialogRateBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    dialogRateBinding.feedback.setVisibility(View.GONE);
                    DialogRateBinding dialogRateBinding2 = rateDialog.binding;
                    if (dialogRateBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    dialogRateBinding2.rate.setVisibility(View.VISIBLE);
                    DialogRateBinding dialogRateBinding3 = rateDialog.binding;
                    if (dialogRateBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    dialogRateBinding3.rateTop.setBackgroundResource(R.drawable.default_rate_top_bg);
                    DialogRateBinding dialogRateBinding4 = rateDialog.binding;
                    if (dialogRateBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    dialogRateBinding4.rate.setEnabled(false);
                    DialogRateBinding dialogRateBinding5 = rateDialog.binding;
                    if (dialogRateBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    LogUtil.setTextRes(rateDialog, R.string.rate_tip_1, dialogRateBinding5.tip1);
                    DialogRateBinding dialogRateBinding6 = rateDialog.binding;
                    if (dialogRateBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    LogUtil.setTextRes(rateDialog, R.string.rate_tip_2, dialogRateBinding6.tip2);
                    return;
                // One star hides the rate button and shows the feedback button. The first tip gets the
                // "oh no" text and the second tip (the later view) gets the problem tip.
                case 1:
                    Analytics.logEvent("rating_stars", "1");
                    DialogRateBinding dialogRateBinding7 = rateDialog.binding;
                    if (dialogRateBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Cases 1 to 4 hide the rate button but never change whether it is enabled, so
                    // after 5 and then 3 it stays enabled while hidden.
                    dialogRateBinding7.rate.setVisibility(View.GONE);
                    DialogRateBinding dialogRateBinding8 = rateDialog.binding;
                    if (dialogRateBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    dialogRateBinding8.feedback.setVisibility(View.VISIBLE);
                    DialogRateBinding dialogRateBinding9 = rateDialog.binding;
                    if (dialogRateBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    dialogRateBinding9.rateTop.setBackgroundResource(R.drawable.star_1);
                    DialogRateBinding dialogRateBinding10 = rateDialog.binding;
                    if (dialogRateBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    LogUtil.setTextRes(rateDialog, R.string.oh_no, dialogRateBinding10.tip1);
                    DialogRateBinding dialogRateBinding11 = rateDialog.binding;
                    if (dialogRateBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    dialogRateBinding11.tip2.setText(rateDialog.getContext().getString(R.string.tip_proplem));
                    // SubscriptionChecker runs for one to four stars, but never for zero or five.
                    SubscriptionChecker.check(rateDialog.getContext());
                    return;
                // Two and three stars match one star except for the star image and the logged
                // value.
                case 2:
                    Analytics.logEvent("rating_stars", "2");
                    DialogRateBinding dialogRateBinding12 = rateDialog.binding;
                    if (dialogRateBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    dialogRateBinding12.rate.setVisibility(View.GONE);
                    DialogRateBinding dialogRateBinding13 = rateDialog.binding;
                    if (dialogRateBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    dialogRateBinding13.feedback.setVisibility(View.VISIBLE);
                    DialogRateBinding dialogRateBinding14 = rateDialog.binding;
                    if (dialogRateBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    dialogRateBinding14.rateTop.setBackgroundResource(R.drawable.star_2);
                    DialogRateBinding dialogRateBinding15 = rateDialog.binding;
                    if (dialogRateBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    LogUtil.setTextRes(rateDialog, R.string.oh_no, dialogRateBinding15.tip1);
                    DialogRateBinding dialogRateBinding16 = rateDialog.binding;
                    if (dialogRateBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    dialogRateBinding16.tip2.setText(rateDialog.getContext().getString(R.string.tip_proplem));
                    SubscriptionChecker.check(rateDialog.getContext());
                    return;
                case 3:
                    Analytics.logEvent("rating_stars", "3");
                    DialogRateBinding dialogRateBinding17 = rateDialog.binding;
                    if (dialogRateBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    dialogRateBinding17.rate.setVisibility(View.GONE);
                    DialogRateBinding dialogRateBinding18 = rateDialog.binding;
                    if (dialogRateBinding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    dialogRateBinding18.feedback.setVisibility(View.VISIBLE);
                    DialogRateBinding dialogRateBinding19 = rateDialog.binding;
                    if (dialogRateBinding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    dialogRateBinding19.rateTop.setBackgroundResource(R.drawable.star_3);
                    DialogRateBinding dialogRateBinding20 = rateDialog.binding;
                    if (dialogRateBinding20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    LogUtil.setTextRes(rateDialog, R.string.oh_no, dialogRateBinding20.tip1);
                    DialogRateBinding dialogRateBinding21 = rateDialog.binding;
                    if (dialogRateBinding21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    dialogRateBinding21.tip2.setText(rateDialog.getContext().getString(R.string.tip_proplem));
                    SubscriptionChecker.check(rateDialog.getContext());
                    return;
                // Four stars matches one to three except that the first tip shows the "we like" text.
                case 4:
                    Analytics.logEvent("rating_stars", "4");
                    DialogRateBinding dialogRateBinding22 = rateDialog.binding;
                    if (dialogRateBinding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    dialogRateBinding22.rate.setVisibility(View.GONE);
                    DialogRateBinding dialogRateBinding23 = rateDialog.binding;
                    if (dialogRateBinding23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    dialogRateBinding23.feedback.setVisibility(View.VISIBLE);
                    DialogRateBinding dialogRateBinding24 = rateDialog.binding;
                    if (dialogRateBinding24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    dialogRateBinding24.rateTop.setBackgroundResource(R.drawable.star_4);
                    DialogRateBinding dialogRateBinding25 = rateDialog.binding;
                    if (dialogRateBinding25 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    LogUtil.setTextRes(rateDialog, R.string.we_like, dialogRateBinding25.tip1);
                    DialogRateBinding dialogRateBinding26 = rateDialog.binding;
                    if (dialogRateBinding26 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    dialogRateBinding26.tip2.setText(rateDialog.getContext().getString(R.string.tip_proplem));
                    SubscriptionChecker.check(rateDialog.getContext());
                    return;
                // Five stars logs a second event, "rating"/"5star", and shows the rate button and
                // enables it again after case 0 disabled it.
                case 5:
                    Analytics.logEvent("rating_stars", "5");
                    Analytics.logEvent("rating", "5star");
                    DialogRateBinding dialogRateBinding27 = rateDialog.binding;
                    if (dialogRateBinding27 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    dialogRateBinding27.rateTop.setBackgroundResource(R.drawable.star_5);
                    DialogRateBinding dialogRateBinding28 = rateDialog.binding;
                    if (dialogRateBinding28 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    dialogRateBinding28.feedback.setVisibility(View.GONE);
                    DialogRateBinding dialogRateBinding29 = rateDialog.binding;
                    if (dialogRateBinding29 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    dialogRateBinding29.rate.setVisibility(View.VISIBLE);
                    DialogRateBinding dialogRateBinding30 = rateDialog.binding;
                    if (dialogRateBinding30 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    dialogRateBinding30.rate.setEnabled(true);
                    DialogRateBinding dialogRateBinding31 = rateDialog.binding;
                    if (dialogRateBinding31 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    LogUtil.setTextRes(rateDialog, R.string.we_like, dialogRateBinding31.tip1);
                    DialogRateBinding dialogRateBinding32 = rateDialog.binding;
                    if (dialogRateBinding32 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // The second tip keeps the problem tip as in cases 1 to 4, but set through
                    // LogUtil.setTextRes.
                    LogUtil.setTextRes(rateDialog, R.string.tip_proplem, dialogRateBinding32.tip2);
                    return;
            }
        }
    }

    public RatingChangeListener(RateDialog rateDialog) {
        this.dialog = rateDialog;
    }
}
