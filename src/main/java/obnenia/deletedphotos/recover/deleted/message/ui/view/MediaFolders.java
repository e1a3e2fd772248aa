package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * The media folders of one app, either WhatsApp's own (FolderPaths.getSourceFolders) or the app's
 * copies of them (FolderPaths.getBackupFolders). FolderFileObserver.buildRecord reads each field
 * as the folder of one type code (1 images, 2 video, 4 voice notes, 8 audio, 16 documents,
 * 32 stickers, 64 gifs); the comments give the type each field holds.
 */
public final class MediaFolders {
    /** The package of the app. */
    public String appKey;
    /** Type 1. */
    public String imageDir;
    public String imageSentDir;
    /** Type 2. */
    public String videoDir;
    public String videoSentDir;
    /** Type 8. */
    public String audioDir;
    public String audioSentDir;
    /** Type 16: the documents folder. */
    public String documentDir;
    public String documentSentDir;
    /** Type 32. */
    public String stickerDir;
    /** Type 64. */
    public String gifDir;
    /** Type 4: the voice notes folder, which holds one subfolder per week. */
    public String voiceDir;

    static MediaFolders of(String appKey, String images, String video, String audio, String documents,
                           String voiceNotes, String stickers, String gifs) {
        MediaFolders folders = new MediaFolders();
        folders.appKey = appKey;
        folders.imageDir = images;
        folders.imageSentDir = images + "/Sent";
        folders.videoDir = video;
        folders.videoSentDir = video + "/Sent";
        folders.audioDir = audio;
        folders.audioSentDir = audio + "/Sent";
        folders.documentDir = documents;
        folders.documentSentDir = documents + "/Sent";
        folders.stickerDir = stickers;
        folders.gifDir = gifs;
        folders.voiceDir = voiceNotes;
        return folders;
    }
}
