/*
 * Checks checkTarget on notifications built by hand: each of the three packages gives a target
 * with its own app type, and any other package gives none, even right after a match.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Notification;
import android.os.Process;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** checkTarget tells the three WhatsApp packages apart and turns any other package away. */
@RunWith(RobolectricTestRunner.class)
public class NotificationFilterServiceTest {
    /**
     * Both callbacks are left empty, since only checkTarget is under test.
     */
    private final NotificationFilterService filter = new NotificationFilterService(new NotificationListenerService() { }) {
        @Override
        public void onNotificationPosted(StatusBarNotification sbn, NotificationListenerService.RankingMap rankingMap) {
        }

        @Override
        public void onNotificationRemoved(StatusBarNotification sbn, NotificationListenerService.RankingMap rankingMap) {
        }
    };

    private static StatusBarNotification from(String pkg) {
        // The package doubles as the op package; the id is 1, there is no tag, uid, pid and post
        // time are zero, and the notification is posted for the current user.
        return new StatusBarNotification(pkg, pkg, 1, null, 0, 0, 0, new Notification(), Process.myUserHandle(), 0L);
    }

    @Test
    public void eachWhatsAppPackageGetsItsAppType() {
        // Compared with equals, so Target's equality has to cover both the flag and the app type.
        assertEquals(new NotificationFilterService.Target(true, 0), filter.checkTarget(from("com.whatsapp")));
        assertEquals(new NotificationFilterService.Target(true, 1), filter.checkTarget(from("com.whatsapp.w4b")));
        assertEquals(new NotificationFilterService.Target(true, 2), filter.checkTarget(from("com.gbwhatsapp")));
    }

    @Test
    public void anotherPackageIsNoTarget() {
        // A match comes first, so the test also shows that a match leaves nothing that changes the
        // next result.
        filter.checkTarget(from("com.whatsapp"));
        NotificationFilterService.Target target = filter.checkTarget(from("com.example.chat"));
        assertFalse(target.isTarget);
        assertEquals(-1, target.targetAppType);
    }
}
