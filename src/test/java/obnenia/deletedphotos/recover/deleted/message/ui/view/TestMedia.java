package obnenia.deletedphotos.recover.deleted.message.ui.view;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.renbevia.msg.photo.recovery.data.database.AppDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: small media files the tests play and show (ExoPlayer plays a PCM WAV to its end under
 * Robolectric), stored chats, and waiting for the app's background work.
 */
public final class TestMedia {
    private TestMedia() {
    }

    /** AppUtils keeps the time of the last tap let through, which outlives a test: as in a new process, none was recent. */
    public static void forgetLastTap() throws ReflectiveOperationException {
        Field lastTap = AppUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, -100_000L);
    }

    /** FileProvider keeps the folders of its first use in a static map; each test has new folders. */
    public static void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Notification access as the system lists it once the user allows it. */
    public static void grantNotificationAccess(Context context) {
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                context.getPackageName() + "/com.renbevia.msg.photo.recovery.service.WANotificationListenerService");
    }

    /** A chat as the notification engine stores it, with its last message and message count. */
    public static UserEntity storeUser(AppDatabase db, String name, int appType, long time, String lastMsg, int messages)
            throws Exception {
        UserEntity user = new UserEntity(name);
        user.appType = appType;
        user.modifyTime = time;
        user.latestMsgUpdateTimeMillis = time;
        user.lastMsg = lastMsg;
        user.totalMsgCount = messages;
        io(() -> { db.userDao().insertUser(user); return null; });
        return user;
    }

    /** A mono 8 kHz WAV of silence. */
    public static File wav(File dir, String name, int millis) throws IOException {
        int rate = 8000;
        int dataSize = rate * millis / 1000 * 2;
        ByteBuffer b = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(dataSize);
        return write(new File(dir, name), b.array());
    }

    public static File png(File dir, String name) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static File write(File file, byte[] bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /** Lets the player's thread and the main looper run until the condition holds (at most about 5 s). */
    public static void runUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Runs database work off the main thread, where Room allows it, and gives its result. */
    public static <T> T io(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /** Polls the condition until it gives a value other than null or false (at most 10 s), and gives that value. */
    public static <T> T await(Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
