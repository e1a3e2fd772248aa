/*
 * Handles one new file seen by a FolderFileObserver, as a Kotlin suspend lambda of two arguments.
 * The constructor captures the folder path, file name, file, type code, source app and observer.
 * create and invoke each build a fresh copy holding those values and a new continuation.
 * invokeSuspend does the work: buildRecord derives the destination folder, type and sent flag, the
 * file is wrapped with its path, uri, modification time and size, and addSingleFile receives a new
 * MediaMetadataRetriever that is released afterwards.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body for one file written into an observed folder: the folder tells its type and the
 * app folder its copy goes to, and DeletedMediaCenter.addSingleFile copies and records it. The file
 * is read through its file uri, which is what addSingleFile opens from Android 11 on.
 */
public final class NewFileHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $dirPath;
    public final String $fileName;
    public final File $file;
    public final int $mediaType;
    public final int $sourceId;
    public final FolderObserverManager.FolderFileObserver $observer;

    public NewFileHandler(String dirPath, String fileName, File file, int mediaType, int sourceId,
                          FolderObserverManager.FolderFileObserver observer, Continuation<? super NewFileHandler> continuation) {
        // The arity 2 matches Function2; the continuation is what this body resumes once it
        // finishes.
        super(2, (Continuation) continuation);
        this.$dirPath = dirPath;
        this.$fileName = fileName;
        this.$file = file;
        this.$mediaType = mediaType;
        this.$sourceId = sourceId;
        this.$observer = observer;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run starts on a new object carrying the same captured values, so no state carries
        // over from one run to the next.
        return (Continuation<Unit>) (Continuation) new NewFileHandler(this.$dirPath, this.$fileName, this.$file, this.$mediaType, this.$sourceId, this.$observer, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument is ignored; the copy runs at once, with Unit as its starting result.
        return new NewFileHandler(this.$dirPath, this.$fileName, this.$file, this.$mediaType, this.$sourceId, this.$observer, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the value the lambda is resumed with is a failure; on the first run it is
        // Unit, so the call passes.
        ResultKt.throwOnFailure(obj);
        MediaRecord record = FolderObserverManager.FolderFileObserver.buildRecord(this.$observer, this.$dirPath, this.$fileName, this.$sourceId);
        CompatFileDataInfo info = new CompatFileDataInfo(this.$file.getAbsolutePath(), Uri.fromFile(this.$file), this.$file,
                this.$fileName, this.$file.lastModified(), this.$file.length());
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // An IOException from the copy is printed and swallowed, so the coroutine still
            // completes with Unit; any other exception propagates once the finally block has run.
            DeletedMediaCenter.INSTANCE.addSingleFile(record.dir, record.type, info, retriever, record.sent, this.$sourceId, StoragePaths.externalStorageRoot);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // The retriever is released whether or not the copy succeeded; an IOException here
                // is likewise only printed.
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
