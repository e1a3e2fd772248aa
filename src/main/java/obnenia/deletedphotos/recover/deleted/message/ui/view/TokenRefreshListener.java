/*
 * Success callback bound to one FirebaseMessaging instance; it casts the task result to a
 * TopicSyncer and gates a sync on messaging.k.b().
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenRefreshListener implements OnSuccessListener {
    public final FirebaseMessaging messaging;

    // Starts a topic sync when an operation is pending and no sync is running
    @Override
    public final void onSuccess(Object obj) {
        TopicSyncer topicSyncer = (TopicSyncer) obj;
        if (messaging.k.b() && topicSyncer.store.nextOperation() != null) {
            boolean syncing;
            // The running flag is read while holding the syncer's monitor, and startSync runs
            // after that lock is released.
            synchronized (topicSyncer) {
                syncing = topicSyncer.syncing;
            }
            if (!syncing) {
                topicSyncer.startSync(0L);
            }
        }
    }

    public TokenRefreshListener(FirebaseMessaging firebaseMessaging) {
        this.messaging = firebaseMessaging;
    }
}
