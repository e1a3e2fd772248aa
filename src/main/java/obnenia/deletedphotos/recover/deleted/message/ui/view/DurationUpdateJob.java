package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.renbevia.msg.photo.recovery.RecoveryApp;
import com.renbevia.msg.photo.recovery.data.database.AppDatabase;

@pw2(c = "com.renbevia.msg.photo.recovery.media.MediaCenter$getVideoMetaInfo$1$eventListener$1$onTimelineChanged$1", f = "MediaCenter.kt", l = {}, m = "invokeSuspend")
public final class DurationUpdateJob extends tw2 implements vx2 {
    public final String val$path;
    public final int val$fileType;
    public final DurationHolder val$holder;

    @Override
    public Object invoke(Object obj, Object obj2) {
        l33 coroutineScope = (l33) obj;
        cw2 continuation = (cw2) obj2;
        // Runs a fresh instance at once with the given continuation.
        DurationUpdateJob durationUpdateJob = new DurationUpdateJob(this.val$path, this.val$fileType, this.val$holder, continuation);
        qu2 unit = qu2.a;
        durationUpdateJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        iw2 coroutineSingletons = iw2.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(obj);
        RecoveryDao recoveryDaoChatDao = AppDatabase.Companion.getDatabase(RecoveryApp.getInstance()).chatDao();
        String str = this.val$path;
        int i = this.val$fileType;
        DeletedMediaCenter deletedMediaCenter = DeletedMediaCenter.INSTANCE;
        // The path is the originAbsPath passed to readMediaMetadata, the same key addSingleFile
        // uses. pathCounter is read when the job runs.
        MediaEntity mediaEntityFindMedia = ((ChatDaoImpl) recoveryDaoChatDao).findMedia(str, i, DeletedMediaCenter.pathCounter);
        if (mediaEntityFindMedia != null) {
            // The holder is shared with the listener, so this is the latest value it wrote.
            mediaEntityFindMedia.duration = this.val$holder.duration;
            deletedMediaCenter.updateMedia(mediaEntityFindMedia);
        }
        return qu2.a;
    }

    public DurationUpdateJob(String str, int i, DurationHolder durationHolder, cw2<? super DurationUpdateJob> continuation) {
        super(2, (cw2) continuation);
        this.val$path = str;
        this.val$fileType = i;
        this.val$holder = durationHolder;
    }

    @Override
    public final cw2<qu2> create(Object obj, cw2<?> continuation) {
        return (cw2<qu2>) (cw2) new DurationUpdateJob(this.val$path, this.val$fileType, this.val$holder, (cw2) continuation);
    }
}
