/*
 * Coroutine body that writes a duration found by the player back to the stored row. invokeSuspend
 * looks the row up by val$path, val$fileType and the current DeletedMediaCenter.pathCounter as
 * appType. It copies the holder's duration into the row and saves it with updateMedia, and does
 * nothing when no row matches. It never suspends and runs on the dispatcher that launched it,
 * which is IO in DurationEventListener.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.renbevia.msg.photo.recovery.RecoveryApp;
import com.renbevia.msg.photo.recovery.data.database.AppDatabase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.renbevia.msg.photo.recovery.media.MediaCenter$getVideoMetaInfo$1$eventListener$1$onTimelineChanged$1", f = "MediaCenter.kt", l = {}, m = "invokeSuspend")
public final class DurationUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String val$path;
    public final int val$fileType;
    public final DurationHolder val$holder;

    // Starts a fresh copy bound to the given continuation, runs its body at once and returns Unit.
    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        DurationUpdateJob durationUpdateJob = new DurationUpdateJob(this.val$path, this.val$fileType, this.val$holder, continuation);
        Unit unit = Unit.INSTANCE;
        durationUpdateJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MediaDao recoveryDaoChatDao = AppDatabase.Companion.getDatabase(RecoveryApp.getInstance()).mediaDao();
        String str = this.val$path;
        int i = this.val$fileType;
        DeletedMediaCenter deletedMediaCenter = DeletedMediaCenter.INSTANCE;
        MediaEntity mediaEntityFindMedia = ((MediaDaoImpl) recoveryDaoChatDao).findMedia(str, i, DeletedMediaCenter.pathCounter);
        // The holder is read when the job runs, so the row gets the latest value set before then.
        if (mediaEntityFindMedia != null) {
            mediaEntityFindMedia.duration = this.val$holder.duration;
            deletedMediaCenter.updateMedia(mediaEntityFindMedia);
        }
        return Unit.INSTANCE;
    }

    public DurationUpdateJob(String str, int i, DurationHolder durationHolder, Continuation<? super DurationUpdateJob> continuation) {
        super(2, (Continuation) continuation);
        this.val$path = str;
        this.val$fileType = i;
        this.val$holder = durationHolder;
    }

    // Copies the captured path, type and holder into a new instance bound to the given
    // continuation.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DurationUpdateJob(this.val$path, this.val$fileType, this.val$holder, (Continuation) continuation);
    }
}
