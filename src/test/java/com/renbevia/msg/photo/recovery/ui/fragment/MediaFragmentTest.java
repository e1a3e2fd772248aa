/*
 * Exercises MediaFragment against the app's own engine instead of stubs. setUp points the storage
 * paths at this test's folders, empties the database, grants storage and notification access,
 * creates the media folders of three app variants, then waits for DeletedMediaCenter's first scan
 * and its folder observers. keep() drives one file through those observers (written, closed,
 * deleted) and waits until its database row is marked deleted. openTab() or openOnHome() then
 * shows the tab, and awaitLoad() counts each load by the "count" messages the tab sends its host.
 * Tests tap rows, menus and dialogs and check row types, files and database rows. tearDown stops
 * the observers and closes their watch services.
 */
package com.renbevia.msg.photo.recovery.ui.fragment;

import static obnenia.deletedphotos.recover.deleted.message.ui.view.TestMedia.io;
import static obnenia.deletedphotos.recover.deleted.message.ui.view.TestMedia.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileObserver;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.data.database.AppDatabase;
import com.renbevia.msg.photo.recovery.databinding.ActivityHomeBinding;
import com.renbevia.msg.photo.recovery.databinding.FragmentMediaBinding;
import com.renbevia.msg.photo.recovery.service.WANotificationListenerService;
import com.renbevia.msg.photo.recovery.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFileObserver;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.WatchService;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import obnenia.deletedphotos.recover.deleted.message.ui.view.ActivityTracker;
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatDaoImpl;
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaDaoImpl;
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatEntity;
import obnenia.deletedphotos.recover.deleted.message.ui.view.DateEntity;
import obnenia.deletedphotos.recover.deleted.message.ui.view.DeletedMediaCenter;
import obnenia.deletedphotos.recover.deleted.message.ui.view.FolderObserverManager;
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaBean;
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaEntity;
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaListItem;
import obnenia.deletedphotos.recover.deleted.message.ui.view.RateDialog;
import obnenia.deletedphotos.recover.deleted.message.ui.view.SelectionCallback;
import obnenia.deletedphotos.recover.deleted.message.ui.view.StoragePaths;
import obnenia.deletedphotos.recover.deleted.message.ui.view.TestMedia;
import obnenia.deletedphotos.recover.deleted.message.ui.view.TimeFormatter;
import obnenia.deletedphotos.recover.deleted.message.ui.view.VoiceEntity;

