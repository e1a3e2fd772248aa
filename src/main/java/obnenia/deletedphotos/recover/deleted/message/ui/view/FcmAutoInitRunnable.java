/*
 * Runnable bound to one FirebaseMessaging instance that, when run, calls its h() only if k.b()
 * returns true.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FcmAutoInitRunnable implements Runnable {
    public final FirebaseMessaging messaging;

    @Override
    public final void run() {
        if (messaging.k.b()) {
            messaging.h();
        }
    }

    public FcmAutoInitRunnable(FirebaseMessaging firebaseMessaging) {
        this.messaging = firebaseMessaging;
    }
}
