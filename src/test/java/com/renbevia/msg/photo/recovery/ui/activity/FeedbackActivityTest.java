/*
 * Drives the feedback screen through its reason options, the free-text field, submit and back. The
 * submit button is enabled only while some reason is given: a selected option or non-blank text.
 * Selecting the "others" option copies the typed text into feedbackReason.
 */
package com.renbevia.msg.photo.recovery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renbevia.msg.photo.recovery.databinding.ActivityFeedbackBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The feedback screen as the drawer and the rate dialog open it. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private FeedbackActivity activity;
    private ActivityFeedbackBinding binding;

    @Before
    public void setUp() {
        // Each test gets a new, fully set-up screen, so no selection carries over.
        activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        binding = activity.getBinding();
    }

    @Test
    public void othersReasonCarriesTheTypedTextAndSubmitClosesTheScreen() {
        // With nothing selected or typed, submit starts disabled.
        assertFalse(binding.tvSubmit.isEnabled());
        binding.etReason.setText("it misses photos");
        assertTrue(binding.tvSubmit.isEnabled());

        binding.othersOption.performClick();
        assertTrue(binding.othersOption.isSelected());
        // The reason holds a numbered label for the option with the typed text after it.
        assertEquals("6:\u5176\u5b83：it misses photos", activity.feedbackReason);

        binding.tvSubmit.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void submitStaysEnabledUntilTheLastReasonIsCleared() {
        binding.noRecoverOption.performClick();
        binding.optionFour.performClick();
        assertTrue(binding.tvSubmit.isEnabled());
        // Two options are selected at this point, and selectedIndex reads 2.
        assertEquals(2, activity.selectedIndex);

        // Deselecting one of two options leaves one, so submit stays enabled.
        binding.noRecoverOption.performClick();
        assertTrue(binding.tvSubmit.isEnabled());
        binding.optionFour.performClick();
        assertFalse(binding.optionFour.isSelected());
        // With the last option cleared and no text typed, submit is disabled again.
        assertFalse(binding.tvSubmit.isEnabled());
    }

    @Test
    public void blankTextKeepsSubmitDisabled() {
        // Text made only of spaces counts as no reason.
        binding.etReason.setText("   ");
        assertFalse(binding.tvSubmit.isEnabled());
    }

    @Test
    public void clearingTheOthersReasonEmptiesIt() {
        binding.etReason.setText("x");
        binding.othersOption.performClick();
        // A second tap deselects "others" and its reason becomes the empty string.
        binding.othersOption.performClick();
        assertEquals("", activity.feedbackReason);
    }

    @Test
    public void backLeavesTheScreen() {
        binding.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
