package com.renbevia.msg.photo.recovery.ad;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.RecoveryApp;

import java.util.Objects;

import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.RequestBuilder;

public final class InternalReferralRectangleView extends ConstraintLayout {
    public OnInternalReferralListener onInternalReferral;

    public InternalReferralRectangleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public interface OnInternalReferralListener {
    }

    public final OnInternalReferralListener getOnInternalReferral() {
        return this.onInternalReferral;
    }

    public final void setOnInternalReferral(OnInternalReferralListener onInternalReferral2) {
        this.onInternalReferral = onInternalReferral2;
    }

    private final void setBigIcon(@DrawableRes int bigIcon) {
        RequestBuilder<Drawable> request = (RequestBuilder) Glide.with(getContext()).load(bigIcon).placeholder(R.drawable.ic_place_holder_head);
        Objects.requireNonNull(null);
        throw null;
    }

    private final void setTitle(String title) {
        Objects.requireNonNull(null);
        throw null;
    }

    private final void setBody(String body) {
        Objects.requireNonNull(null);
        throw null;
    }

    private final void setSmallIcon(@DrawableRes int smallIcon) {
        RequestBuilder<Drawable> request = (RequestBuilder) Glide.with(getContext()).load(smallIcon).placeholder(R.drawable.ic_place_holder_head);
        Objects.requireNonNull(null);
        throw null;
    }

    static {
        RecoveryApp companion = RecoveryApp.Companion;
        String string = RecoveryApp.getInstance().getString(R.string.title_number_locator);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = RecoveryApp.getInstance().getString(R.string.new_number_locator_description);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String str = "com.droid.developer.caller.screen.flash.gps.locator";
        Intrinsics.checkNotNullParameter(string, "title");
        Intrinsics.checkNotNullParameter(string2, "body");
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        String string3 = RecoveryApp.getInstance().getString(R.string.title_number_locator);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        String string4 = RecoveryApp.getInstance().getString(R.string.old_number_locator_description);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        String str2 = "com.droid.caller.id.phone.number.location";
        Intrinsics.checkNotNullParameter(string3, "title");
        Intrinsics.checkNotNullParameter(string4, "body");
        Intrinsics.checkNotNullParameter(str2, "<set-?>");
    }
}
