package obnenia.deletedphotos.recover.deleted.message.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.ui.activity.InstructionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The delete confirmation as the toolbar's delete action builds it. */
@RunWith(RobolectricTestRunner.class)
public class DeleteConfirmDialogTest {
    private final List<String> calls = new ArrayList<>();
    private DeleteConfirmDialog dialog;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(InstructionActivity.class).setup().get();
        new DeleteConfirmDialog.Builder(activity)
                .setTitle(activity.getString(R.string.delete_tips)).setMessage("", false)
                .setNegativeText(activity.getString(R.string.cancel_text))
                .setPositiveText(activity.getString(R.string.str_delete))
                .setCallback(new ResultCallback() {
                    @Override
                    public void onMessage(String message) {
                        calls.add("confirm");
                    }

                    @Override
                    public void onFinished() {
                        calls.add("cancel");
                    }
                }).show();
        dialog = (DeleteConfirmDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void confirmCallsBackAndCloses() {
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_msg).getVisibility());
        TextView positive = dialog.findViewById(R.id.tv_positive);
        assertEquals(dialog.getContext().getString(R.string.str_delete), positive.getText().toString());
        positive.performClick();
        assertEquals(List.of("confirm"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelDoesNotConfirm() {
        dialog.findViewById(R.id.tv_negative).performClick();
        assertEquals(List.of("cancel"), calls);
        assertFalse(dialog.isShowing());
    }
}
