// Stand-in for the Google Mobile Ads SDK class of this name (not the real library): only the members the app calls.
// Nothing here ever loads one.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public abstract class NativeAd {
    public abstract MediaContent getMediaContent();

    public abstract Image getIcon();

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract void destroy();

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
