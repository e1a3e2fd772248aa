/*
 * Sets up and starts file watching over three storage locations as a coroutine body. On a run
 * where DeletedMediaCenter.fileObservers is null, it builds one PathObserver per media directory
 * of each location. It also makes sure voice-note folders exist for the current and next week,
 * mirrors each voice-note subfolder into the target tree chosen by DeletedMediaCenter.pathCounter,
 * and watches those subfolders too. The list is stored in DeletedMediaCenter.fileObservers, so
 * later runs skip the build and only call startWatching on the stored observers.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.os.FileObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.renbevia.msg.photo.recovery.media.MediaCenter$startWatching$1", f = "MediaCenter.kt", l = {}, m = "invokeSuspend")
public final class StartWatchingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public StartWatchingCoroutine(Continuation<? super StartWatchingCoroutine> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Ignores value and returns a new instance bound to completion; the lambda holds no
        // captured state to carry over.
        return (Continuation<Unit>) (Continuation) new StartWatchingCoroutine((Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Runs the body at once on a fresh instance; invokeSuspend has no suspension point and
        // always returns Unit, so returning Unit here matches its result.
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        StartWatchingCoroutine coroutine = new StartWatchingCoroutine(completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any observer is built.
        ResultKt.throwOnFailure($result);
        // The build happens only while the shared field is null; a later run reuses the observers
        // already stored there.
        if (DeletedMediaCenter.fileObservers == null) {
            ArrayList<PathObserver> observers = new ArrayList<>();
            // Indexes 0 to 2 select the storage locations, and i is passed to each observer made
            // for that location.
            for (int i = 0; i < 3; i++) {
                StorageHelper.Paths paths = StorageHelper.getPaths(i);
                StorageHelper.Paths newPaths = StorageHelper.getTargetPaths(DeletedMediaCenter.pathCounter);
                // Each directory is paired with its own flag; the week subfolders added below
                // reuse flag 4, the one given to voiceNotesDir.
                observers.add(new PathObserver(paths.photosDir, 1, i));
                observers.add(new PathObserver(paths.videosDir, 2, i));
                observers.add(new PathObserver(paths.documentsDir, 16, i));
                observers.add(new PathObserver(paths.stickersDir, 32, i));
                observers.add(new PathObserver(paths.gifsDir, 64, i));
                observers.add(new PathObserver(paths.voiceNotesDir, 4, i));
                observers.add(new PathObserver(paths.audioDir, 8, i));
                // list() returns null when voiceNotesDir is missing or unreadable. In that case this
                // location gets no week folders and no subfolder observers, only the seven fixed
                // ones.
                String[] directoryListContent = new File(paths.voiceNotesDir).list();
                if (directoryListContent != null) {
                    ArrayList<String> directoryListingList = new ArrayList<>();
                    directoryListingList.addAll(ArraysKt.asList(directoryListContent));
                    Calendar instance = Calendar.getInstance();
                    // With a one-day minimum, week 1 is the week that holds 1 January, so a late
                    // December day can already fall in week 1, and weekFolderName then moves it to
                    // the next year.
                    instance.setMinimalDaysInFirstWeek(1);
                    instance.setTime(new Date());
                    String folderNameCurrentWeek = weekFolderName(instance);
                    // Creating the folder here and adding it to the list lets the loop below give
                    // it a mirror folder and an observer in this same run.
                    if (!directoryListingList.contains(folderNameCurrentWeek)) {
                        String folderPath = LogUtil.buildPath(new StringBuilder().append(paths.voiceNotesDir), File.separator, folderNameCurrentWeek);
                        try {
                            File file = new File(folderPath);
                            if (!file.exists()) {
                                file.mkdirs();
                                directoryListingList.add(folderNameCurrentWeek);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    // The next week follows on the calendar, so the last week of a year is followed
                    // by week 1 of the next.
                    instance.add(Calendar.WEEK_OF_YEAR, 1);
                    String folderNameNextWeek = weekFolderName(instance);
                    if (!directoryListingList.contains(folderNameNextWeek)) {
                        String folderPathNextWeek = LogUtil.buildPath(new StringBuilder().append(paths.voiceNotesDir), File.separator, folderNameNextWeek);
                        try {
                            File file = new File(folderPathNextWeek);
                            if (!file.exists()) {
                                file.mkdirs();
                                directoryListingList.add(folderNameNextWeek);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    // Every listed entry except names ending in .nomedia is treated as a
                    // subfolder, including the week folders just added.
                    for (String subFolderName : directoryListingList) {
                        if (!StringsKt.endsWith(subFolderName, ".nomedia", false)) {
                            StringBuilder sb4 = new StringBuilder();
                            // newPaths comes from DeletedMediaCenter.pathCounter, not from i, so
                            // every source location mirrors its media subfolders into the same
                            // target tree.
                            String copyDir = LogUtil.buildPath(sb4.append(newPaths.voiceNotesDir), File.separator, subFolderName);
                            // mkdirs also creates any missing parent folders of the mirror path.
                            File file = new File(copyDir);
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            String weekFolderPath = LogUtil.buildPath(new StringBuilder(), paths.voiceNotesDir, File.separator, subFolderName);
                            // Subfolders get their own observers because a FileObserver on
                            // voiceNotesDir does not report events inside its subfolders.
                            observers.add(new PathObserver(weekFolderPath, 4, i));
                        }
                    }
                }
            }
            // Storing the list marks setup as done, so later runs go straight to the start loop.
            DeletedMediaCenter.fileObservers = new FolderObserverManager(observers);
        }
        FolderObserverManager fileObservers = DeletedMediaCenter.fileObservers;
        if (fileObservers != null) {
            // startWatching is called on every run, including runs that skip the build.
            for (FileObserver observer : fileObservers.observers) {
                observer.startWatching();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * A week folder's name is the year times 100 plus the week, as CompareAudioCoroutine reads
     * them: week 5 of 2024 is 202405. Week 1 can begin in late December; those days count in the
     * next year.
     */
    private static String weekFolderName(Calendar calendar) {
        int week = calendar.get(Calendar.WEEK_OF_YEAR);
        // The December check moves days of week 1 into the next year: a late December day in week
        // 1 of 2024 gives 202501, not 202401.
        int year = calendar.get(Calendar.YEAR) + (week == 1 && calendar.get(Calendar.MONTH) == Calendar.DECEMBER ? 1 : 0);
        return String.valueOf(year * 100 + week);
    }
}
