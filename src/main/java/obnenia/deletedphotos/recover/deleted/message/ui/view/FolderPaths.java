package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * The folder sets of one app (0 WhatsApp, 1 WhatsApp Business, 2 GBWhatsApp): WhatsApp's media
 * folders and the app's folders that keep their copies.
 */
public final class FolderPaths {
    private FolderPaths() {
    }

    public static MediaFolders getSourceFolders(int sourceId) {
        PackageInfo info = PathHelper.getPackageInfo(sourceId);
        return MediaFolders.of(StoragePaths.whatsappPackages[sourceId], info.imagesPath, info.videoPath, info.audioPath,
                info.documentsPath, info.voiceNotesPath, info.stickersPath, info.gifsPath);
    }

    public static MediaFolders getBackupFolders(int sourceId) {
        return MediaFolders.of(StoragePaths.whatsappPackages[sourceId], StoragePaths.imagesDirs[sourceId],
                StoragePaths.videoDirs[sourceId], StoragePaths.audioDirs[sourceId], StoragePaths.documentsDirs[sourceId],
                StoragePaths.voiceNotesDirs[sourceId], StoragePaths.stickersDirs[sourceId], StoragePaths.gifsDirs[sourceId]);
    }
}
