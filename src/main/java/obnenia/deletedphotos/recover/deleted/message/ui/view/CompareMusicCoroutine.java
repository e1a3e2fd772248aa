package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.os.Build;
import android.util.Log;

import java.util.Collection;

@DebugMetadata(c = "com.renbevia.msg.photo.recovery.media.MediaCenter$compareMusic$2", f = "MediaCenter.kt", l = {}, m = "invokeSuspend")
public final class CompareMusicCoroutine extends SuspendLambda implements Function2 {

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
        return (Continuation2<Unit>) (Continuation2) new CompareMusicCoroutine((Continuation2) completion);
    }

    public CompareMusicCoroutine(Continuation2<? super CompareMusicCoroutine> continuation) {
        super(2, (Continuation2) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Continuation2 completion = (Continuation2) continuation;
        return new CompareMusicCoroutine(completion).invokeSuspend(Unit.INSTANCE);
    }

    // Returns the listed array, which may be null, or a boxed Integer when an exception is caught.
    // Callers must check the type.
    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure($result);
        try {
            // API 30 and later list files through document URIs. Older releases list media files
            // directly.
            boolean isAndroid11 = Build.VERSION.SDK_INT >= 30;
            CompatFileDataInfo[] compatFileDataInfoArrListDocumentFiles;
            if (isAndroid11) {
                MediaCenter mediaCenter = MediaCenter.instance;
                Collection documentFiles = mediaCenter.listDocumentFiles(ScanState.WHATSAPP_MUSIC, mediaCenter.buildMediaUri(AppUtils.toTypeList(MediaTypeFilter.create(8, MediaCenter.storageIndex)), MediaCenter.storageIndex));
                // A null collection keeps the array null, which skips processDeletedFiles below.
                if (documentFiles != null) {
                    compatFileDataInfoArrListDocumentFiles = (CompatFileDataInfo[]) documentFiles.toArray(new CompatFileDataInfo[0]);
                } else {
                    compatFileDataInfoArrListDocumentFiles = null;
                }
            } else {
                compatFileDataInfoArrListDocumentFiles = MediaCenter.instance.listMediaFiles(ScanState.WHATSAPP_MUSIC);
            }
            StringBuilder builder = new StringBuilder().append("compareMusic whatsAppMusic: ");
            builder.append(compatFileDataInfoArrListDocumentFiles != null ? new Integer(compatFileDataInfoArrListDocumentFiles.length) : null).toString();
            MediaCenter mediaCenter2 = MediaCenter.instance;
            // The deleted-file scan runs even when the listing is null.
            MediaCenter.scanDeletedFiles(mediaCenter2, 8, true, ScanState.WHATSAPP_MUSIC);
            if (compatFileDataInfoArrListDocumentFiles != null) {
                MediaCenter.processDeletedFiles(mediaCenter2, compatFileDataInfoArrListDocumentFiles, ScanState.MUSIC_STORE, 8, false, ScanState.MUSIC_CACHE, 8);
            }
            return compatFileDataInfoArrListDocumentFiles;
        } catch (Exception ex) {
            ex.printStackTrace();
            int level = Log.e("MediaCenter", "compareMusic e: " + ex.getMessage());
            return new Integer(level);
        }
    }
}
