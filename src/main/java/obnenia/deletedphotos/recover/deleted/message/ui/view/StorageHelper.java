package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * The folders StartWatchingCoroutine watches for one app, each under the name it gives the folder
 * of a type code: WhatsApp's (getPaths) or the app's copies (getTargetPaths).
 */
public final class StorageHelper {
    private StorageHelper() {
    }

    public static Paths getPaths(int sourceId) {
        return Paths.of(FolderPaths.getSourceFolders(sourceId));
    }

    public static Paths getTargetPaths(int sourceId) {
        return Paths.of(FolderPaths.getBackupFolders(sourceId));
    }

    public static final class Paths {
        /** Type 1, images. */
        public String photosDir;
        /** Type 2, video. */
        public String videosDir;
        /** Type 4, voice notes: one subfolder per week. */
        public String voiceNotesDir;
        /** Type 8, audio. */
        public String audioDir;
        /** Type 16, documents. */
        public String documentsDir;
        /** Type 32, stickers. */
        public String stickersDir;
        /** Type 64, gifs. */
        public String gifsDir;

        static Paths of(MediaFolders folders) {
            Paths paths = new Paths();
            paths.photosDir = folders.imageDir;
            paths.videosDir = folders.videoDir;
            paths.voiceNotesDir = folders.voiceDir;
            paths.audioDir = folders.audioDir;
            paths.documentsDir = folders.documentDir;
            paths.stickersDir = folders.stickerDir;
            paths.gifsDir = folders.gifDir;
            return paths;
        }
    }
}
