// Stand-in for the Google Mobile Ads SDK interface of this name (not the real library): only the members the app calls.
package com.google.android.gms.ads;

public interface MediaContent {
    float getAspectRatio();
}
