/*
 * Shows the instruction screen from ActivityInstructionBinding and wires its back button to
 * InstructionBackClickListener; createIntent gives callers an explicit intent for it.
 */
package com.renbevia.msg.photo.recovery.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.renbevia.msg.photo.recovery.base.BaseActivity;
import com.renbevia.msg.photo.recovery.databinding.ActivityInstructionBinding;

import obnenia.deletedphotos.recover.deleted.message.ui.view.InstructionBackClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class InstructionActivity extends BaseActivity<ActivityInstructionBinding> {

    /**
     * Throws if context is null. The returned intent carries no extras, so the screen takes no
     * input.
     */
    public static final Intent createIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new Intent(context, InstructionActivity.class);
    }

    @Override
    public ActivityInstructionBinding createBinding() {
        return ActivityInstructionBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isChatMsgActivity() {
        return true;
    }


    @Override
    public void initView() {
        getBinding().ivBack.setOnClickListener(new InstructionBackClickListener(this));
    }

}
