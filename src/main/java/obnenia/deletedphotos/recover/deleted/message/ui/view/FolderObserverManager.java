/*
 * Watches a set of folders for file changes and turns each event into background work. The
 * constructor builds one observer per PathObserver entry, keeping its path, media type and source
 * id. A finished write or move into a folder hands a nonempty file to NewFileHandler, while a move
 * out or delete hands the name to SingleFileDeleteHandler, both on the IO dispatcher. buildRecord
 * maps a watched folder to the backup folder and type code for its source. Creating the observers
 * does not start watching, since a FileObserver only delivers events after startWatching.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.os.FileObserver;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class FolderObserverManager {

    /**
     * Holds one observer per input folder in input order; a folder listed twice gets two observers
     * on the same path.
     */
    public final ArrayList<FileObserver> observers;

    public FolderObserverManager(List<PathObserver> list) {
        Intrinsics.checkNotNullParameter(list, "folderList");
        this.observers = new ArrayList<>();
        for (PathObserver folder : list) {
            this.observers.add(new FolderFileObserver(
                    folder.path, folder.mediaType, folder.sourceId));
        }
    }

    public final class FolderFileObserver extends FileObserver {

        public final String folderPath;
        public final int mediaType;
        public final int sourceId;

        /**
         * The stored mediaType is only passed on to NewFileHandler.
         */
        public FolderFileObserver(String folderPath, int mediaType, int sourceId) {
            // CLOSE_WRITE | MOVED_FROM | MOVED_TO | DELETE | DELETE_SELF | MOVE_SELF
            super(folderPath, 3784);
            Intrinsics.checkNotNullParameter(folderPath, "folderPath");
            this.folderPath = folderPath;
            this.mediaType = mediaType;
            this.sourceId = sourceId;
        }

        @Override
        public final void onEvent(int event, String str) {
            // Events without a file name are ignored, because each handler below needs a name
            // inside the folder.
            if (str == null) {
                return;
            }
            File file = new File(this.folderPath, str);
            // Checked before the event type, so a subfolder is never passed on; for a deleted
            // entry the file no longer exists, isDirectory is false and the event goes through.
            if (file.isDirectory()) {
                return;
            }
            // Two routes: CLOSE_WRITE (8) and MOVED_TO (128) fall through to the new-file check
            // below; MOVED_FROM (64), DELETE (512), DELETE_SELF (1024) and MOVE_SELF (2048) launch
            // the delete handler; any other value returns. The match is exact, so an event
            // carrying extra flag bits is ignored.
            if (event != 8 && event != 128) {
                if (event != 64) {
                    switch (event) {
                        case 512:
                        case 1024:
                        case 2048:
                            break;
                        default:
                            return;
                    }
                }
                String observedPath = this.folderPath;
                int source = this.sourceId;
                // Launched in GlobalScope, so the handler is not tied to any lifecycle and
                // outlives this callback; it gets this observer, the folder, the file name and the
                // source id.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SingleFileDeleteHandler(this, observedPath, str, source, null));
                return;
            }
            // Only files with content are passed on: a zero-length file, such as one just created
            // and not yet filled or one already gone, is skipped, as is the .nomedia marker.
            if (file.length() > 0 && !TextUtils.equals(file.getName(), ".nomedia")) {
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                // Names ending in .hwbk are skipped too; ignoreCase is false, so a name ending in
                // .HWBK still goes through.
                if (!StringsKt.endsWith(name, ".hwbk", false)) {
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new NewFileHandler(this.folderPath, str, file, this.mediaType, this.sourceId, this, null));
                }
            }
        }

        /**
         * Compares the observed folder with each source folder of sourceId in a fixed order, and
         * the first exact match wins. The record gets a type code (1 image, 2 video, 8 audio, 32
         * sticker, 64 gif, 16 document, 4 voice), the matching backup folder, the file name, a
         * flag that is true only for the sent folders, and the source's appKey.
         */
        public static final MediaRecord buildRecord(
                FolderFileObserver folderFileObserver,
                String folder, String fileName, int sourceId) {
            // Only makes a null observer throw NullPointerException; the observer is not used
            // otherwise.
            folderFileObserver.getClass();
            MediaFolders source = FolderPaths.getSourceFolders(sourceId);
            MediaFolders backup = FolderPaths.getBackupFolders(sourceId);
            MediaRecord record;
            // Exact string equality: a folder given with a trailing slash or in a different case
            // matches none of these and falls to the voice branch.
            if (Intrinsics.areEqual(folder, source.imageDir)) {
                record = new MediaRecord(1, backup.imageDir, fileName, false, source.appKey);
            } else if (Intrinsics.areEqual(folder, source.imageSentDir)) {
                record = new MediaRecord(1, backup.imageSentDir, fileName, true, source.appKey);
            } else if (Intrinsics.areEqual(folder, source.videoDir)) {
                record = new MediaRecord(2, backup.videoDir, fileName, false, source.appKey);
            } else if (Intrinsics.areEqual(folder, source.videoSentDir)) {
                record = new MediaRecord(2, backup.videoSentDir, fileName, true, source.appKey);
            } else if (Intrinsics.areEqual(folder, source.audioDir)) {
                record = new MediaRecord(8, backup.audioDir, fileName, false, source.appKey);
            } else if (Intrinsics.areEqual(folder, source.audioSentDir)) {
                record = new MediaRecord(8, backup.audioSentDir, fileName, true, source.appKey);
            } else if (Intrinsics.areEqual(folder, source.stickerDir)) {
                record = new MediaRecord(32, backup.stickerDir, fileName, false, source.appKey);
            } else if (Intrinsics.areEqual(folder, source.gifDir)) {
                record = new MediaRecord(64, backup.gifDir, fileName, false, source.appKey);
            } else if (Intrinsics.areEqual(folder, source.documentDir)) {
                record = new MediaRecord(16, backup.documentDir, fileName, false, source.appKey);
            } else if (Intrinsics.areEqual(folder, source.documentSentDir)) {
                record = new MediaRecord(16, backup.documentSentDir, fileName, true, source.appKey);
            } else {
                // Any other folder is a voice notes week folder, kept under its last path segment:
                // ".../202415" maps to voiceDir + "/202415"; a path with no slash is used whole.
                String substring = folder.substring(folder.lastIndexOf("/") + 1);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                record = new MediaRecord(4, backup.voiceDir + File.separator + substring, fileName, false, source.appKey);
            }
            return record;
        }
    }
}
