/*
 * Runs a coroutine body that lists audio files, records a deleted-file count and processes the
 * files through DeletedMediaCenter. It returns the file array, or, on any exception, the Integer
 * that Log.e returns. On API 30 and later the list comes from getList over a media URI built from
 * a folder name; below that it comes from listMediaFiles on the audio path.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.os.Build;
import android.util.Log;

import java.util.Collection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.renbevia.msg.photo.recovery.media.MediaCenter$compareMusic$2", f = "MediaCenter.kt", l = {}, m = "invokeSuspend")
public final class CompareMusicCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Both create and invoke ignore the incoming value or scope and start a fresh instance
        // that carries only the completion continuation.
        return (Continuation<Unit>) (Continuation) new CompareMusicCoroutine((Continuation) completion);
    }

    public CompareMusicCoroutine(Continuation<? super CompareMusicCoroutine> continuation) {
        // Arity 2 matches Function2, so the lambda is called with a scope and a continuation.
        super(2, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation) continuation;
        // The body has no suspension point, so invokeSuspend runs to completion in this single
        // call.
        return new CompareMusicCoroutine(completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        try {
            boolean isAndroid11 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
            CompatFileDataInfo[] compatFileDataInfoArrListDocumentFiles;
            if (isAndroid11) {
                DeletedMediaCenter mediaCenter = DeletedMediaCenter.instance;
                Collection documentFiles = mediaCenter.getList(StoragePaths.audioPath, mediaCenter.buildMediaUri(CollectionsKt.listOf(PathHelper.getTypeFolderName(8, DeletedMediaCenter.pathCounter)), DeletedMediaCenter.pathCounter));
                // A null list from getList leaves the array null, so processFilesDefault is
                // skipped below, but countDeletedFiles still runs.
                if (documentFiles != null) {
                    // Passing a zero-length array lets toArray allocate a CompatFileDataInfo array
                    // of the right size.
                    compatFileDataInfoArrListDocumentFiles = (CompatFileDataInfo[]) documentFiles.toArray(new CompatFileDataInfo[0]);
                } else {
                    compatFileDataInfoArrListDocumentFiles = null;
                }
            } else {
                compatFileDataInfoArrListDocumentFiles = DeletedMediaCenter.instance.listMediaFiles(StoragePaths.audioPath);
            }
            DeletedMediaCenter mediaCenter2 = DeletedMediaCenter.instance;
            DeletedMediaCenter.countDeletedFiles(mediaCenter2, 8, true, StoragePaths.audioPath);
            if (compatFileDataInfoArrListDocumentFiles != null) {
                DeletedMediaCenter.processFilesDefault(mediaCenter2, compatFileDataInfoArrListDocumentFiles, StoragePaths.audioDir, 8, false, StoragePaths.externalStorageRoot, 8);
            }
            return compatFileDataInfoArrListDocumentFiles;
        } catch (Exception ex) {
            ex.printStackTrace();
            int level = Log.e("MediaCenter", "compareMusic e: " + ex.getMessage());
            // Callers can get a CompatFileDataInfo array, null or an Integer, so they must check
            // the type of the result.
            return new Integer(level);
        }
    }
}
