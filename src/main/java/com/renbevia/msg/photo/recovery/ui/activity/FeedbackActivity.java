/*
 * Runs the feedback screen. Each of six tappable option groups gets its own click listener, the
 * back and submit buttons get theirs, and the text field enables submit once it holds non-blank
 * text. initView also records a device description from Build fields. It attaches a global layout
 * listener that is given the root layout, the submit button and the activity.
 */
package com.renbevia.msg.photo.recovery.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.base.BaseActivity;
import com.renbevia.msg.photo.recovery.databinding.ActivityFeedbackBinding;

import kotlin.text.StringsKt;
import obnenia.deletedphotos.recover.deleted.message.ui.view.FeedbackBackClickListener;
import obnenia.deletedphotos.recover.deleted.message.ui.view.NoRecoverOptionListener;
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaNotRecoverOptionListener;
import obnenia.deletedphotos.recover.deleted.message.ui.view.FeedbackReason3Listener;
import obnenia.deletedphotos.recover.deleted.message.ui.view.FeedbackReason4Listener;
import obnenia.deletedphotos.recover.deleted.message.ui.view.FeedbackReason5Listener;
import obnenia.deletedphotos.recover.deleted.message.ui.view.FeedbackSubmitClickListener;
import kotlin.jvm.internal.Intrinsics;
import obnenia.deletedphotos.recover.deleted.message.ui.view.KeyboardScrollListener;
import obnenia.deletedphotos.recover.deleted.message.ui.view.OthersOptionClickListener;

public final class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {

    /**
     * Public state starting at 0 and the empty string; deviceInfo is overwritten in initView.
     */
    public int selectedIndex;
    public String feedbackReason = "";
    public String deviceInfo = "";


    /**
     * Builds an explicit intent for this screen. It throws if context is null instead of failing
     * later inside Intent.
     */
    public static final Intent createIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new Intent(context, FeedbackActivity.class);
    }

    @Override
    public ActivityFeedbackBinding createBinding() {
        return ActivityFeedbackBinding.inflate(getLayoutInflater());
    }


    @Override
    public boolean isChatMsgActivity() {
        return true;
    }


    @Override
    public void initView() {
        ConstraintLayout constraintLayout = getBinding().main;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "main");
        TextView textView = getBinding().tvSubmit;
        Intrinsics.checkNotNullExpressionValue(textView, "tvSubmit");
        // A global layout listener runs after every layout pass of main's view tree, and this
        // activity does not remove it.
        constraintLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardScrollListener(constraintLayout, textView, this));

        // Produces text such as "Device: X Model: Y Manufacturer: Z" from the android.os.Build
        // constants of the current device.
        this.deviceInfo = "Device: " + Build.DEVICE + " Model: " + Build.MODEL + " Manufacturer: " + Build.MANUFACTURER;

        Group group = getBinding().group1;
        Intrinsics.checkNotNullExpressionValue(group, "group1");
        // Six groups use six listener classes, and each listener is built with this activity.
        bindGroupClicks(group, new NoRecoverOptionListener(this));
        Group group2 = getBinding().group2;
        Intrinsics.checkNotNullExpressionValue(group2, "group2");
        bindGroupClicks(group2, new MediaNotRecoverOptionListener(this));
        Group group3 = getBinding().group3;
        Intrinsics.checkNotNullExpressionValue(group3, "group3");
        bindGroupClicks(group3, new FeedbackReason3Listener(this));
        Group group4 = getBinding().group4;
        Intrinsics.checkNotNullExpressionValue(group4, "group4");
        bindGroupClicks(group4, new FeedbackReason4Listener(this));
        Group group5 = getBinding().group5;
        Intrinsics.checkNotNullExpressionValue(group5, "group5");
        bindGroupClicks(group5, new FeedbackReason5Listener(this));
        Group group6 = getBinding().group6;
        Intrinsics.checkNotNullExpressionValue(group6, "group6");
        bindGroupClicks(group6, new OthersOptionClickListener(this));
        getBinding().ivBack.setOnClickListener(new FeedbackBackClickListener(this));
        getBinding().tvSubmit.setOnClickListener(new FeedbackSubmitClickListener(this));
        // Submit state follows the text after each edit. Before any edit, the button keeps
        // whatever enabled state the layout gives it.
        getBinding().etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Submitting is only possible once a non-blank reason is entered
                setSubmitEnabled(editable != null && !StringsKt.isBlank(editable));
            }

            // Left empty because only the final text matters here, but TextWatcher requires all
            // three methods.
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
    }

    /**
     * Toggles whether submit reacts to taps. The text colour is resolved from R.color.white with
     * the activity theme through ResourcesCompat, which also handles API levels without a
     * theme-aware getColor, and it is the same for both values of enabled.
     */
    public final void setSubmitEnabled(boolean enabled) {
        getBinding().tvSubmit.setEnabled(enabled);
        getBinding().tvSubmit.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, getTheme()));
    }

    // Applies the listener to every view referenced by the group
    public final void bindGroupClicks(Group group, View.OnClickListener listener) {
        // A ConstraintLayout Group does not itself receive clicks for its members, so each
        // referenced id is looked up from the root view and given the listener. An id with no
        // matching view makes findViewById return null and throw here.
        for (int id : group.getReferencedIds()) {
            group.getRootView().findViewById(id).setOnClickListener(listener);
        }
    }
}
