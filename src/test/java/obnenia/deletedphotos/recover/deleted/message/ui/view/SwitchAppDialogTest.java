/*
 * Builds the chooser on a set-up InstructionActivity, records each listener call as a string and
 * shows it. One test clicks rows and checks that only the clicked row's indicator is selected and
 * that selectedOption follows the row. The other checks that "no thanks" closes the dialog and
 * reports only a dismissal, even after a row was chosen.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.ui.activity.InstructionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The app chooser: a row selects its app, "no thanks" reports none (the home screen's tests confirm a choice). */
@RunWith(RobolectricTestRunner.class)
public class SwitchAppDialogTest {
    private final List<String> reports = new ArrayList<>();
    private SwitchAppDialog dialog;

    @Before
    public void setUp() {
        dialog = new SwitchAppDialog(Robolectric.buildActivity(InstructionActivity.class).setup().get());
        dialog.choiceListener = new AppChoiceListener() {
            @Override
            public void onChoiceSelected(int choice) {
                reports.add("chose " + choice);
            }

            @Override
            public void onDismiss() {
                reports.add("dismissed");
            }
        };
        dialog.show();
    }

    @Test
    public void eachRowSelectsItsOwnApp() {
        dialog.findViewById(R.id.v_whatsapp_business).performClick();
        // Only one indicator is selected at a time: choosing the business row clears the plain
        // row's indicator.
        assertTrue(dialog.whatsappBusinessSwitch.indicator.isSelected());
        assertFalse(dialog.whatsappSwitch.indicator.isSelected());
        dialog.findViewById(R.id.v_gb_whatsapp).performClick();
        // The gb row stores 2 and the plain row 0 in selectedOption.
        assertEquals(2, dialog.selectedOption);
        dialog.findViewById(R.id.v_whatsapp).performClick();
        assertEquals(0, dialog.selectedOption);
        assertFalse(dialog.gbWhatsappSwitch.indicator.isSelected());
    }

    @Test
    public void noThanksReportsNoChoice() {
        dialog.findViewById(R.id.v_gb_whatsapp).performClick();
        // The row picked just before is not reported; reports gets no "chose" entry.
        dialog.findViewById(R.id.tv_no_thanks).performClick();
        assertEquals(List.of("dismissed"), reports);
        assertFalse(dialog.isShowing());
    }
}
