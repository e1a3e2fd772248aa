/*
 * Coroutine body that lets the player measure a file's duration. readMediaMetadata launches it on
 * the main dispatcher for type 4 files with no duration in their metadata. invokeSuspend builds a
 * player, loads the file's URI, prepares it and attaches a DurationEventListener that fills the
 * shared holder. A PlayerTimeoutTask receives the player and listener 3000 ms later on the main
 * looper. It returns without waiting for any duration.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.renbevia.msg.photo.recovery.RecoveryApp;

import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

@DebugMetadata(c = "com.renbevia.msg.photo.recovery.media.MediaCenter$getVideoMetaInfo$1", f = "MediaCenter.kt", l = {}, m = "invokeSuspend")
public final class VideoDurationLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CompatFileDataInfo val$fileInfo;
    public final DurationHolder val$holder;
    public final String val$path;
    public final int val$fileType;

    // Starts a fresh copy bound to the given continuation, runs its body at once and returns Unit.
    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        VideoDurationLoader videoDurationLoader = new VideoDurationLoader(val$fileInfo, val$holder, val$path, val$fileType, continuation);
        Unit unit = Unit.INSTANCE;
        videoDurationLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(RecoveryApp.getInstance()).build();
        // From API 30 it plays the document URI from getList; below that it plays a file URI built
        // from the File that listMediaFiles set.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? this.val$fileInfo.uri : Uri.fromFile(this.val$fileInfo.file);
        MediaItem mediaItemFromUri = MediaItem.fromUri(uri);
        // Passing true resets playback to the default start position.
        player.setMediaItems(Collections.singletonList(mediaItemFromUri), true);
        player.prepare();
        DurationEventListener durationEventListener = new DurationEventListener(player, this.val$holder, this.val$path, this.val$fileType);
        player.addListener(durationEventListener);
        // The task is posted to the main looper, so it runs on the same thread the player was
        // built on, after 3000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new PlayerTimeoutTask(player, durationEventListener), 3000L);
        long j = this.val$holder.duration;
        return Unit.INSTANCE;
    }

    public VideoDurationLoader(CompatFileDataInfo compatFileDataInfo, DurationHolder durationHolder, String str, int i, Continuation<? super VideoDurationLoader> continuation) {
        super(2, (Continuation) continuation);
        this.val$fileInfo = compatFileDataInfo;
        this.val$holder = durationHolder;
        this.val$path = str;
        this.val$fileType = i;
    }

    // Copies the captured file info, holder, path and type into a new instance bound to the given
    // continuation.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VideoDurationLoader(this.val$fileInfo, this.val$holder, this.val$path, this.val$fileType, (Continuation) continuation);
    }
}
