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
            DialogRateBinding binding = rateDialog.binding;
            switch (RateDialog.stars) {
                // Zero stars brings back the opening layout: the feedback button is gone, the rate button
                // is visible but disabled, the default banner shows, both tips carry their
                // texts, and no event is logged.
                case 0:
                    // If the dialog's view was never bound, each case throws
                    // UninitializedPropertyAccessException naming "mBinding" instead of a
                    // NullPointerException.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.feedback.setVisibility(View.GONE);
                    binding.rate.setVisibility(View.VISIBLE);
                    binding.rateTop.setBackgroundResource(R.drawable.default_rate_top_bg);
                    binding.rate.setEnabled(false);
                    LogUtil.setTextRes(rateDialog, R.string.rate_tip_1, binding.tip1);
                    LogUtil.setTextRes(rateDialog, R.string.rate_tip_2, binding.tip2);
                    return;
                // One star hides the rate button and shows the feedback button. The first tip gets the
                // "oh no" text and the second tip (the later view) gets the problem tip.
                case 1:
                    Analytics.logEvent("rating_stars", "1");
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Cases 1 to 4 hide the rate button but never change whether it is enabled, so
                    // after 5 and then 3 it stays enabled while hidden.
                    binding.rate.setVisibility(View.GONE);
                    binding.feedback.setVisibility(View.VISIBLE);
                    binding.rateTop.setBackgroundResource(R.drawable.star_1);
                    LogUtil.setTextRes(rateDialog, R.string.oh_no, binding.tip1);
                    binding.tip2.setText(rateDialog.getContext().getString(R.string.tip_proplem));
                    // SubscriptionChecker runs for one to four stars, but never for zero or five.
                    SubscriptionChecker.check(rateDialog.getContext());
                    return;
                // Two and three stars match one star except for the star image and the logged
                // value.
                case 2:
                    Analytics.logEvent("rating_stars", "2");
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.rate.setVisibility(View.GONE);
                    binding.feedback.setVisibility(View.VISIBLE);
                    binding.rateTop.setBackgroundResource(R.drawable.star_2);
                    LogUtil.setTextRes(rateDialog, R.string.oh_no, binding.tip1);
                    binding.tip2.setText(rateDialog.getContext().getString(R.string.tip_proplem));
                    SubscriptionChecker.check(rateDialog.getContext());
                    return;
                case 3:
                    Analytics.logEvent("rating_stars", "3");
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.rate.setVisibility(View.GONE);
                    binding.feedback.setVisibility(View.VISIBLE);
                    binding.rateTop.setBackgroundResource(R.drawable.star_3);
                    LogUtil.setTextRes(rateDialog, R.string.oh_no, binding.tip1);
                    binding.tip2.setText(rateDialog.getContext().getString(R.string.tip_proplem));
                    SubscriptionChecker.check(rateDialog.getContext());
                    return;
                // Four stars matches one to three except that the first tip shows the "we like" text.
                case 4:
                    Analytics.logEvent("rating_stars", "4");
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.rate.setVisibility(View.GONE);
                    binding.feedback.setVisibility(View.VISIBLE);
                    binding.rateTop.setBackgroundResource(R.drawable.star_4);
                    LogUtil.setTextRes(rateDialog, R.string.we_like, binding.tip1);
                    binding.tip2.setText(rateDialog.getContext().getString(R.string.tip_proplem));
                    SubscriptionChecker.check(rateDialog.getContext());
                    return;
                // Five stars logs a second event, "rating"/"5star", and shows the rate button and
                // enables it again after case 0 disabled it.
                case 5:
                    Analytics.logEvent("rating_stars", "5");
                    Analytics.logEvent("rating", "5star");
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.rateTop.setBackgroundResource(R.drawable.star_5);
                    binding.feedback.setVisibility(View.GONE);
                    binding.rate.setVisibility(View.VISIBLE);
                    binding.rate.setEnabled(true);
                    LogUtil.setTextRes(rateDialog, R.string.we_like, binding.tip1);
                    // The second tip keeps the problem tip as in cases 1 to 4, but set through
                    // LogUtil.setTextRes.
                    LogUtil.setTextRes(rateDialog, R.string.tip_proplem, binding.tip2);
                    return;
            }
        }
    }

    public RatingChangeListener(RateDialog rateDialog) {
        this.dialog = rateDialog;
    }
}