/**
 * The media tab over files that WhatsApp got and then deleted, kept by the app's engine
 * (DeletedMediaCenter and its folder observers) in a WhatsApp tree under Robolectric's external
 * storage. The tab is hosted as the home screen's pager hosts it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaFragmentTest {
    /**
     * Folder kinds created for each app variant; keep() finds an observer by the same folder name,
     * so these must match the folders the engine watches.
     */
    private static final String[] KINDS = {"Images", "Video", "Voice Notes", "Audio", "Documents", "Stickers", "Animated Gifs"};
    /** Noon today, so that the files of one day never straddle midnight. */
    private static final long NOW = LocalDate.now().atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    /**
     * Two days before noon, so files stamped with it fall under a separate, older date row than
     * today's.
     */
    private static final long TWO_DAYS_AGO = NOW - 2 * 86_400_000L;
    private Application app;
    private AppDatabase db;
    private ActivityController<? extends AppCompatActivity> controller;
    private Host host;
    private MediaFragment tab;
    /**
     * How many "count" messages earlier awaitLoad calls have already consumed, so each wait needs
     * a fresh load.
     */
    private int loadsSeen;

    /** Hosts the tab as the home screen does and notes what the tab asks of it. */
    public static class Host extends AppCompatActivity implements SelectionCallback {
        /**
         * Each callback the tab makes on its host, as text. The "count" entries double as load
         * markers for awaitLoad.
         */
        final List<String> asked = new ArrayList<>();
        final MediaFragment tab = new MediaFragment();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so that the views inflated afterwards use it.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            // commitNow makes the tab added and its view created by the time setup() returns.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        }

        @Override public void onSearchVisibilityChanged(boolean visible) { asked.add("search " + visible); }
        @Override public void onSelectModeChanged(boolean selectMode, boolean fromUser) { }
        @Override public void onPagePositionChanged(int selected, int total) { asked.add("selected " + selected + "/" + total); }
        /**
         * The tab reports itself as tab 1 here, so a load of n rows shows up as "count 1 n".
         */
        @Override public void onCountChanged(int tab, int count) { asked.add("count " + tab + " " + count); }
        @Override public void openNotificationAccessSettings() { asked.add("notification access"); }
        @Override public void requestStoragePermission() { asked.add("storage"); }
        @Override public void onDataChanged() { }
        @Override public void updateUnreadBadge(int appType, int count) { }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Must run before the engine starts, so that StoragePaths and FileProvider follow this
        // test's folders rather than the first test's.
        newProcessFolders();
        db = AppDatabase.getDatabase(app);
        // The database is emptied through io, the same way every database call in these tests is
        // made.
        io(() -> { db.clearAllTables(); return null; });
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Listing the app's listener service in this setting makes notification access count as
        // granted; one test later clears it to get the prompt.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, WANotificationListenerService.class).flattenToString());
        // WhatsApp's folders of the three apps, where newer versions keep them
        for (int i = 0; i < 3; i++) {
            for (String kind : KINDS) {
                // mkdirs returns false for a folder that already exists, so this also checks that
                // each test starts from empty storage.
                assertTrue(new File(media(i), StoragePaths.whatsappAppNames[i] + " " + kind).mkdirs());
            }
        }
        // These statics outlive a test, so listeners and the pending-lookup flag left by the
        // previous test are cleared before the engine starts.
        DeletedMediaCenter.mediaListener = null;
        MediaFragment.pendingLookup = false;
        List<Integer> scansEnded = new CopyOnWriteArrayList<>();
        // Collects what the engine reports at the end of a scan; the wait below needs a 0 from it
        // and the observers to exist.
        DeletedMediaCenter.listener = scansEnded::add;
        DeletedMediaCenter.INSTANCE.initialize();
        await(() -> scansEnded.contains(0) && DeletedMediaCenter.fileObservers != null);
    }

    /**
     * The tab closes with its host. Robolectric's file observers hold an inotify instance each until
     * they are finalized, and a system has few: the engine's observers stop, their watching threads
     * end and the instances close.
     */
    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            // Closes the host through its lifecycle so that the tab stops with it before the
            // observers are torn down.
            controller.pause().stop().destroy();
        }
        for (FileObserver observer : DeletedMediaCenter.fileObservers.observers) {
            observer.stopWatching();
        }
        // Interrupts each shadow observer's watching thread and waits up to one second for it to
        // end.
        for (Thread watcher : Thread.getAllStackTraces().keySet()) {
            if (watcher.getName().equals("ShadowFileObserver")) {
                watcher.interrupt();
                watcher.join(1000);
            }
        }
        // The shadow's watch service is private, so it is reached by reflection and closed now
        // instead of at finalization.
        Field service = ShadowFileObserver.class.getDeclaredField("watchService");
        service.setAccessible(true);
        for (FileObserver observer : DeletedMediaCenter.fileObservers.observers) {
            ((WatchService) service.get(Shadow.extract(observer))).close();
        }
    }

    @Test
    public void tabListsTheRecoveredFilesOfTheChosenTypeUnderDateRows() throws Exception {
        // Seven files, one of each kind. The photo gets a withdrawn message from a sender, so its
        // row can name who deleted it.
        keep("Images", 1, "IMG-1.jpg", TWO_DAYS_AGO, "Anna");
        keep("Video", 2, "VID-1.mp4", TWO_DAYS_AGO - 1000, null);
        keep("Voice Notes", 4, "PTT-1.opus", NOW - 1000, null);
        keep("Audio", 8, "AUD-1.mp3", NOW - 2000, null);
        keep("Documents", 16, "report.pdf", NOW - 3000, null);
        keep("Stickers", 32, "STK-1.webp", NOW - 4000, null);
        keep("Animated Gifs", 64, "GIF-1.mp4", NOW - 5000, null);
        openTab();

        // Today's date row comes first, then today's five files newest first (voice at NOW-1000
        // down to gif at NOW-5000). The older date row follows, then the image and the video one
        // second older than it.
        assertEquals(List.of(100, 4, 8, 16, 32, 64, 100, 1, 2), types());
        DateEntity today = (DateEntity) tab.mediaList.get(0);
        // The first date row counts the five files under it.
        assertEquals(5, today.count);
        assertTrue(tab.mediaList.get(1) instanceof VoiceEntity);
        // Nine rows in all, the two date rows included.
        assertTrue(host.asked.contains("count 1 9"));
        RecyclerView list = binding().mediaList;
        assertEquals(View.VISIBLE, list.getVisibility());
        // The first row's label is the date formatted from the newest file's time.
        assertEquals(TimeFormatter.formatDate(app, NOW - 1000), text(list.getChildAt(0), R.id.tv_date));
        // Row 7 is the photo; its tag names the sender of the withdrawn message of the same type.
        assertEquals("Anna deleted this photo", text(rowView(7), R.id.tv_deleted_tag));

        FragmentMediaBinding b = binding();
        // The type spinner opens the type selector, and the overlay behind it closes it again.
        b.sortSpinner.performClick();
        assertEquals(View.VISIBLE, b.typeSelector.getVisibility());
        b.overlayView.performClick();
        assertEquals("a tap beside the types closes them", View.GONE, b.typeSelector.getVisibility());
        b.sortSpinner.performClick();
        b.typeSelector.binding.tvImage.performClick();
        // Picking images reloads with two rows, the date row and the photo, and the selector
        // closes.
        awaitLoad(2);
        assertEquals(List.of(100, 1), types());
        assertEquals(View.GONE, b.typeSelector.getVisibility());
        assertEquals("Images", b.sortSpinner.binding.label.getText().toString());
        b.typeSelector.binding.tvSticker.performClick();
        awaitLoad(3);
        // Picking stickers gives three rows, since the sticker and the animated gif both load
        // under it.
        assertEquals("stickers and animated gifs share a type", List.of(100, 32, 64), types());
        b.typeSelector.binding.tvVoiceMsg.performClick();
        awaitLoad(2);
        assertEquals(List.of(100, 4), types());
    }

    @Test
    public void emptyTabAndMissingAccessShowTheirPrompts() throws Exception {
        openTab();
        FragmentMediaBinding b = binding();
        // With no files at all, the list hides and the all-empty layout shows.
        assertEquals(View.GONE, b.mediaList.getVisibility());
        assertEquals(View.VISIBLE, b.allEmptyLayout.getVisibility());

        // Selecting type 2 (videos) finds nothing, so the empty text shows the videos message.
        b.typeSelector.dispatchSelection(2, true);
        awaitLoad(0);
        assertEquals(View.VISIBLE, b.emptyText.getVisibility());
        assertEquals(app.getString(R.string.empty_videos), b.emptyText.getText().toString());
        // Tapping the empty text reloads with filter 4096, under which the all-empty layout shows
        // again.
        b.emptyText.performClick();
        awaitLoad(0);
        assertEquals(4096, tab.mediaTypeFilter);
        assertEquals(View.VISIBLE, b.allEmptyLayout.getVisibility());

        // The tab checks access on resume, hence the pause and resume after denying storage;
        // tapping the count text then asks the host for storage.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller.pause().resume();
        assertEquals(View.VISIBLE, b.permissionLayout.getVisibility());
        assertEquals(app.getString(R.string.storage_per_new), b.permissionText.getText().toString());
        b.countText.performClick();
        // With storage still denied, clearing notification access switches the prompt to
        // notifications, so that check comes before the storage one.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        controller.pause().resume();
        assertEquals(app.getString(R.string.notifi_per_new), b.permissionText.getText().toString());
        b.countText.performClick();
        assertEquals(List.of("storage", "notification access"), host.asked.subList(host.asked.size() - 2, host.asked.size()));
    }

    @Test
    public void selectedFilesAreDeletedFromTheHomeToolbarOnlyOnceConfirmed() throws Exception {
        // Photo and video are today's, the document two days old: five rows with both date rows.
        MediaEntity photo = keep("Images", 1, "IMG-1.jpg", NOW - 1000, "Anna");
        MediaEntity video = keep("Video", 2, "VID-1.mp4", NOW - 2000, null);
        MediaEntity doc = keep("Documents", 16, "report.pdf", TWO_DAYS_AGO, null);
        ActivityHomeBinding home = openOnHome();
        await(() -> { idle(); return tab.mediaList.size() == 5; });
        selectModeFromTheMoreMenu(home);
        // Row 1 is the newest of today's files, the photo; tapping its touch area in select mode
        // selects it.
        rowView(1).findViewById(R.id.v_touch_range_img).performClick();
        assertTrue(((MediaBean) tab.mediaList.get(1)).selected);
        // The switch icon is selected only when every file is, and here one of three is.
        assertFalse("not all are selected", home.toolbar.toolbarBinding.ivSwitchApp.isSelected());

        // The negative button cancels: the file stays and the list keeps its five rows.
        deleteFromTheHomeToolbar(home, R.id.tv_negative);
        assertTrue(new File(photo.absolutePath).exists());
        assertEquals(5, tab.mediaList.size());

        deleteFromTheHomeToolbar(home, R.id.tv_positive);
        // Only the photo goes: four rows remain, today's date row staying for the video.
        await(() -> { idle(); return tab.mediaList.size() == 4; });
        assertFalse(new File(photo.absolutePath).exists());
        assertNull(row(photo));
        // The sender's withdrawn message survives the deletion, with an empty media path and
        // mediaId -2 as asserted.
        ChatEntity message = io(() -> ((ChatDaoImpl) db.chatDao()).findByUser("Anna", 0)).get(0);
        assertEquals("the message stays without its file", "", message.mediaFilePath);
        assertEquals(-2L, message.mediaId);
        assertEquals(List.of(100, 2, 100, 16), types());
        assertFalse("the toolbar leaves select mode", home.toolbar.mIsSelectMode);

        selectModeFromTheMoreMenu(home);
        // In select mode the switch icon selects every file, so the next delete removes both
        // remaining files.
        home.toolbar.toolbarBinding.ivSwitchApp.performClick();
        idle();
        deleteFromTheHomeToolbar(home, R.id.tv_positive);
        await(() -> { idle(); return tab.mediaList.isEmpty(); });
        assertFalse(new File(video.absolutePath).exists() || new File(doc.absolutePath).exists());
        assertEquals(View.VISIBLE, binding().allEmptyLayout.getVisibility());
    }

    @Test
    public void fileDeletedInItsDetailsLeavesTheTab() throws Exception {
        // A second image keeps one row under the date row once the first is deleted, so the reload
        // shows two rows.
        MediaEntity photo = keep("Images", 1, "IMG-1.jpg", NOW - 1000, null);
        keep("Images", 1, "IMG-2.jpg", NOW - 2000, null);
        openTab();
        // Tapping the cover of row 1, the newest image, opens the details dialog on that file.
        rowView(1).findViewById(R.id.iv_cover).performClick();
        idle();
        FileDetailsDialogFragment<?> details = tab.getDetailsDialog();
        assertNotNull(details);
        assertTrue(details.isAdded());
        assertEquals(photo.absolutePath, details.currentItem.getPath());

        details.ivDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        awaitLoad(2);
        assertFalse(new File(photo.absolutePath).exists());
        assertNull(row(photo));
        // After the delete the tab no longer holds its details dialog, and the dialog is removed.
        assertNull(tab.getDetailsDialog());
        assertFalse(details.isAdded());
    }

    @Test
    public void documentOpensAndTheRowMenuSharesAndDeletes() throws Exception {
        // The document is newer, so it sits at row 1 and the song at row 2.
        File doc = new File(keep("Documents", 16, "report.pdf", NOW - 1000, null).absolutePath);
        File song = new File(keep("Audio", 8, "AUD-1.mp3", NOW - 2000, null).absolutePath);
        openTab();
        rowView(1).findViewById(R.id.cl_root_docs).performClick();
        Intent chooser = shadowOf(host).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // A document opens through a chooser around ACTION_VIEW, using the content URI of the
        // package's ".fileprovider" authority with a read grant.
        assertEquals(FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", doc), view.getData());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // The row's more area opens a popup menu; sharing from it sends the file and closes the
        // menu.
        rowView(2).findViewById(R.id.v_touch_more).performClick();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.cl_share).performClick();
        Intent send = shadowOf(host).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", song), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertFalse(menu.isShowing());

        rowView(2).findViewById(R.id.v_touch_more).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.cl_delete).performClick();
        // Deleting from the row menu also asks first; confirming leaves the date row and the
        // document.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        awaitLoad(2);
        assertFalse(song.exists());
        assertEquals(List.of(100, 16), types());
    }

    @Test
    public void voiceMessagePlaysInItsRow() throws Exception {
        // A wav file, as keep() writes one for voice notes, so the player can play it.
        keep("Voice Notes", 4, "PTT-1.wav", NOW - 1000, null);
        openTab();
        rowView(1).findViewById(R.id.v_touch_ctrl).performClick();
        idle();
        VoiceEntity voice = (VoiceEntity) tab.mediaList.get(1);
        assertTrue(voice.isPlaying());
        ImageView control = rowView(1).findViewById(R.id.iv_ctrl);
        assertEquals(R.drawable.ic_audio_pause, shadowOf(control.getDrawable()).getCreatedFromResId());
        // Entering select mode stops a playing voice row.
        tab.setSelectMode(true);
        assertFalse("select mode stops it", voice.isPlaying());
    }

    @Test
    public void filesDeletedWhileSelectingShowOnceSelectModeEnds() throws Exception {
        keep("Images", 1, "IMG-1.jpg", NOW - 1000, null);
        openTab();
        // While selecting, the list stays as it is: a file deleted meanwhile only queues a pending
        // load in the view model.
        tab.setSelectMode(true);
        keep("Images", 1, "IMG-2.jpg", NOW - 2000, null);
        await(() -> !tab.getViewModel().getPendingLoads().isEmpty());
        idle();
        assertEquals("the list under the selection stays", 2, tab.mediaList.size());
        // Ending select mode applies the queued load, giving three rows: the date row and both
        // images.
        tab.setSelectMode(false);
        awaitLoad(3);
    }

    @Test
    public void lookingAtAPhotoAsksForARatingOnTheNextReturnOnce() throws Exception {
        keep("Images", 1, "IMG-1.jpg", NOW - 1000, null);
        openTab();
        // Two looks: only the first return after viewing a photo shows the rating dialog.
        for (int look = 1; look <= 2; look++) {
            rowView(1).findViewById(R.id.iv_cover).performClick();
            idle();
            tab.getDetailsDialog().dismissDialog();
            controller.pause().resume();
            idle();
            boolean rating = ShadowDialog.getLatestDialog() instanceof RateDialog && ShadowDialog.getLatestDialog().isShowing();
            assertEquals("look " + look, look == 1, rating);
            if (rating) {
                ShadowDialog.getLatestDialog().dismiss();
            }
        }
    }

    /** The home screen on its media tab, as the user opens it. */
    private ActivityHomeBinding openOnHome() throws Exception {
        // The tracker's static activity list is emptied before HomeActivity is built, so earlier
        // tests' activities are not in it.
        ActivityTracker.activities.clear();
        TestMedia.forgetLastTap();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        controller = home;
        ActivityHomeBinding binding = (ActivityHomeBinding) home.get().getBinding();
        // Tab 1 is the media tab; the test then drives the fragment the home screen itself holds.
        binding.tabLayout.getTabAt(1).select();
        tab = home.get().mediaFragment;
        return binding;
    }

    private void selectModeFromTheMoreMenu(ActivityHomeBinding home) {
        home.toolbar.toolbarBinding.ivMore.performClick();
        // The more menu's cl_clear item puts the tab and the toolbar into select mode.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.cl_clear).performClick();
        idle();
    }

    /** Taps the home toolbar's delete, then the button of the dialog it shows. */
    private void deleteFromTheHomeToolbar(ActivityHomeBinding home, int button) {
        home.toolbar.toolbarBinding.ivDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        idle();
    }

    private void openTab() throws Exception {
        ActivityController<Host> hosted = Robolectric.buildActivity(Host.class).setup();
        controller = hosted;
        host = hosted.get();
        tab = host.tab;
        // Waits for the first load, whatever its number of rows.
        awaitLoad(-1);
    }

    /** Lets the tab load (main looper and IO threads) until a new load lists rows rows (-1: any). */
    private void awaitLoad(int rows) throws Exception {
        // Each poll idles the main looper so posted results arrive. It succeeds on a "count"
        // message beyond loadsSeen that, for rows of 0 or more, must be "count 1 rows": after one
        // load, awaitLoad(2) waits for a second message "count 1 2".
        await(() -> {
            idle();
            List<String> loads = loads();
            return loads.size() > loadsSeen && (rows < 0 || last(loads).equals("count 1 " + rows));
        });
        // Marks these loads as seen, then idles once more so the rows get bound.
        loadsSeen = loads().size();
        idle();
    }

    /** Each load the tab shows tells the home screen its number of rows. */
    private List<String> loads() {
        List<String> loads = new ArrayList<>();
        for (String asked : host.asked) {
            if (asked.startsWith("count ")) {
                loads.add(asked);
            }
        }
        return loads;
    }

    private List<Integer> types() {
        List<Integer> types = new ArrayList<>();
        for (MediaListItem row : tab.mediaList) {
            // Each row's media type; the date rows report 100 in these tests.
            types.add(row.mediaType());
        }
        return types;
    }

    private FragmentMediaBinding binding() {
        return MediaFragment.getBinding(tab);
    }

    private View rowView(int position) {
        RecyclerView list = binding().mediaList;
        // Only bound positions have a view holder, so the list first scrolls there and lays out.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String last(List<String> list) {
        return list.get(list.size() - 1);
    }

    private static void idle() {
        // Advances the clock by 10 ms, so posted tasks that fall due within that time run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /**
     * A file WhatsApp receives and later deletes, kept by the engine as its observers hear of it.
     * With a sender, a withdrawn chat message of the same kind names who deleted it.
     */
    private MediaEntity keep(String kind, int type, String name, long modified, String sender) throws Exception {
        // Files go only into the first app variant's folders.
        File folder = new File(media(0), "WhatsApp " + kind);
        FolderObserverManager.FolderFileObserver observer = null;
        for (FileObserver watching : DeletedMediaCenter.fileObservers.observers) {
            FolderObserverManager.FolderFileObserver o = (FolderObserverManager.FolderFileObserver) watching;
            // voice notes lie in a folder per week, which the engine watches
            if (o.folderPath.equals(folder.getPath()) || type == 4 && o.folderPath.startsWith(folder.getPath() + "/") && observer == null) {
                observer = o;
            }
        }
        File dir = new File(observer.folderPath);
        // A png for images, a 400 ms wav for voice notes and audio, and three bytes for other
        // kinds.
        File original = type == 1 ? TestMedia.png(dir, name) : type == 4 || type == 8 ? TestMedia.wav(dir, name, 400)
                : TestMedia.write(new File(dir, name), new byte[] {1, 2, 3});
        // The modification time decides the file's date row and its place in the list.
        assertTrue(original.setLastModified(modified));
        // The event is handed to the observer directly, without waiting on the file system's
        // notification.
        observer.onEvent(FileObserver.CLOSE_WRITE, name);
        // Rows are looked up by the path below the external storage root.
        String origin = original.getPath().substring(Environment.getExternalStorageDirectory().getPath().length());
        // Polls until the engine has recorded the file; the same await later returns the row once
        // it is marked deleted.
        await(() -> io(() -> ((MediaDaoImpl) db.mediaDao()).findMedia(origin, type, 0)));
        if (sender != null) {
            ChatEntity withdrawn = new ChatEntity();
            withdrawn.userName = sender;
            withdrawn.hasWithdrawn = true;
            // The message type equals the media type, which is how the photo's row found its
            // sender.
            withdrawn.msgType = type;
            withdrawn.timeStamp = System.currentTimeMillis();
            io(() -> { db.chatDao().insert(withdrawn); return null; });
        }
        assertTrue(original.delete());
        // After the file is gone, the DELETE event makes the engine mark its row deleted.
        observer.onEvent(FileObserver.DELETE, name);
        return await(() -> {
            MediaEntity row = io(() -> ((MediaDaoImpl) db.mediaDao()).findMedia(origin, type, 0));
            return row.deleted ? row : null;
        });
    }

    private MediaEntity row(MediaEntity kept) throws Exception {
        return io(() -> ((MediaDaoImpl) db.mediaDao()).findMediaById(kept.id));
    }

    private static File media(int appType) {
        // The Media folder under Android/media, named by the variant's package and app name.
        return new File(Environment.getExternalStorageDirectory(), "Android/media/" + StoragePaths.whatsappPackages[appType] + "/"
                + StoragePaths.whatsappAppNames[appType] + "/Media");
    }

    /**
     * Each test is a new app process with new folders, while StoragePaths fixed the copy folders in
     * the app's files folder when the first test loaded it, and FileProvider its roots: both follow
     * this test's folders.
     */
    private void newProcessFolders() throws Exception {
        TestMedia.forgetFileProviderRoots();
        // The old prefix is taken from the first images folder minus "/Media/Images"; the new one
        // is this test's external files folder.
        String then = StoragePaths.imagesDirs[0].substring(0, StoragePaths.imagesDirs[0].length() - "/Media/Images".length());
        String now = app.getExternalFilesDir(null).getPath();
        for (Field field : StoragePaths.class.getFields()) {
            // Only static fields are rewritten; instance fields give null and are skipped.
            Object value = Modifier.isStatic(field.getModifiers()) ? field.get(null) : null;
            if (value instanceof String[]) {
                String[] dirs = (String[]) value;
                for (int i = 0; i < dirs.length; i++) {
                    // Array elements are replaced in place, so code holding the same array sees
                    // the new folders.
                    dirs[i] = dirs[i].replace(then, now);
                }
            } else if (value instanceof String && !Modifier.isFinal(field.getModifiers())) {
                // Final String fields are left as they are; only non-final ones are set.
                field.set(null, ((String) value).replace(then, now));
            }
        }
    }
}
