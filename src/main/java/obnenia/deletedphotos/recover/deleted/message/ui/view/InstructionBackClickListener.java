/*
 * Click listener that forwards a view click to the instruction activity's onBackPressed, so an
 * on-screen back control takes the same path as the back key.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.ui.activity.InstructionActivity;


public final class InstructionBackClickListener implements View.OnClickListener {
    public final InstructionActivity activity;

    public InstructionBackClickListener(InstructionActivity instructionActivity) {
        this.activity = instructionActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
