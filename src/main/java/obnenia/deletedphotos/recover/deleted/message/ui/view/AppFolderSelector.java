package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Points the current-app folder fields of StoragePaths at the entries of the app chosen by position
 * (0 WhatsApp, 1 WhatsApp Business, 2 GBWhatsApp), in the order of StoragePaths.whatsappPackages.
 */
public final class AppFolderSelector {

    public static void select(int position) {
        StoragePaths.documentsDir = StoragePaths.documentsDirs[position];
        StoragePaths.imagesDir = StoragePaths.imagesDirs[position];
        StoragePaths.videoDir = StoragePaths.videoDirs[position];
        StoragePaths.audioDir = StoragePaths.audioDirs[position];
        StoragePaths.stickersDir = StoragePaths.stickersDirs[position];
        StoragePaths.gifsDir = StoragePaths.gifsDirs[position];
        StoragePaths.voiceNotesDir = StoragePaths.voiceNotesDirs[position];
    }
}
