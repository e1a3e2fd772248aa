/*
 * Holds the app's folder paths and shared flags as static state, built once when the class is
 * loaded. Per-type media folders for three layouts (Media, Media4B, GBMedia) sit under the app's
 * external files folder, which ExternalFilesDirProvider looks up lazily on first use. Status
 * folders are built from the app's own package name under the public Pictures folder. Source media
 * folders are built under the external storage root. The first entry of each per-type array is
 * also copied into a mutable single-folder field.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.os.Environment;

import com.renbevia.msg.photo.recovery.RecoveryApp;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoragePaths {
    /**
     * Unlike the other folder paths, this one ends with a separator, so a file name can be
     * appended directly.
     */
    public static final String avatarNoMediaDir;
    /**
     * Each per-type array and statusDirs list their three entries in the same layout order.
     */
    public static final String[] documentsDirs;
    public static final String[] gifsDirs;
    public static final String[] imagesDirs;

    // Resolved on first use: the app-specific external files directory
    public static final Lazy appFilesDirLazy = LazyKt.lazy(ExternalFilesDirProvider.INSTANCE);

    /**
     * Volatile, so a write on one thread is seen by readers on other threads.
     */
    public static volatile boolean groupChatListLogged = false;

    /**
     * Starts as documentsDirs[0]. Reassigning it leaves the array unchanged.
     */
    public static String documentsDir;

    public static String imagesDir;

    public static String videoDir;

    public static String audioDir;

    public static String stickersDir;

    public static String gifsDir;

    public static String voiceNotesDir;
    public static final String[] stickersDirs;
    public static final String[] videoDirs;
    public static final String[] audioDirs;

    public static final String[] statusPictureDirs;
    public static final String[] statusDirs;

    /**
     * Date-format patterns: year/month/day with slashes, and a 24-hour time with minutes.
     */
    public static final String dateFormatPattern = "yyyy/MM/dd";
    public static final String timeFormatPattern = "HH:mm";

    public static final String[] voiceNotesDirs;
    /**
     * Parallel to whatsappAppNames: both have three entries, in matching order.
     */
    public static final String[] whatsappPackages;

    public static String externalStorageRoot;

    /**
     * A relative path starting with a slash, appended to externalStorageRoot.
     */
    public static String whatsappMediaPath;

    /**
     * Fixed when the class loads. Later changes to externalStorageRoot or whatsappMediaPath do not
     * update it.
     */
    public static final String whatsappMediaRoot;

    /**
     * Built from externalStorageRoot plus whatsappMediaPath, while the other source folders use
     * whatsappMediaRoot. When the class loads, both give the same prefix.
     */
    public static String whatsappDocumentsDir;
    public static String whatsappImagesDir;
    public static String whatsappStickersDir;
    public static String whatsappGifsDir;
    public static String whatsappVideoDir;
    public static String whatsappAudioDir;
    public static String whatsappVoiceNotesDir;

    public static int pathCounter = 0;

    /** The folders of the current WhatsApp variant (PathHelper.getPackageInfo), set by DeletedMediaCenter.initialize. */
    public static String appRootPath, mediaPath, imagesPath, videoPath, audioPath, documentsPath, stickersPath, gifsPath;

    /** Whether kept media are reported to analytics. */
    public static boolean eventReportingEnabled = true;

    /**
     * Atomic, so a compareAndSet from false to true succeeds for only one thread.
     */
    public static AtomicBoolean initStarted = new AtomicBoolean(false);
    public static final String[] whatsappAppNames;

    public static boolean isInitFlag = false;
    public static boolean singleChatListLogged = false;
    /** The home screen is open (set by HomeActivity from its creation to its end). */
    public static boolean isHomeAlive = false;

    /**
     * The first call runs ExternalFilesDirProvider and caches its result. Later calls return the
     * same value, which may be null.
     */
    public static final String getAppFilesPath() {
        return (String) appFilesDirLazy.getValue();
    }

    static {
        // Static initializers run in text order, so appFilesDirLazy is set before this block reads
        // it. Moving the block above that field would make getAppFilesPath throw
        // NullPointerException. Every entry of these folder arrays lies in the app files folder.
        documentsDirs = new String[] { getAppFilesPath() + File.separator + "Media" + File.separator + "Documents", getAppFilesPath() + File.separator + "Media4B" + File.separator + "Documents", getAppFilesPath() + File.separator + "GBMedia" + File.separator + "Documents" };
        // Each single-folder default points at the first layout, Media.
        documentsDir = StoragePaths.documentsDirs[0];

        imagesDirs = new String[] {
                getAppFilesPath() + File.separator + "Media" + File.separator + "Images",
                getAppFilesPath() + File.separator + "Media4B" + File.separator + "Images",
                getAppFilesPath() + File.separator + "GBMedia" + File.separator + "Images"
        };

        imagesDir = StoragePaths.imagesDirs[0];

        videoDirs = new String[] {
                getAppFilesPath() + File.separator + "Media" + File.separator + "Video",
                getAppFilesPath() + File.separator + "Media4B" + File.separator + "Video",
                getAppFilesPath() + File.separator + "GBMedia" + File.separator + "Video"
        };

        videoDir = StoragePaths.videoDirs[0];

        audioDirs = new String[] {
                getAppFilesPath() + File.separator + "Media" + File.separator + "Audio",
                getAppFilesPath() + File.separator + "Media4B" + File.separator + "Audio",
                getAppFilesPath() + File.separator + "GBMedia" + File.separator + "Audio"
        };

        audioDir = StoragePaths.audioDirs[0];

        stickersDirs = new String[] {
                getAppFilesPath() + File.separator + "Media" + File.separator + "Stickers",
                getAppFilesPath() + File.separator + "Media4B" + File.separator + "Stickers",
                getAppFilesPath() + File.separator + "GBMedia" + File.separator + "Stickers"
        };

        stickersDir = StoragePaths.stickersDirs[0];

        gifsDirs = new String[] {
                getAppFilesPath() + File.separator + "Media" + File.separator + "Gifs",
                getAppFilesPath() + File.separator + "Media4B" + File.separator + "Gifs",
                getAppFilesPath() + File.separator + "GBMedia" + File.separator + "Gifs"
        };

        gifsDir = StoragePaths.gifsDirs[0];

        voiceNotesDirs = new String[]{
                getAppFilesPath() + File.separator + "Media" + File.separator + "Voice Notes",
                getAppFilesPath() + File.separator + "Media4B" + File.separator + "Voice Notes",
                getAppFilesPath() + File.separator + "GBMedia" + File.separator + "Voice Notes"
        };
        voiceNotesDir = StoragePaths.voiceNotesDirs[0];

        // Example: with files path P and a "/" separator, this is P/.avatar/.nomedia/.
        avatarNoMediaDir = getAppFilesPath() + File.separator + ".avatar" + File.separator + ".nomedia" + File.separator;

        RecoveryApp companion = RecoveryApp.Companion;
        // Relative paths built from the running app's own package name. For package a.b, the first
        // entry is "/a.b/status". They become absolute only when appended to the Pictures folder
        // below.
        statusDirs = new String[] {
                "/" + RecoveryApp.getInstance().getPackageName() + "/status",
                "/" + RecoveryApp.getInstance().getPackageName() + "/status4b",
                "/" + RecoveryApp.getInstance().getPackageName() + "/gbstatus"
        };

        String statusDir = statusDirs[0];

        // Entry i is the public Pictures path plus statusDirs[i]. With Pictures at Q and package
        // a.b, index 1 is Q/a.b/status4b.
        statusPictureDirs = new String[] {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + StoragePaths.statusDirs[0],
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + StoragePaths.statusDirs[1],
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + StoragePaths.statusDirs[2]
        };
        String statusPictureDir = StoragePaths.statusPictureDirs[0];

        Environment.getExternalStorageDirectory().getPath();
        Environment.getExternalStorageDirectory().getPath();
        Environment.getExternalStorageDirectory().getPath();
        Environment.getExternalStorageDirectory().getPath();
        Environment.getExternalStorageDirectory().getPath();
        Environment.getExternalStorageDirectory().getPath();

        whatsappPackages = new String[]{"com.whatsapp", "com.whatsapp.w4b", "com.gbwhatsapp"};
        whatsappAppNames = new String[]{"WhatsApp", "WhatsApp Business", "GBWhatsApp"};

        final String s = externalStorageRoot = Environment.getExternalStorageDirectory().toString();

        whatsappMediaPath = "/WhatsApp/Media";

        // Built from the storage root when the class loads, so with root R it is R followed by the
        // fixed media suffix.
        whatsappMediaRoot = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media";

        Environment.getExternalStorageDirectory().toString();

        whatsappDocumentsDir = externalStorageRoot + whatsappMediaPath + File.separator + "WhatsApp Documents";
        // Each source folder is the media root, a separator and a fixed folder name. With root M,
        // the images folder is M/ followed by the images folder name.
        whatsappImagesDir = whatsappMediaRoot + File.separator + "WhatsApp Images";
        whatsappStickersDir = whatsappMediaRoot + File.separator + "WhatsApp Stickers";
        whatsappGifsDir = whatsappMediaRoot + File.separator + "WhatsApp Animated Gifs";
        whatsappVideoDir = whatsappMediaRoot + File.separator + "WhatsApp Video";
        whatsappAudioDir = whatsappMediaRoot + File.separator + "WhatsApp Audio";
        whatsappVoiceNotesDir = whatsappMediaRoot + File.separator + "WhatsApp Voice Notes";
    }

    /**
     * Singleton supplier behind appFilesDirLazy. It asks the application instance for its external
     * files folder, passing an empty type argument.
     */
    public static final class ExternalFilesDirProvider extends Lambda implements Function0 {
        public static final ExternalFilesDirProvider INSTANCE = new ExternalFilesDirProvider();

        @Override
        public final Object invoke() {
            RecoveryApp companion = RecoveryApp.Companion;
            // getExternalFilesDir returns null when shared storage is unavailable. That null is
            // passed on instead of a path.
            File externalFilesDir = RecoveryApp.getInstance().getExternalFilesDir("");
            return externalFilesDir == null ? null : externalFilesDir.getAbsolutePath();
        }

        public ExternalFilesDirProvider() {
            super(0);
        }
    }
}
