// Stand-in for the Google Mobile Ads SDK class of this name (not the real library): only the members the app calls.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final int httpTimeoutMillis;

    private AdRequest(Builder builder) {
        this.httpTimeoutMillis = builder.httpTimeoutMillis;
    }

    public static final class Builder {
        private int httpTimeoutMillis = 60000;

        public Builder setHttpTimeoutMillis(int httpTimeoutMillis) {
            this.httpTimeoutMillis = httpTimeoutMillis;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
