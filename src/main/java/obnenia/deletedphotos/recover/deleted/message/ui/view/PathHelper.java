/*
 * appType indexes StoragePaths.whatsappAppNames and whatsappPackages, so it must lie within those
 * arrays. getPackageInfo picks one app root, then derives every other path from it. Media is
 * directly under the root, and each type folder is the app name plus a kind word.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.os.Environment;

import java.io.File;

/**
 * Paths of the WhatsApp variants (0 WhatsApp, 1 WhatsApp Business, 2 GBWhatsApp): newer versions
 * keep their folder in Android/media/&lt;package&gt;, older ones at the top of the storage.
 */
public final class PathHelper {
    private PathHelper() {
    }

    /** The folder of one media type inside Media, e.g. "WhatsApp Images" or "WhatsApp Business Voice Notes". */
    public static String getTypeFolderName(int type, int appType) {
        String kind;
        switch (type) {
            case 1: kind = "Images"; break;
            case 2: kind = "Video"; break;
            case 4: kind = "Voice Notes"; break;
            case 8: kind = "Audio"; break;
            case 16: kind = "Documents"; break;
            case 32: kind = "Stickers"; break;
            // Covers 64 and any other code, so an unknown type still gets a folder name.
            default: kind = "Animated Gifs"; break;
        }
        // For example, type 8 with appType 1 gives the second app name followed by " Audio".
        return StoragePaths.whatsappAppNames[appType] + " " + kind;
    }

    public static PackageInfo getPackageInfo(int appType) {
        PackageInfo info = new PackageInfo();
        info.externalStorageRoot = Environment.getExternalStorageDirectory().getPath();
        String appName = StoragePaths.whatsappAppNames[appType];
        String scoped = info.externalStorageRoot + "/Android/media/" + StoragePaths.whatsappPackages[appType] + "/" + appName;
        // Only existence is checked. When the folder under Android/media is absent, the legacy
        // path is used, for example root + "/" + appName, even if that one does not exist either.
        info.appRootPath = new File(scoped).exists() ? scoped : info.externalStorageRoot + "/" + appName;
        info.mediaPath = info.appRootPath + "/Media";
        info.imagesPath = info.mediaPath + "/" + getTypeFolderName(1, appType);
        info.videoPath = info.mediaPath + "/" + getTypeFolderName(2, appType);
        info.voiceNotesPath = info.mediaPath + "/" + getTypeFolderName(4, appType);
        info.audioPath = info.mediaPath + "/" + getTypeFolderName(8, appType);
        info.documentsPath = info.mediaPath + "/" + getTypeFolderName(16, appType);
        info.stickersPath = info.mediaPath + "/" + getTypeFolderName(32, appType);
        info.gifsPath = info.mediaPath + "/" + getTypeFolderName(64, appType);
        return info;
    }

    public static void ensureDir(File dir) {
        if (!dir.exists()) {
            // mkdirs also creates any missing parent folders.
            dir.mkdirs();
        }
    }
}
