// Stand-in for the subscription gate over the billing service (not the real check): billing can't be had here,
// so every question answers unpaid.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;

public final class SubscriptionChecker {
    private SubscriptionChecker() {
    }

    public static boolean isSubscribed(Context context) {
        return false;
    }

    public static boolean check(Context context) {
        return false;
    }
}
