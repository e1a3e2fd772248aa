package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.renbevia.msg.photo.recovery.RecoveryApp;

import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

@pw2(c = "com.renbevia.msg.photo.recovery.media.MediaCenter$getVideoMetaInfo$1", f = "MediaCenter.kt", l = {}, m = "invokeSuspend")
public final class VideoDurationLoader extends tw2 implements vx2 {
    public final CompatFileDataInfo val$fileInfo;
    public final DurationHolder val$holder;
    public final String val$path;
    public final int val$fileType;

    @Override
    public Object invoke(Object obj, Object obj2) {
        l33 coroutineScope = (l33) obj;
        cw2 continuation = (cw2) obj2;
        // Runs a fresh instance at once with the given continuation.
        VideoDurationLoader videoDurationLoader = new VideoDurationLoader(val$fileInfo, val$holder, val$path, val$fileType, continuation);
        qu2 unit = qu2.a;
        videoDurationLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        iw2 coroutineSingletons = iw2.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(obj);
        ExoPlayerBuilder player = new ExoPlayerBuilder.Builder(RecoveryApp.getInstance()).build();
        // API 30+ plays the document URI. Lower levels use a URI made from the File.
        Uri uri = Build.VERSION.SDK_INT >= 30 ? this.val$fileInfo.uri : AppUtils.fileToUri(RecoveryApp.getInstance(), this.val$fileInfo.file);
        ek0 mediaItemFromUri = ek0.b(uri);
        player.setMediaItems(Collections.singletonList(mediaItemFromUri), true);
        player.prepare();
        DurationEventListener durationEventListener = new DurationEventListener(player, this.val$holder, this.val$path, this.val$fileType);
        player.playerImpl.addListener(durationEventListener);
        // After 3000 ms, PlayerTimeoutTask runs on the main thread with this player and listener.
        new Handler(Looper.getMainLooper()).postDelayed(new PlayerTimeoutTask(player, durationEventListener), 3000L);
        // This still holds the value set before launch. The player's result arrives through the
        // listener.
        long j = this.val$holder.duration;
        return qu2.a;
    }

    public VideoDurationLoader(CompatFileDataInfo compatFileDataInfo, DurationHolder durationHolder, String str, int i, cw2<? super VideoDurationLoader> continuation) {
        super(2, (cw2) continuation);
        this.val$fileInfo = compatFileDataInfo;
        this.val$holder = durationHolder;
        this.val$path = str;
        this.val$fileType = i;
    }

    @Override
    public final cw2<qu2> create(Object obj, cw2<?> continuation) {
        return (cw2<qu2>) (cw2) new VideoDurationLoader(this.val$fileInfo, this.val$holder, this.val$path, this.val$fileType, (cw2) continuation);
    }
}
