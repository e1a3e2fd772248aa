/*
 * ConstraintLayout subclass that stores an OnInternalReferralListener, an interface with no
 * methods, through a getter and setter. Its static block reads the number locator title and both
 * descriptions from RecoveryApp's resources and checks each one for null. Because getInstance
 * throws before the application's onCreate, loading this class requires the application to be set
 * up first.
 */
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
    /**
     * Null until setOnInternalReferral is called.
     */
    public OnInternalReferralListener onInternalReferral;

    public InternalReferralRectangleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public interface OnInternalReferralListener {
    }

    public final OnInternalReferralListener getOnInternalReferral() {
        return this.onInternalReferral;
    }

    public final void setOnInternalReferral(OnInternalReferralListener onInternalReferral) {
        this.onInternalReferral = onInternalReferral;
    }

    private final void setBigIcon(@DrawableRes int bigIcon) {
        RequestBuilder<Drawable> request = Glide.with(getContext()).load(bigIcon).placeholder(R.drawable.ic_place_holder_head);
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
        RequestBuilder<Drawable> request = Glide.with(getContext()).load(smallIcon).placeholder(R.drawable.ic_place_holder_head);
        Objects.requireNonNull(null);
        throw null;
    }

    static {
        // getInstance throws if the application's onCreate has not yet stored the instance.
        String newLocatorTitle = RecoveryApp.getInstance().getString(R.string.title_number_locator);
        String newLocatorBody = RecoveryApp.getInstance().getString(R.string.new_number_locator_description);
        // checkNotNullParameter throws, naming title or body, if a lookup returned null.
        Intrinsics.checkNotNullParameter(newLocatorTitle, "title");
        Intrinsics.checkNotNullParameter(newLocatorBody, "body");
        // The old pair reuses the same title resource as the new pair; only the description
        // resource differs.
        String oldLocatorTitle = RecoveryApp.getInstance().getString(R.string.title_number_locator);
        String oldLocatorBody = RecoveryApp.getInstance().getString(R.string.old_number_locator_description);
        Intrinsics.checkNotNullParameter(oldLocatorTitle, "title");
        Intrinsics.checkNotNullParameter(oldLocatorBody, "body");
    }
}
