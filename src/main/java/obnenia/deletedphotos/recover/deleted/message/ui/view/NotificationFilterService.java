/*
 * Base for notification handlers that wrap a NotificationListenerService: subclasses supply the
 * posted and removed handling, and checkTarget classifies a notification by matching its package
 * against the first three entries of StoragePaths.whatsappPackages. Every result is written into
 * one shared Target instance, so each call overwrites the previous answer and every caller gets
 * back the same object.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import kotlin.jvm.internal.Intrinsics;

public abstract class NotificationFilterService {
    public NotificationListenerService service;
    public final String summaryKey = "0|com.whatsapp|3|null|";
    public final String rankerGroupKey = "0|com.whatsapp|g:ranker_group3";
    /**
     * Starts as not-target with type -1, the same values that checkTarget writes for a package
     * that does not match.
     */
    public final Target target = new Target(false, -1);

    public abstract void onNotificationPosted(StatusBarNotification sbn, NotificationListenerService.RankingMap rankingMap);

    public abstract void onNotificationRemoved(StatusBarNotification sbn, NotificationListenerService.RankingMap rankingMap);

    /**
     * Returns the shared target field, not a new object, so copy isTarget and targetAppType before
     * the next call if they must outlive it. For example, a package equal to whatsappPackages[1]
     * gives isTarget true and targetAppType 1.
     */
    public final Target checkTarget(StatusBarNotification sbn) {
        Intrinsics.checkNotNullParameter(sbn, "sbn");
        String pkg = sbn.getPackageName();
        // Intrinsics.areEqual compares with equals but accepts null, so a null package name just
        // fails all three tests.
        boolean isTarget = Intrinsics.areEqual(pkg, StoragePaths.whatsappPackages[0])
                || Intrinsics.areEqual(pkg, StoragePaths.whatsappPackages[1])
                || Intrinsics.areEqual(pkg, StoragePaths.whatsappPackages[2]);
        if (isTarget) {
            target.isTarget = true;
            String packageName = sbn.getPackageName();
            // 0: WhatsApp, 1: WhatsApp Business, 2: 其他
            if (Intrinsics.areEqual(packageName, StoragePaths.whatsappPackages[0])) {
                target.targetAppType = 0;
            } else if (Intrinsics.areEqual(packageName, StoragePaths.whatsappPackages[1])) {
                target.targetAppType = 1;
            } else {
                // This branch is reached only when the package matched whatsappPackages[2],
                // because the outer check has already passed.
                target.targetAppType = 2;
            }
            return target;
        } else {
            target.isTarget = false;
            target.targetAppType = -1;
            return target;
        }
    }

    public static final class Target {
        public boolean isTarget;
        public int targetAppType;

        // 可以和其他具有相同性质的对象作比较
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Target)) return false;
            Target otherTarget = (Target) other;
            if (isTarget != otherTarget.isTarget) return false;
            return targetAppType == otherTarget.targetAppType;
        }

        @Override
        public int hashCode() {
            // For example, Target(true, 1) hashes to 31 * 1 + 1 = 32, and Target(false, -1) hashes
            // to -1.
            int result = isTarget ? 1 : 0;
            result = 31 * result + targetAppType;
            return result;
        }

        @Override
        public String toString() {
            return "Target(isTarget=" + isTarget + ", targetAppType=" + targetAppType + ')';
        }

        public Target(boolean isTarget, int targetAppType) {
            this.isTarget = isTarget;
            this.targetAppType = targetAppType;
        }
    }

    public NotificationFilterService(NotificationListenerService service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
    }
}
