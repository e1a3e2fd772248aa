/*
 * Robolectric tests that drive WANotificationListenerService by calling onNotificationPosted
 * directly with built StatusBarNotifications, then poll the app's Room database until the expected
 * rows appear. Each test starts from cleared tables. connect creates the service and calls
 * onListenerConnected, and a fresh connect reflects the WhatsApp version code installed at that
 * moment. Notifications are built either as MessagingStyle conversations or as plain or InboxStyle
 * text. The helpers await, chatList and assertChatList read users and chats the way the screens
 * query them. Because the effects of a post show up later, every check goes through a timed poll
 * rather than an immediate assertion.
 */
package com.renbevia.msg.photo.recovery.service;

import static obnenia.deletedphotos.recover.deleted.message.ui.view.TestMedia.io;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Process;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.data.database.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatEntity;
import obnenia.deletedphotos.recover.deleted.message.ui.view.NewDetector;
import obnenia.deletedphotos.recover.deleted.message.ui.view.OldMessageDetector;

/**
 * WhatsApp notifications posted to the real listener service end up in the app's database, read as
 * the chat list (users) and the conversation (chats) read them, through whichever detector the
 * installed WhatsApp calls for.
 */
@RunWith(RobolectricTestRunner.class)
public class WANotificationListenerServiceTest {
    private Application app;
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        db = AppDatabase.getDatabase(app);
        // Each test starts with empty tables, so the exact counts awaited below are not thrown off
        // by rows from other tests.
        io(() -> { db.clearAllTables(); return null; });
    }

    @Test
    public void theDetectorFollowsTheInstalledWhatsAppVersion() {
        // With no WhatsApp installed, and again at version code 221570999, the old detector is
        // used; 221571000 switches to NewDetector, so these two installs pin the boundary from
        // both sides.
        assertTrue(connect().notificationProcessor.filterService instanceof OldMessageDetector);
        installWhatsApp(221570999);
        assertTrue(connect().notificationProcessor.filterService instanceof OldMessageDetector);
        installWhatsApp(221571000);
        assertTrue(connect().notificationProcessor.filterService instanceof NewDetector);
    }

    @Test
    public void newWhatsAppMessagesAreKeptOnceAndAWithdrawalIsMarked() throws Exception {
        installWhatsApp(221571000);
        WANotificationListenerService service = connect();
        // Each message is {text, timestamp, sender name}, the form messaging reads.
        Object[] hi = {"hi", 1000L, "Alice"};
        Object[] howAreYou = {"how are you", 2000L, "Alice"};
        Object[] photo = {"\uD83D\uDCF7 Photo", 3000L, "Alice"};

        post(service, "com.whatsapp", "alice", messaging("Alice", null, hi));
        awaitChats("Alice", 0, 1);
        // Every post carries the whole conversation so far, so hi is repeated. The count rising 1,
        // 2, 3 shows each message is kept once, and the identical repost just after adds nothing.
        post(service, "com.whatsapp", "alice", messaging("Alice", null, hi, howAreYou));
        awaitChats("Alice", 0, 2);
        post(service, "com.whatsapp", "alice", messaging("Alice", null, hi, howAreYou));
        post(service, "com.whatsapp", "alice", messaging("Alice", null, hi, howAreYou, photo));
        awaitChats("Alice", 0, 3);
        // The user row's totalMsgCount must match the three stored chats.
        awaitUser("Alice", 0, 3);
        // In a group conversation the chat is filed under the group title Team, and the sender Ann
        // is kept as fromUser.
        post(service, "com.whatsapp", "team", messaging("Team: Ann", "Team", new Object[]{"hello", 4000L, "Ann"}));
        awaitChats("Team", 0, 1);
        // The business package is stored under appType 1, with _wa4b appended to the user name.
        post(service, "com.whatsapp.w4b", "bob", messaging("Bob", null, new Object[]{"yo", 5000L, "Bob"}));
        awaitChats("Bob_wa4b", 1, 1);
        // A package that is neither WhatsApp app is ignored, so no Eve chat is stored.
        post(service, "com.example.chat", "eve", messaging("Eve", null, new Object[]{"spam", 6000L, "Eve"}));
        // This message has the same timestamp, 2000, as how are you but carries the
        // deleted-message text. The stored chat keeps its original text and gets hasWithdrawn set,
        // and no new row is added.
        post(service, "com.whatsapp", "alice", messaging("Alice", null, hi, new Object[]{"This message was deleted", 2000L, "Alice"}, photo));

        List<ChatEntity> alice = awaitWithdrawn("Alice", 0);
        assertEquals(3, alice.size());
        // The third row returned is the photo preview, stored with media type 1.
        assertEquals(1, alice.get(2).msgType);
        ChatEntity withdrawn = chatAt(alice, 2000L);
        assertEquals("how are you", withdrawn.message);
        assertTrue(withdrawn.hasWithdrawn);
        assertFalse(withdrawn.hasRead);
        assertFalse(chatAt(alice, 1000L).hasWithdrawn);
        ChatEntity team = io(() -> db.chatDao().findByUser("Team", 0)).get(0);
        assertTrue(team.isGroupConversation);
        assertEquals("Ann", team.fromUser);
        assertFalse(alice.get(0).isGroupConversation);
        assertEquals(1, io(() -> db.chatDao().findByUser("Bob_wa4b", 1)).size());
        assertTrue(io(() -> db.chatDao().findByUser("Eve", 0)).isEmpty());

        // The single unread withdrawn message shows as unreadCount 1 on Alice's chat-list row, and
        // the app has exactly one notification active.
        assertChatList(0, "Alice", 1);
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void aWithdrawalInAFullNotificationIsMarked() throws Exception {
        installWhatsApp(221571000);
        WANotificationListenerService service = connect();
        // Seven messages, m0 to m6, at timestamps 1000 to 7000.
        Object[][] messages = new Object[7][];
        for (int i = 0; i < 7; i++) {
            messages[i] = new Object[]{"m" + i, 1000L * (i + 1), "Alice"};
        }
        post(service, "com.whatsapp", "alice", messaging("Alice", null, messages));
        awaitChats("Alice", 0, 7);
        // Index 3 is m3 at 4000. The replacement keeps that timestamp, so the stored m3 is found
        // and marked while its text stays m3.
        messages[3] = new Object[]{"This message was deleted", 4000L, "Alice"};
        post(service, "com.whatsapp", "alice", messaging("Alice", null, messages));

        ChatEntity withdrawn = chatAt(awaitWithdrawn("Alice", 0), 4000L);
        assertEquals("m3", withdrawn.message);
        assertTrue(withdrawn.hasWithdrawn);
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void chatsOfBothAppsPostedBackToBackKeepTheirApp() throws Exception {
        installWhatsApp(221571000);
        WANotificationListenerService service = connect();
        // All ten posts are sent before any await, alternating between the two packages. The test
        // then checks that each chat keeps the app type of its own post: A chats in appType 0, B
        // chats with the _wa4b suffix in appType 1.
        List<StatusBarNotification> posts = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            posts.add(sbn("com.whatsapp", "a" + i, messaging("A" + i, null, new Object[]{"hi", 1000L + i, "A" + i})));
            posts.add(sbn("com.whatsapp.w4b", "b" + i, messaging("B" + i, null, new Object[]{"hi", 2000L + i, "B" + i})));
        }
        for (StatusBarNotification sbn : posts) {
            service.onNotificationPosted(sbn, new NotificationListenerService.RankingMap(new NotificationListenerService.Ranking[0]));
        }
        for (int i = 0; i < 5; i++) {
            awaitChats("A" + i, 0, 1);
            awaitChats("B" + i + "_wa4b", 1, 1);
        }
    }

    @Test
    public void postsOfOneChatBackToBackKeepEachMessageOnce() throws Exception {
        installWhatsApp(221571000);
        WANotificationListenerService service = connect();
        Object[][] messages = new Object[7][];
        for (int i = 0; i < messages.length; i++) {
            messages[i] = new Object[]{"m" + i, 1000L * (i + 1), "Alice"};
            // Each post carries the first i+1 messages, the way a conversation grows, and no post
            // is awaited before the next. Seven stored chats, rather than 1+2+...+7 = 28, shows
            // each message is stored once.
            post(service, "com.whatsapp", "alice", messaging("Alice", null, Arrays.copyOf(messages, i + 1)));
        }
        awaitChats("Alice", 0, 7);
    }

    @Test
    public void oldWhatsAppMessagesAreKeptOnceAndAReplacedLineIsMarkedWithdrawn() throws Exception {
        // With no WhatsApp package installed, the old detector handles these posts, and each
        // notification's when time serves as the message timestamp.
        WANotificationListenerService service = connect();
        post(service, "com.whatsapp", "alice", inbox("Alice", 1000L, false, "\uD83D\uDCF7 Photo"));
        awaitChats("Alice", 0, 1);
        post(service, "com.whatsapp", "alice", inbox("Alice", 2000L, false, "hi"));
        awaitChats("Alice", 0, 2);
        // Repeating the same text at 2000 must not add a third chat.
        post(service, "com.whatsapp", "alice", inbox("Alice", 2000L, false, "hi"));
        Bundle group = new Bundle();
        group.putBoolean(Notification.EXTRA_IS_GROUP_CONVERSATION, true);
        group.putString(Notification.EXTRA_CONVERSATION_TITLE, "Team");
        Notification team = inbox("Team", 3000L, false, "Ann: hello");
        // The group flags go straight into extras because inbox builds no MessagingStyle. The Ann:
        // prefix is later split into fromUser Ann and message hello.
        team.extras.putAll(group);
        post(service, "com.whatsapp", "team", team);
        awaitChats("Team", 0, 1);
        // This is a foreign package again, ignored even though its title is Alice.
        post(service, "com.example.chat", "eve", inbox("Alice", 4000L, false, "spam"));
        // A group summary listing both earlier lines; afterwards the user's total is still
        // expected to be 2.
        post(service, "com.whatsapp", "alice", inbox("Alice", 2000L, true, "\uD83D\uDCF7 Photo", "hi"));
        awaitUser("Alice", 0, 2);
        // The second line now reads as deleted. The chat it stood for, hi at 2000, is marked
        // withdrawn and keeps its text, even though this post's when is 5000.
        post(service, "com.whatsapp", "alice", inbox("Alice", 5000L, false, "\uD83D\uDCF7 Photo", "This message was deleted"));

        List<ChatEntity> alice = awaitWithdrawn("Alice", 0);
        assertEquals(2, alice.size());
        // The photo preview became media type 1 and was not touched by the withdrawal.
        assertEquals(1, chatAt(alice, 1000L).msgType);
        assertFalse(chatAt(alice, 1000L).hasWithdrawn);
        assertEquals("hi", chatAt(alice, 2000L).message);
        assertFalse(chatAt(alice, 2000L).hasRead);
        ChatEntity hello = io(() -> db.chatDao().findByUser("Team", 0)).get(0);
        assertEquals("hello", hello.message);
        assertEquals("Ann", hello.fromUser);
        assertTrue(hello.isGroupConversation);

        assertChatList(0, "Alice", 1);
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void theMediaKindComesFromTheLeadingEmoji() {
        // getMediaType is tested directly on a detector built over an empty listener service,
        // without posting anything.
        OldMessageDetector detector = new OldMessageDetector(new NotificationListenerService() { });
        String[] previews = {"\uD83D\uDCF7 Photo", "\uD83C\uDFA5 Video", "\uD83C\uDFA4 Voice message", "\uD83C\uDFB5 Audio",
                "\uD83D\uDCC4 Document", "\uD83D\uDC9F Sticker", "\uD83D\uDC7E GIF", "hello \uD83D\uDCF7"};
        // Expected types in the order of the previews: 1 photo, 2 video, 4 voice message, 8 audio,
        // 16 document, 32 sticker, 64 GIF, and 0 for the last preview, where the emoji does not
        // lead.
        int[] types = {1, 2, 4, 8, 16, 32, 64, 0};
        for (int i = 0; i < previews.length; i++) {
            assertEquals(previews[i], types[i], detector.getMediaType(previews[i]));
        }
    }

    /**
     * Registers a fake com.whatsapp with the given version code in Robolectric's package manager.
     * Both the int and the long version code are set, so either read sees the same value.
     */
    private void installWhatsApp(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        info.versionName = "2.22";
        info.versionCode = versionCode;
        info.setLongVersionCode(versionCode);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The service as the system starts it: created, then connected as a listener. */
    private WANotificationListenerService connect() {
        // A new instance on each call, so the detector follows whatever version is installed at
        // that point.
        WANotificationListenerService service = Robolectric.buildService(WANotificationListenerService.class).create().get();
        service.onListenerConnected();
        return service;
    }

    private void post(WANotificationListenerService service, String pkg, String tag, Notification notification) {
        service.onNotificationPosted(sbn(pkg, tag, notification), new NotificationListenerService.RankingMap(new NotificationListenerService.Ranking[0]));
    }

    private static StatusBarNotification sbn(String pkg, String tag, Notification notification) {
        // The id is always 1, so only the package and the tag tell the posts apart.
        return new StatusBarNotification(pkg, pkg, 1, tag, 0, 0, 0, notification, Process.myUserHandle(), System.currentTimeMillis());
    }

    private Notification messaging(String title, String groupTitle, Object[]... messages) {
        // The device user is Me, and each message's sender becomes a Person with the given name.
        NotificationCompat.MessagingStyle style = new NotificationCompat.MessagingStyle(new Person.Builder().setName("Me").build());
        if (groupTitle != null) {
            style.setConversationTitle(groupTitle).setGroupConversation(true);
        }
        for (Object[] message : messages) {
            style.addMessage((String) message[0], (Long) message[1], new Person.Builder().setName((String) message[2]).build());
        }
        return builder(title).setStyle(style).build();
    }

    private Notification inbox(String title, long when, boolean summary, String... lines) {
        NotificationCompat.Builder builder = builder(title).setWhen(when).setGroupSummary(summary);
        if (lines.length == 1) {
            builder.setContentText(lines[0]);
        } else {
            NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
            for (String line : lines) {
                style.addLine(line);
            }
            builder.setStyle(style);
        }
        return builder.build();
    }

    private NotificationCompat.Builder builder(String title) {
        // A 4x4 avatar filled with a colour taken from the title's hash; assertChatList later
        // checks that an avatar file was written for the user.
        Bitmap avatar = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        avatar.eraseColor(title.hashCode());
        return new NotificationCompat.Builder(app, "messages").setSmallIcon(R.drawable.ic_stat_deleted)
                .setContentTitle(title).setLargeIcon(avatar).setGroup("group_key_messages");
    }

    private static ChatEntity chatAt(List<ChatEntity> chats, long time) {
        for (ChatEntity chat : chats) {
            if (chat.timeStamp == time) {
                return chat;
            }
        }
        throw new AssertionError("no chat at " + time);
    }

    private void awaitChats(String user, int appType, int count) throws Exception {
        // Polls until the user's chats for that app type number exactly count.
        await(() -> io(() -> db.chatDao().findByUser(user, appType)).size() == count);
    }

    private void awaitUser(String user, int appType, long totalMsgCount) throws Exception {
        await(() -> {
            List<String[]> users = chatList(appType);
            // The wanted user must be the first row, the newest by modifyTime, with the given
            // total.
            return !users.isEmpty() && users.get(0)[0].equals(user) && Long.parseLong(users.get(0)[2]) == totalMsgCount;
        });
    }

    private List<ChatEntity> awaitWithdrawn(String user, int appType) throws Exception {
        // Waits for at least one unread withdrawn chat, then returns all of the user's chats.
        await(() -> !io(() -> db.chatDao().findUnreadWithdrawn(user, appType)).isEmpty());
        return io(() -> db.chatDao().findByUser(user, appType));
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        // Polls every 50 ms for up to 10 seconds, then fails with timed out.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(50);
        }
        // lets a notification that changes nothing, posted before, finish too
        Thread.sleep(200);
    }

    /** The chat list's query: userName, unreadCount, totalMsgCount and avatarPath of each user shown. */
    private List<String[]> chatList(int appType) throws Exception {
        return io(() -> {
            List<String[]> users = new ArrayList<>();
            try (Cursor cursor = db.query(new SimpleSQLiteQuery(
                    "SELECT * FROM user WHERE appType = ? AND totalMsgCount > 0 ORDER BY modifyTime DESC ", new Object[]{appType}))) {
                while (cursor.moveToNext()) {
                    users.add(new String[]{cursor.getString(cursor.getColumnIndexOrThrow("userName")),
                            cursor.getString(cursor.getColumnIndexOrThrow("unreadCount")),
                            cursor.getString(cursor.getColumnIndexOrThrow("totalMsgCount")),
                            cursor.getString(cursor.getColumnIndexOrThrow("avatarPath"))});
                }
            }
            return users;
        });
    }

    private void assertChatList(int appType, String user, int unread) throws Exception {
        await(() -> {
            for (String[] row : chatList(appType)) {
                // Waits until the user's row shows the expected unread count; a row for that user
                // with any other count keeps the poll going.
                if (row[0].equals(user) && Integer.parseInt(row[1]) == unread) {
                    return true;
                }
            }
            return false;
        });
        for (String[] row : chatList(appType)) {
            if (row[0].equals(user)) {
                // The stored avatar path must name an existing file, and that path is the failure
                // message.
                assertTrue(row[3], new File(row[3]).isFile());
            }
        }
    }
}
