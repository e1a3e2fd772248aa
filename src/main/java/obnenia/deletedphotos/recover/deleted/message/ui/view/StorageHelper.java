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
        public String mediaDir;
        /** Type 8, audio. */
        public String sentDir;
        /** Type 16, documents. */
        public String audioDir;
        /** Type 32, stickers. */
        public String documentsDir;
        /** Type 64, gifs. */
        public String statusDir;

        static Paths of(MediaFolders folders) {
            Paths paths = new Paths();
            paths.photosDir = folders.imageDir;
            paths.videosDir = folders.videoDir;
            paths.mediaDir = folders.documentDir;
            paths.sentDir = folders.audioDir;
            paths.audioDir = folders.voiceDir;
            paths.documentsDir = folders.stickerDir;
            paths.statusDir = folders.gifDir;
            return paths;
        }
    }
}
