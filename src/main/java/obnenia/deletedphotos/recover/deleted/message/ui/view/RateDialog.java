/*
 * Shows a star-rating dialog on a MaterialDialog whose custom view is the dialog_rate layout.
 * show() configures the builder, constructs the dialog, shows it and logs an analytics event. The
 * constructor narrows the window, looks up eleven views by id into a DialogRateBinding, and
 * attaches click, rating and animation listeners that each hold the dialog. dismiss() reports the
 * close only to listeners that extend DismissListener.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.databinding.DialogRateBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RateDialog extends MaterialDialog {
    /**
     * Assigned only in the constructor, and only when the window exists and every view lookup
     * succeeds.
     */
    public DialogRateBinding binding;
    /**
     * Not null-checked; dismiss treats null the same as a listener that is not a DismissListener.
     */
    public Listener listener;
    public static int stars;
    public static int lookupCount;

    /**
     * onRateClicked and onFeedbackClicked must be implemented, while onRateLater may be left out.
     */
    public interface Listener {
        void onRateClicked();

        void onFeedbackClicked();

        /** The dialog was put off with its "later" view. */
        default void onRateLater() {
        }
    }

    /**
     * Extending this class instead of implementing Listener directly is the only way to receive
     * onDismiss; the other Listener methods stay abstract.
     */
    public static abstract class DismissListener implements Listener {
        public abstract void onDismiss();
    }

    /**
     * context is used only for the display width and is not kept. If getWindow() returns null, no
     * view is bound, no listener is attached and binding stays null.
     */
    public RateDialog(Context context, MaterialDialog.Builder builder, Listener listener) {
        super(builder);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(builder, "builder");
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // On a display 1080 pixels wide the width becomes (int)(1080 × 0.7777778) = 840
            // pixels.
            if (attributes != null) {
                // Dialog takes 7/9 of the screen width
                attributes.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7777778f);
            }
            window.setAttributes(attributes);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Bind the custom view by hand; a missing required view ends in the exception below
            View customView = getCustomView();
            Intrinsics.checkNotNull(customView);
            // missingId is moved forward before each lookup, so when a lookup returns null it
            // still holds that view's id; if feedback is absent, the chain falls through holding
            // R.id.feedback.
            int missingId = R.id.anima_star;
            LottieAnimationView animaStar = (LottieAnimationView) customView.findViewById(R.id.anima_star);
            if (animaStar != null) {
                missingId = R.id.feedback;
                TextView feedback = (TextView) customView.findViewById(R.id.feedback);
                if (feedback != null) {
                    missingId = R.id.group_rate;
                    Group groupRate = (Group) customView.findViewById(R.id.group_rate);
                    if (groupRate != null) {
                        missingId = R.id.rate;
                        TextView rate = (TextView) customView.findViewById(R.id.rate);
                        if (rate != null) {
                            missingId = R.id.rate_tip_3;
                            TextView rateTip3 = (TextView) customView.findViewById(R.id.rate_tip_3);
                            if (rateTip3 != null) {
                                missingId = R.id.rate_top;
                                ImageView rateTop = (ImageView) customView.findViewById(R.id.rate_top);
                                if (rateTop != null) {
                                    missingId = R.id.rating_recovery;
                                    RatingBar ratingRecovery = (RatingBar) customView.findViewById(R.id.rating_recovery);
                                    if (ratingRecovery != null) {
                                        missingId = R.id.star_point_line;
                                        ImageView starPointLine = (ImageView) customView.findViewById(R.id.star_point_line);
                                        if (starPointLine != null) {
                                            missingId = R.id.temp;
                                            TextView temp = (TextView) customView.findViewById(R.id.temp);
                                            if (temp != null) {
                                                missingId = R.id.tip_1;
                                                TextView tip1 = (TextView) customView.findViewById(R.id.tip_1);
                                                if (tip1 != null) {
                                                    missingId = R.id.tip_2;
                                                    TextView tip2 = (TextView) customView.findViewById(R.id.tip_2);
                                                    if (tip2 != null) {
                                                        // The root must be a ConstraintLayout or the cast
                                                        // throws ClassCastException; the arguments follow
                                                        // DialogRateBinding's constructor order.
                                                        DialogRateBinding bindView = new DialogRateBinding((ConstraintLayout) customView,
                                                                animaStar, feedback, groupRate, rate, rateTip3, rateTop, ratingRecovery,
                                                                starPointLine, temp, tip1, tip2);
                                                        Intrinsics.checkNotNullExpressionValue(bindView, "bind(...)");
                                                        this.binding = bindView;
                                                        this.listener = listener;
                                                        // Each listener receives this dialog: the rate text,
                                                        // the feedback text, rating bar changes, tip2 and
                                                        // the star animation each get their own listener
                                                        // class.
                                                        rate.setOnClickListener(new RateClickListener(this));
                                                        DialogRateBinding dialogRateBinding = this.binding;
                                                        if (dialogRateBinding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                            throw null;
                                                        }
                                                        dialogRateBinding.feedback.setOnClickListener(new RateFeedbackClickListener(this));
                                                        DialogRateBinding dialogRateBinding2 = this.binding;
                                                        if (dialogRateBinding2 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                            throw null;
                                                        }
                                                        dialogRateBinding2.ratingRecovery.setOnRatingBarChangeListener(new RatingChangeListener(this));
                                                        dialogRateBinding2.tip2.setOnClickListener(new DialogDismissClickListener(this));
                                                        DialogRateBinding bindView2 = this.binding;
                                                        if (bindView2 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                            throw null;
                                                        }
                                                        LottieAnimationView rateAnimaStar = bindView2.animaStar;
                                                        rateAnimaStar.addAnimatorListener(new StarAnimationListener(this));
                                                        // Returning here skips the exception below, which
                                                        // only a failed lookup reaches.
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName returns the package:type/entry form, so the message names the exact
            // id that was not found.
            String resourceName = customView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * The false argument to customView is wrapInScrollView, so the layout is not placed in a
     * scroll view, and a touch outside cancels the dialog. If the constructor throws, the dialog
     * is neither shown nor logged.
     */
    public static final void show(Context context, Listener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.customView(R.layout.dialog_rate, false);
        builder.canceledOnTouchOutside(true);
        Intrinsics.checkNotNullExpressionValue(builder, "canceledOnTouchOutside(...)");
        RateDialog rateDialog = new RateDialog(context, builder, listener);
        rateDialog.show();
        Analytics.logEvent("rating", "show");
    }

    /**
     * super.dismiss() runs first; only a DismissListener then gets onDismiss, while a plain
     * Listener or null gets nothing.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        Listener listener = this.listener;
        DismissListener dismissListener = listener instanceof DismissListener ? (DismissListener) listener : null;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
