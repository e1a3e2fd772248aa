/*
 * Runs the media center against a storage tree built in Robolectric's external storage and checks
 * the rows it writes through Room. setUp empties the database and creates seven media folders for
 * each of three app indexes. The first test calls initialize and waits for a scan and the observer
 * list. It then feeds close-write and delete events by hand and polls the database until the
 * expected rows appear. The second test calls the observer's record builder directly, checking the
 * media type and copy folder each watched folder gives. The center's static listeners and observer
 * list are the state the tests set and read.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import static obnenia.deletedphotos.recover.deleted.message.ui.view.TestMedia.io;
import static obnenia.deletedphotos.recover.deleted.message.ui.view.TestMedia.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.FileObserver;

import com.renbevia.msg.photo.recovery.data.database.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

/**
 * With storage access, DeletedMediaCenter.initialize (as the splash and home screens call it) scans
 * and watches WhatsApp's media folders of a tree made under Robolectric's external storage. The
 * system's close-write event of a new file is driven through the watching observer's onEvent; the
 * delete event comes the same way after the original is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class DeletedMediaCenterTest {
    /**
     * Each media folder is the app's name, a space and one of these suffixes, so app index 0 with
     * "Images" gives the folder the first test writes its photo to.
     */
    private static final String[] KINDS = {"Images", "Video", "Voice Notes", "Audio", "Documents", "Stickers", "Animated Gifs"};
    private Application app;
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        db = AppDatabase.getDatabase(app);
        // Room rejects queries on the main thread, so the clear goes through io, which waits for
        // it on another thread; it also keeps rows from another test from satisfying the polls.
        io(() -> { db.clearAllTables(); return null; });
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // WhatsApp's folders of the three apps, where newer versions keep them
        for (int i = 0; i < 3; i++) {
            for (String kind : KINDS) {
                // mkdirs gives false when the folder already exists or cannot be made, so the
                // assertion fails on either.
                assertTrue(new File(media(i), StoragePaths.whatsappAppNames[i] + " " + kind).mkdirs());
            }
        }
    }

    @Test
    public void aNewFileIsCopiedAndKeptAsRecoveredWhenWhatsAppDeletesIt() throws Exception {
        // Callbacks may add to these lists from other threads while the test thread polls them;
        // copy-on-write lists keep those reads consistent.
        List<Integer> scansEnded = new CopyOnWriteArrayList<>();
        List<Integer> mediaChanges = new CopyOnWriteArrayList<>();
        DeletedMediaCenter.listener = scansEnded::add;
        DeletedMediaCenter.mediaListener = new MediaEventListener() {
            @Override
            public void onMediaUpdated(int position, MediaEntity media, int type) {
                mediaChanges.add(type);
            }

            @Override
            public void onMediaLoaded(int type, int scanId, int count, List<MediaEntity> list) {
            }
        };
        // Every file descriptor handed to the retriever maps to this one key whatever its offset,
        // so the duration registered below answers for any file read by descriptor.
        DataSource.setFileDescriptorTransform((fd, offset) -> "whatsapp-file");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource("whatsapp-file"),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");

        DeletedMediaCenter.INSTANCE.initialize();
        // Waiting for a non-null fileObservers as well as the reported 0 keeps observerOf from
        // reading the list before initialize has built it.
        await(() -> scansEnded.contains(0) && DeletedMediaCenter.fileObservers != null);

        File images = new File(media(0), "WhatsApp Images");
        byte[] bytes = {1, 2, 3, 4, 5};
        File photo = write(new File(images, "IMG-1.jpg"), bytes);
        // The file is written first and the event fed afterwards, as the system would after the
        // writer closes it, since the copy and the row take their bytes, length and time from the
        // file.
        observerOf(images).onEvent(FileObserver.CLOSE_WRITE, photo.getName());
        File video = write(new File(media(0), "WhatsApp Video/VID-1.mp4"), new byte[]{9, 9});
        observerOf(video.getParentFile()).onEvent(FileObserver.CLOSE_WRITE, video.getName());

        // row() gives null until the row exists, so await polls for up to 10 s; type 1 is the
        // image type.
        MediaEntity kept = await(() -> row(photo, 1));
        // The copy keeps the original's name in app 0's image copy folder, and that path, not the
        // original's, is stored as absolutePath.
        File copy = new File(StoragePaths.imagesDirs[0], "IMG-1.jpg");
        assertEquals(copy.getPath(), kept.absolutePath);
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
        assertTrue(kept.copied);
        assertFalse(kept.deleted);
        assertEquals(5, kept.length);
        assertEquals(photo.lastModified(), kept.lastModifiedTime);
        assertEquals(0, kept.duration);
        // The video's 4000 comes from the retriever metadata registered above; the photo's
        // duration stays 0.
        assertEquals(4000, await(() -> row(video, 2)).duration);
        // The duration was read through a descriptor on the video; this check expects each one
        // opened for it to be closed again.
        assertEquals("descriptors left open on the video", 0, openDescriptors(video));

        assertTrue(photo.delete());
        // The original is removed before the DELETE event is fed, as the system would, so the
        // handler finds no original on disk.
        observerOf(images).onEvent(FileObserver.DELETE, photo.getName());
        // The row already exists from the copy step, so the poll waits for its deleted flag, not
        // for the row.
        MediaEntity recovered = await(() -> {
            MediaEntity row = row(photo, 1);
            return row.deleted ? row : null;
        });
        assertTrue(recovered.recallTimeMillis > 0);
        assertTrue(copy.isFile());
        // The images-type update reaches mediaListener separately from the database write and is
        // awaited on its own.
        await(() -> mediaChanges.contains(1) ? true : null);
    }

    @Test
    public void eachWatchedFolderGivesTheMediaTypeItIsWatchedFor() {
        StorageHelper.Paths watched = StorageHelper.getPaths(1);
        // Folders and expected types pair by index; each type is a distinct power of two, and
        // voice notes are checked inside a subfolder.
        String[] folders = {watched.photosDir, watched.videosDir, watched.audioDir, watched.documentsDir, watched.stickersDir, watched.gifsDir,
                watched.voiceNotesDir + "/202415"};
        int[] types = {1, 2, 8, 16, 32, 64, 4};
        // Each copy folder mirrors its watched folder, keeping the subfolder, so the voice-notes
        // copy also ends in "/202415".
        String[] copies = {StoragePaths.imagesDirs[1], StoragePaths.videoDirs[1], StoragePaths.audioDirs[1], StoragePaths.documentsDirs[1],
                StoragePaths.stickersDirs[1], StoragePaths.gifsDirs[1], StoragePaths.voiceNotesDirs[1] + "/202415"};
        // FolderFileObserver is an inner class, so each observer is created through a manager.
        FolderObserverManager manager = new FolderObserverManager(Collections.emptyList());
        for (int i = 0; i < folders.length; i++) {
            // A record built for a folder that is not a Sent subfolder must carry the observer's
            // type, the matching copy folder and sent false.
            MediaRecord record = FolderObserverManager.FolderFileObserver.buildRecord(
                    manager.new FolderFileObserver(folders[i], types[i], 1), folders[i], "a", 1);
            assertEquals(folders[i], types[i], record.type);
            assertEquals(folders[i], copies[i], record.dir);
            assertFalse(record.sent);
        }
        assertEquals(PathHelper.getPackageInfo(1).imagesPath, watched.photosDir);
        // The photos folder for index 1 matches PathHelper's package info and lies under that
        // package's Android/media folder.
        assertTrue(watched.photosDir.endsWith("/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Images"));
        // An event in the photos folder's "Sent" subfolder keeps type 1, sets sent and keeps
        // "/Sent" on the copy folder.
        MediaRecord sent = FolderObserverManager.FolderFileObserver.buildRecord(
                manager.new FolderFileObserver(watched.photosDir, 1, 1), watched.photosDir + "/Sent", "a", 1);
        assertEquals(1, sent.type);
        assertTrue(sent.sent);
        assertEquals(StoragePaths.imagesDirs[1] + "/Sent", sent.dir);
    }

    private static File media(int appType) {
        // The app index selects the matching entry in both StoragePaths arrays.
        return new File(Environment.getExternalStorageDirectory(), "Android/media/" + StoragePaths.whatsappPackages[appType] + "/"
                + StoragePaths.whatsappAppNames[appType] + "/Media");
    }

    private static File write(File file, byte[] bytes) throws Exception {
        Files.write(file.toPath(), bytes);
        return file;
    }

    private static FolderObserverManager.FolderFileObserver observerOf(File folder) {
        List<String> watched = new ArrayList<>();
        for (FileObserver observer : DeletedMediaCenter.fileObservers.observers) {
            FolderObserverManager.FolderFileObserver folderObserver = (FolderObserverManager.FolderFileObserver) observer;
            // Paths match as strings, so the folder must be built exactly as the center built it;
            // with no match, the error lists every watched path.
            if (folderObserver.folderPath.equals(folder.getPath())) {
                return folderObserver;
            }
            watched.add(folderObserver.folderPath);
        }
        throw new AssertionError(folder + " is not watched: " + watched);
    }

    /** How many of this process's file descriptors are open on the file (Linux lists them in /proc/self/fd). */
    private static long openDescriptors(File file) throws Exception {
        try (Stream<Path> descriptors = Files.list(Paths.get("/proc/self/fd"))) {
            return descriptors.filter(fd -> {
                try {
                    // Each /proc/self/fd entry is a link to the descriptor's target; an entry that
                    // cannot be read counts as no match.
                    return Files.readSymbolicLink(fd).equals(file.toPath());
                } catch (Exception e) {
                    return false;
                }
            }).count();
        }
    }

    /** The row of a WhatsApp file, keyed as the app keys it: its path below the storage root. */
    private MediaEntity row(File original, int type) throws Exception {
        // Example: root "/sdcard" and file "/sdcard/Android/media/x/IMG-1.jpg" give
        // "/Android/media/x/IMG-1.jpg", leading slash kept; the query returns null while no row
        // matches.
        String originAbsPath = original.getPath().substring(Environment.getExternalStorageDirectory().getPath().length());
        return io(() -> ((MediaDaoImpl) db.mediaDao()).findMedia(originAbsPath, type, 0));
    }
}
