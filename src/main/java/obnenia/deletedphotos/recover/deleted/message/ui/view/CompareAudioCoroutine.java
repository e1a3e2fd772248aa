/*
 * A coroutine body that copies voice notes from WhatsApp's week folders matching the scan start
 * time into the app's voice notes folder. For each matching folder it counts deleted files, makes
 * sure the destination exists, lists the source files in a way that depends on the Android
 * version, and hands them to DeletedMediaCenter.processFiles. Both create and invoke make a fresh
 * instance, and invoke runs its body at once with Unit.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.os.Build;
import android.util.Log;

import java.io.File;
import java.util.Calendar;
import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.renbevia.msg.photo.recovery.media.MediaCenter$compareAudio$2", f = "MediaCenter.kt", l = {}, m = "invokeSuspend")
public final class CompareAudioCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

      public CompareAudioCoroutine(Continuation<? super CompareAudioCoroutine> continuation) {
         super(2, (Continuation)continuation);
      }

      @Override
      public final Continuation<Unit> create(Object value, Continuation<?> completion) {
         return (Continuation<Unit>)((Continuation)(new CompareAudioCoroutine((Continuation)completion)));
      }

      @Override
      public Object invoke(Object scope, Object completion) {
         Continuation continuation = (Continuation) completion;
         // The body never suspends, so the result comes back directly rather than as a suspension
         // marker.
         return new CompareAudioCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Object invokeSuspend(Object result) {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         Object outcome;

         try {
            File source = new File(StoragePaths.whatsappVoiceNotesDir);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(DeletedMediaCenter.scanStartTime);
            // Calendar field 3 is WEEK_OF_YEAR and field 1 is YEAR. Week 7 of year Y gives a
            // weekId of Y*100+7, which WeekDirFilter uses to pick folder names.
            int weekInYear = calendar.get(3);
            int weekId = calendar.get(1) * 100 + weekInYear;
            String[] list = source.list(new WeekDirFilter(weekId));
            // File.list returns null when the source folder is missing or unreadable, and then no
            // folder is processed.
            if (list != null) {
                  for (String weekDir : list) {
                     DeletedMediaCenter center = DeletedMediaCenter.instance;
                     // Counting runs against the source folder before any copying, with the same
                     // type code 4 that processFiles receives.
                     DeletedMediaCenter.countDeletedFiles(center, 4, false, StoragePaths.whatsappVoiceNotesDir + File.separator + weekDir);
                     String destPath = StoragePaths.voiceNotesDir + File.separator + weekDir;
                     File destDir = new File(destPath);
                     // The destination is created before processing so that processFiles has a
                     // folder to write into.
                     if (!destDir.exists()) {
                        destDir.mkdirs();
                     }

                     String sourcePath = StoragePaths.whatsappVoiceNotesDir + File.separator + weekDir;
                     Integer fileCount = null;
                     CompatFileDataInfo[] files = null;
                     // On Android 11 and later, files are listed through a media URI built from
                     // the type folder name and the week folder. Older versions list the path
                     // directly. A null result skips processing for that folder.
                     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Collection documents = center.getList(sourcePath, center.buildMediaUri(ArraysKt.asList(new String[] { PathHelper.getTypeFolderName(4, DeletedMediaCenter.pathCounter), weekDir }), DeletedMediaCenter.pathCounter));
                        if (documents != null) {
                              files = (CompatFileDataInfo[])documents.toArray(new CompatFileDataInfo[0]);
                        }
                     } else {
                        files = center.listMediaFiles(sourcePath);
                     }

                     StringBuilder message = new StringBuilder().append("compareAudio voice size: ");
                     if (files != null) {
                        fileCount = new Integer(files.length);
                     }
                     message.append(fileCount).toString();
                     if (files != null) {
                        center.processFiles(files, destPath, 4, false, StoragePaths.externalStorageRoot);
                     }
                  }
            }

            outcome = Unit.INSTANCE;
         } catch (Exception e) {
            e.printStackTrace();
            outcome = new Integer(Log.e("MediaCenter", "compareVideos e: " + e.getMessage()));
         }

         return outcome;
      }
}
