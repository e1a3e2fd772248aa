package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Where one WhatsApp variant keeps its media: the app folder, its Media folder and the folder of
 * each media type, as full paths below externalStorageRoot.
 */
public final class PackageInfo {
    public String externalStorageRoot;
    public String appRootPath;
    public String mediaPath;
    public String imagesPath;
    public String videoPath;
    public String audioPath;
    public String documentsPath;
    public String voiceNotesPath;
    public String stickersPath;
    public String gifsPath;
}
