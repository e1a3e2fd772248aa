/*
 * Shows the rate dialog on a set-up InstructionActivity and records each listener callback by
 * name, in order. Each test drives the rating bar with key presses, then checks the header
 * background resource, the tip texts and which button shows. Where a button is clicked, it checks
 * the started intent, that the dialog closed, and that "dismiss" is heard before the button's own
 * callback.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.databinding.DialogRateBinding;
import com.renbevia.msg.photo.recovery.ui.activity.FeedbackActivity;
import com.renbevia.msg.photo.recovery.ui.activity.InstructionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The rate dialog as the chat and media tabs show it: what each number of stars shows and where each button leads. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    /**
     * Callback names in arrival order, compared whole against the expected lists.
     */
    private final List<String> heard = new ArrayList<>();
    private InstructionActivity activity;
    private RateDialog dialog;
    private DialogRateBinding binding;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(InstructionActivity.class).setup().get();
        RateDialog.show(activity, new RateDialog.DismissListener() {
            @Override
            public void onRateClicked() {
                heard.add("rate");
            }

            @Override
            public void onFeedbackClicked() {
                heard.add("feedback");
            }

            @Override
            public void onRateLater() {
                heard.add("later");
            }

            @Override
            public void onDismiss() {
                heard.add("dismiss");
            }
        });
        // The cast takes the most recently shown dialog to be the rate dialog; its binding field
        // gives the views.
        dialog = (RateDialog) ShadowDialog.getLatestDialog();
        binding = dialog.binding;
    }

    /** Moves the stars the way a user does (the bar reports the change as the user's). */
    private void stars(int count) {
        // Direction is chosen once from the current rating, and each key press moves the bar one
        // step, so going from 2 to 4 takes two right presses. The loop stops only when the rating
        // equals count exactly, so count must be a value the bar's steps reach.
        int keyCode = count > binding.ratingRecovery.getRating() ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT;
        while (binding.ratingRecovery.getRating() != count) {
            binding.ratingRecovery.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        }
    }

    private String text(TextView view) {
        return view.getText().toString();
    }

    private int background() {
        // The shadow reports which drawable resource the current background was made from, so it
        // compares directly with R.drawable ids.
        return shadowOf(binding.rateTop.getBackground()).getCreatedFromResId();
    }

    @Test
    public void fiveStarsLeadToTheStorePage() {
        stars(5);
        // Five stars give the star_5 header, the "we like" headline and an enabled rate button,
        // with feedback hidden.
        assertEquals(R.drawable.star_5, background());
        assertEquals(activity.getString(R.string.we_like), text(binding.tip1));
        assertEquals(View.VISIBLE, binding.rate.getVisibility());
        assertTrue(binding.rate.isEnabled());
        assertEquals(View.GONE, binding.feedback.getVisibility());

        binding.rate.performClick();
        // Rating opens the store through an ACTION_VIEW market URI naming the app's own package.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertFalse(dialog.isShowing());
        assertEquals(List.of("dismiss", "rate"), heard);
    }

    @Test
    public void oneToFourStarsLeadToTheFeedbackScreen() {
        stars(2);
        // Two stars switch to the unhappy texts and swap the rate button for feedback.
        assertEquals(R.drawable.star_2, background());
        assertEquals(activity.getString(R.string.oh_no), text(binding.tip1));
        assertEquals(activity.getString(R.string.tip_proplem), text(binding.tip2));
        assertEquals(View.VISIBLE, binding.feedback.getVisibility());
        assertEquals(View.GONE, binding.rate.getVisibility());
        // Four stars share the five-star headline yet still lead to feedback, not the store.
        stars(4);
        assertEquals(R.drawable.star_4, background());
        assertEquals(activity.getString(R.string.we_like), text(binding.tip1));

        binding.feedback.performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
        assertEquals(List.of("dismiss", "feedback"), heard);
    }

    @Test
    public void backToNoStarsShowsTheOpeningTextsAndADisabledRateButton() {
        // From zero, stars(0) would press nothing, so the bar goes to one star and back, reporting
        // a user change to zero.
        stars(1);
        stars(0);
        assertEquals(R.drawable.default_rate_top_bg, background());
        assertEquals(activity.getString(R.string.rate_tip_1), text(binding.tip1));
        assertEquals(activity.getString(R.string.rate_tip_2), text(binding.tip2));
        assertEquals(View.GONE, binding.feedback.getVisibility());
        assertEquals(View.VISIBLE, binding.rate.getVisibility());
        assertFalse(binding.rate.isEnabled());
    }

    @Test
    public void laterPutsTheDialogOff() {
        // The second tip text serves as the "later" button.
        binding.tip2.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("dismiss", "later"), heard);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theStarHintGoesAwayOnceItHasPlayed() {
        // Runs the posted work that sets up the hint.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, binding.animaStar.getVisibility());
        // The window shows: Robolectric reports windows as hidden, and the hint waits for a shown one.
        binding.animaStar.getDrawable().setVisible(true, false);
        assertTrue(binding.animaStar.isAnimating());
        // Moves the main looper's clock five seconds ahead, enough for the hint to finish and be
        // hidden.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.GONE, binding.animaStar.getVisibility());
    }
}
