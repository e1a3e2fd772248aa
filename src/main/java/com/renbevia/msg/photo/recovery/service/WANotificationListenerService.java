/*
 * Listens for system notifications and hands each posted or removed one to a filter chosen once,
 * when the listener connects. On connection it reads the installed WhatsApp package's versionCode
 * to pick NewDetector or OldMessageDetector, wraps the choice in a NotificationProcessor kept in a
 * field, and reports the service state to DeletedMessageNotifier. Callbacks that arrive before
 * that field is set, or that carry a null notification, are ignored. LatestMessage and
 * ParseAvatarResult are immutable value holders with field-wise equals, hashCode and toString.
 */
package com.renbevia.msg.photo.recovery.service;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.Objects;

import obnenia.deletedphotos.recover.deleted.message.ui.view.DeletedMessageNotifier;
import kotlin.jvm.internal.Intrinsics;
import obnenia.deletedphotos.recover.deleted.message.ui.view.NewDetector;
import obnenia.deletedphotos.recover.deleted.message.ui.view.NotificationFilterService;
import obnenia.deletedphotos.recover.deleted.message.ui.view.NotificationProcessor;
import obnenia.deletedphotos.recover.deleted.message.ui.view.OldMessageDetector;
import obnenia.deletedphotos.recover.deleted.message.ui.view.StoragePaths;

public final class WANotificationListenerService extends NotificationListenerService {

    /**
     * Null until the first onListenerConnected. It stays set across disconnects, so later
     * connections reuse the same processor and filter.
     */
    public NotificationProcessor notificationProcessor;

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        if (notificationProcessor == null) {
            NotificationFilterService filterService;
            // getPackageInfo throws NameNotFoundException when WhatsApp is not installed, and each
            // Intrinsics check throws on a null value; the catch below turns any of these into the
            // old detector.
            try {
                PackageManager packageManager = getPackageManager();
                Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
                PackageInfo packageInfo = packageManager.getPackageInfo("com.whatsapp", 0);
                Intrinsics.checkNotNullExpressionValue(packageInfo, "getPackageInfo(...)");
                String versionName = packageInfo.versionName;
                Intrinsics.checkNotNullExpressionValue(versionName, "versionName");
                // Newer WhatsApp builds need the newer notification detector
                if (packageInfo.versionCode >= 221571000) {
                    // For example, a versionCode of 221571000 or more takes this branch, while
                    // 221570999 falls to OldMessageDetector.
                    filterService = new NewDetector(this);
                } else {
                    filterService = new OldMessageDetector(this);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Falling back here keeps notificationProcessor from staying null, which would
                // make every notification callback do nothing.
                filterService = new OldMessageDetector(this);
            }

            notificationProcessor = new NotificationProcessor(filterService);

        }


        // Read into a local once so that the null check and the use see the same reference.
        NotificationProcessor notificationProcessor = this.notificationProcessor;
        if (notificationProcessor != null) {
            NotificationFilterService filterService = notificationProcessor.filterService;
            // Throws NullPointerException if the processor holds no filter. Otherwise the filter's
            // service, true, null and StoragePaths.pathCounter are passed to updateServiceState on
            // every connection, not just the first.
            Objects.requireNonNull(filterService);
            DeletedMessageNotifier.INSTANCE.updateServiceState(filterService.service, true, null, StoragePaths.pathCounter);
        }

    }

    @Override
    public void onListenerDisconnected() {
        // Only delegates. notificationProcessor is kept, so nothing is rebuilt when the listener
        // connects again.
        super.onListenerDisconnected();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification statusBarNotification, NotificationListenerService.RankingMap rankingMap) {
        super.onNotificationPosted(statusBarNotification, rankingMap);
        // Null notifications, and events that arrive before the processor exists, are dropped
        // without reaching the filter.
        if (statusBarNotification == null) {
            return;
        }
        NotificationProcessor notificationProcessor = this.notificationProcessor;
        if (notificationProcessor != null) {
            NotificationFilterService filterService = notificationProcessor.filterService;
            filterService.onNotificationPosted(statusBarNotification, rankingMap);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification statusBarNotification, NotificationListenerService.RankingMap rankingMap, int reason) {
        super.onNotificationRemoved(statusBarNotification, rankingMap, reason);
        // The removal reason is not passed on; the filter receives only the notification and the
        // ranking map.
        if (statusBarNotification == null) {
            return;
        }
        NotificationProcessor notificationProcessor = this.notificationProcessor;
        if (notificationProcessor != null) {
            NotificationFilterService filterService = notificationProcessor.filterService;
            filterService.onNotificationRemoved(statusBarNotification, rankingMap);
        }
    }



    /**
     * Immutable pair of a message text and its update time in milliseconds. The constructor throws
     * if message is null, so equals and hashCode can use it directly.
     */
    public static final class LatestMessage {
        public final String message;
        public final long updateTimeMillis;

        public LatestMessage(String message, long updateTimeMillis) {
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
            this.updateTimeMillis = updateTimeMillis;
        }

        @Override
        public boolean equals(Object obj) {
            // Identity returns true at once. Otherwise obj must be a LatestMessage and both fields
            // must match, so a null obj gives false.
            if (this != obj) {
                if (obj instanceof LatestMessage) {
                    LatestMessage latestMessage = (LatestMessage) obj;
                    if (Intrinsics.areEqual(this.message, latestMessage.message)) {
                        if (this.updateTimeMillis == latestMessage.updateTimeMillis) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the usual 31-multiplier combination: for example, message hash 7 and time 2
            // give 7*31 + Long.hashCode(2) = 219.
            return (this.message.hashCode() * 31) + Long.hashCode(this.updateTimeMillis);
        }

        @Override
        public String toString() {
            return "LatestMessage(message=" + this.message + ", updateTimeMillis=" + this.updateTimeMillis + ')';
        }
    }

    /**
     * Immutable result holding a name, a group flag and the sender. Both strings are null-checked
     * in the constructor, so equals, hashCode and toString never see null.
     */
    public static final class ParseAvatarResult {
        public final boolean isGroupConversation;
        public final String fromUser;
        public final String userOrGroupName;

        public ParseAvatarResult(String userOrGroupName, boolean isGroupConversation, String fromUser) {
            Intrinsics.checkNotNullParameter(userOrGroupName, "userOrGroupName");
            Intrinsics.checkNotNullParameter(fromUser, "fromUser");
            this.userOrGroupName = userOrGroupName;
            this.isGroupConversation = isGroupConversation;
            this.fromUser = fromUser;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ParseAvatarResult) {
                    ParseAvatarResult parseAvatarResult = (ParseAvatarResult) obj;
                    if (Intrinsics.areEqual(this.userOrGroupName, parseAvatarResult.userOrGroupName)) {
                        if (this.isGroupConversation == parseAvatarResult.isGroupConversation) {
                            if (Intrinsics.areEqual(this.fromUser, parseAvatarResult.fromUser)) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = this.userOrGroupName.hashCode();
            // The flag counts as 1 or 0. For example, name hash 2, true and sender hash 3 give
            // ((2*31)+1)*31+3 = 1956.
            int groupFlag = this.isGroupConversation ? 1 : 0;
            return (((hashCode * 31) + groupFlag) * 31) + this.fromUser.hashCode();
        }

        @Override
        public String toString() {
            return "ParseAvatarResult(userOrGroupName=" + this.userOrGroupName + ", isGroupConversation=" + this.isGroupConversation + ", fromUser=" + this.fromUser + ')';
        }
    }
}
