package com.renbevia.msg.photo.recovery.data.database;

import static obnenia.deletedphotos.recover.deleted.message.ui.view.TestMedia.io;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatDao;
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatDaoImpl;
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatEntity;
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaEntity;
import obnenia.deletedphotos.recover.deleted.message.ui.view.UserDao;
import obnenia.deletedphotos.recover.deleted.message.ui.view.UserEntity;

/** The three DAOs as the detectors and the media scanner use them (off the main thread, as Room wants). */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication());
        io(() -> { db.clearAllTables(); return null; });
    }

    private static ChatEntity chat(String user, int appType, long time, String text) {
        ChatEntity chat = new ChatEntity();
        chat.userName = user;
        chat.appType = appType;
        chat.timeStamp = time;
        chat.message = text;
        return chat;
    }

    @Test
    public void messagesAreFoundByUserAndAppTypeAndByPushTime() throws Exception {
        ChatDao dao = db.userDao();
        io(() -> {
            dao.insert(chat("Alice", 1, 1000L, "hello"));
            dao.insert(chat("Alice", 0, 1000L, "other app"));
            dao.insert(chat("Bob", 1, 2000L, "hi"));
            return null;
        });
        List<ChatEntity> alice = io(() -> dao.findByUser("Alice", 1));
        assertEquals(1, alice.size());
        assertEquals("hello", alice.get(0).message);
        assertEquals(1L, (long) io(() -> dao.countByUser("Alice", 1)));
        assertEquals("hello", io(() -> dao.findByTimeAndUser(1000L, "Alice", 1)).message);
        assertNull(io(() -> dao.findByTimeAndUser(2000L, "Alice", 1)));
    }

    @Test
    public void withdrawnMessageCountsAsUnreadUntilRead() throws Exception {
        ChatDao dao = db.userDao();
        io(() -> { dao.insert(chat("Alice", 0, 1000L, "secret")); return null; });
        ChatEntity stored = io(() -> dao.findByTimeAndUser(1000L, "Alice", 0));
        assertTrue(io(() -> dao.findUnreadWithdrawn("Alice", 0)).isEmpty());

        stored.hasWithdrawn = true;
        io(() -> { dao.update(stored); return null; });
        assertEquals(1, io(() -> dao.findUnreadWithdrawn("Alice", 0)).size());

        stored.hasRead = true;
        io(() -> { dao.update(stored); return null; });
        assertTrue(io(() -> dao.findUnreadWithdrawn("Alice", 0)).isEmpty());
    }

    @Test
    public void keptMediaIsFoundByOriginalPathAndMarkedDeleted() throws Exception {
        ChatDaoImpl dao = (ChatDaoImpl) db.chatDao();
        MediaEntity media = new MediaEntity("a.jpg");
        media.setAbsolutePath("/copy/a.jpg");
        media.setOriginAbsPath("/WhatsApp/Media/WhatsApp Images/a.jpg");
        media.fileType = 1;
        media.appType = 0;
        long id = io(() -> dao.mediaInsertionAdapter.insertAndReturnId(media));

        MediaEntity found = io(() -> dao.findMedia("/WhatsApp/Media/WhatsApp Images/a.jpg", 1, 0));
        assertEquals(id, found.id);
        assertNull(io(() -> dao.findMedia("/WhatsApp/Media/WhatsApp Images/a.jpg", 1, 1)));

        found.deleted = true;
        assertEquals(1, (int) io(() -> dao.updateMedia(found)));
        assertTrue(io(() -> dao.findMediaById(id)).deleted);
        io(() -> { dao.deleteMedia(found); return null; });
        assertNull(io(() -> dao.findMediaById(id)));
    }

    @Test
    public void usersAreKeyedByNameAndAppTypeAndSumTheirUnreadCounts() throws Exception {
        UserDao dao = db.mediaDao();
        UserEntity alice = new UserEntity("Alice");
        alice.tag = null;
        alice.unreadCount = 2;
        UserEntity aliceBusiness = new UserEntity("Alice");
        aliceBusiness.appType = 1;
        aliceBusiness.tag = "t1";
        aliceBusiness.unreadCount = 5;
        io(() -> { dao.insertUser(alice); dao.insertUser(aliceBusiness); return null; });

        assertEquals(2, io(() -> dao.findUser("Alice", 0, null)).unreadCount);
        assertNull(io(() -> dao.findUser("Alice", 1, "t2")));
        assertEquals(2, (int) io(() -> dao.countByType(0)));

        alice.unreadCount = 3;
        io(() -> { dao.updateUser(alice); return null; });
        assertEquals(3, (int) io(() -> dao.countByType(0)));
        assertEquals(5, (int) io(() -> dao.countByType(1)));

        io(() -> { dao.delete(alice); return null; });
        assertNull(io(() -> dao.findUser("Alice", 0, null)));
        assertEquals(0, (int) io(() -> dao.countByType(0)));
    }
}
