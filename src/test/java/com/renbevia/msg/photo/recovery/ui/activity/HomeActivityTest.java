/*
 * Drives the home screen under Robolectric the way a user would, through its tabs, toolbar, more
 * menu, app chooser, drawer, tips bar, permission prompts, network notice and back key. setUp
 * empties the database and clears static state that a new screen would otherwise inherit:
 * ActivityTracker's list, the connectivity monitor's listeners, the storage path index, dialogs,
 * toasts and the notification-listener setting. tearDown restores the SDK level that some tests
 * lower to 29. Tests seed chats with user(), fake installed packages with install() and
 * notification access with grantAccess(), open the screen with start(), and then check views,
 * started intents, stored preferences and database rows.
 */
package com.renbevia.msg.photo.recovery.ui.activity;

import static obnenia.deletedphotos.recover.deleted.message.ui.view.TestMedia.io;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.adapter.RvChatUserAdapter;
import com.renbevia.msg.photo.recovery.data.database.AppDatabase;
import com.renbevia.msg.photo.recovery.databinding.ActivityHomeBinding;
import com.renbevia.msg.photo.recovery.databinding.FragmentChatBinding;
import com.renbevia.msg.photo.recovery.databinding.LayoutHomeToolbarBinding;
import com.renbevia.msg.photo.recovery.ui.fragment.MediaFragment;
import com.renbevia.msg.photo.recovery.ui.view.InPushAdsView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import obnenia.deletedphotos.recover.deleted.message.ui.view.ActivityTracker;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdBlockFlags;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils;
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaDaoImpl;
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatEntity;
import obnenia.deletedphotos.recover.deleted.message.ui.view.ConnectivityTracker;
import obnenia.deletedphotos.recover.deleted.message.ui.view.DeleteConfirmDialog;
import obnenia.deletedphotos.recover.deleted.message.ui.view.PermissionChecks;
import obnenia.deletedphotos.recover.deleted.message.ui.view.GrantPermissionDialog;
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaEntity;
import obnenia.deletedphotos.recover.deleted.message.ui.view.StoragePaths;
import obnenia.deletedphotos.recover.deleted.message.ui.view.SwitchAppDialog;
import obnenia.deletedphotos.recover.deleted.message.ui.view.TestMedia;

/** The home screen driven as a user would: tabs, toolbar, more menu, drawer, permissions, network notice, back. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Package name of the chooser's second option. Installing it lets a switch to option 1 go
     * through.
     */
    private static final String BUSINESS = "com.whatsapp.w4b";
    /**
     * First promoted app in the drawer and the bottom promo. Once it is installed, the promo shows
     * the next app instead.
     */
    private static final String STATUS_SAVER = "com.droid.whatsapp.status.saver.downloader";
    /**
     * Promoted app that the drawer opens directly when installed; when it is not installed, its
     * store page opens.
     */
    private static final String WEB_SCANNER = "com.whatsapp.web.dual.app.scanner";

    private Application app;
    private AppDatabase db;
    private ActivityController<HomeActivity> controller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        db = AppDatabase.getDatabase(app);
        io(() -> { db.clearAllTables(); return null; });
        // A new process: no live screens or connectivity listener left by other tests, no recent tap.
        ActivityTracker.activities.clear();
        // The monitor is a static holder, so listeners and the receiver from earlier screens are
        // dropped; the new home screen then registers afresh.
        ConnectivityTracker.Monitor.Holder.instance.listeners.clear();
        ConnectivityTracker.Monitor.Holder.instance.receiver = null;
        TestMedia.forgetLastTap();
        // Index of the current app's storage paths. It is 0 for the first app, and a successful
        // switch sets it to the chosen option.
        StoragePaths.pathCounter = 0;
        ShadowDialog.reset();
        ShadowToast.reset();
        // The settings outlive a test: no notification access unless the test grants it.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // SDK_INT is a static field that some tests lower to 29. It is put back here so the next
        // test runs at 35.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        // The secure setting outlives the activity, so any granted access is removed again.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
    }

    @Test
    public void tabsSwitchThePagerAndEverySecondSwitchAsksForAnInterstitial() throws Exception {
        HomeActivity home = start();
        ActivityHomeBinding b = binding(home);
        assertEquals(0, b.pager.getCurrentItem());
        assertTrue(home.chatTabView.binding.tvTitle.isSelected());

        b.tabLayout.getTabAt(1).select();
        assertEquals(1, b.pager.getCurrentItem());
        assertTrue(home.mediaTabView.binding.tvTitle.isSelected());
        assertFalse(home.chatTabView.binding.tvTitle.isSelected());
        // After the first tab switch the counter stands at 1.
        assertEquals(1, HomeActivity.clickCount);
        // Changing the pager directly stands in for a swipe; the tab layout must follow it.
        b.pager.setCurrentItem(0);
        assertEquals("a swipe selects the tab too", 0, b.tabLayout.getSelectedTabPosition());
        // The second switch requests an interstitial. None fills under test, and the counter is
        // back at 0 for the next pair.
        assertEquals("the second switch asked for its ad (none fills) and counts again", 0, HomeActivity.clickCount);
    }

    @Test
    public void theMoreMenuStartsSelectModeAndTheCloseButtonLeavesIt() throws Exception {
        HomeActivity home = start();
        ActivityHomeBinding b = binding(home);
        PopupWindow menu = openMoreMenu(home);
        // The overlay dims the screen only while the more menu is showing.
        assertEquals(View.VISIBLE, b.overlayView.getVisibility());

        menu.getContentView().findViewById(R.id.cl_clear).performClick();
        assertFalse(menu.isShowing());
        assertEquals(View.GONE, b.overlayView.getVisibility());
        LayoutHomeToolbarBinding bar = b.toolbar.toolbarBinding;
        assertEquals(View.VISIBLE, bar.layoutSelectMode.getVisibility());
        assertEquals(View.GONE, bar.layoutNormal.getVisibility());
        assertEquals(View.GONE, b.tabLayout.getVisibility());
        // In select mode the tabs are hidden and the pager refuses swipes, so the selection stays
        // on the chat list.
        assertFalse(b.pager.getCanScroll());
        assertTrue(home.chatFragment.getAdapter().isSelectMode());

        // The close button undoes every change that select mode made to the toolbar, tabs, pager
        // and adapter.
        bar.ivClose.performClick();
        assertFalse(b.toolbar.mIsSelectMode);
        assertEquals(View.VISIBLE, bar.layoutNormal.getVisibility());
        assertEquals(View.VISIBLE, b.tabLayout.getVisibility());
        assertTrue(b.pager.getCanScroll());
        assertFalse(home.chatFragment.getAdapter().isSelectMode());
    }

    @Test
    public void selectedChatsAreDeletedFromTheToolbarWithTheirMessagesAndMediaOnceConfirmed() throws Exception {
        grantAccess();
        // Two chats of app type 0, one message each. The chat at time 2000 is newer.
        user("Alice", 0, 1000, 0);
        user("Bob", 0, 2000, 0);
        File photo = TestMedia.png(app.getFilesDir(), "alice.png");
        MediaEntity media = new MediaEntity(photo.getName());
        media.absolutePath = photo.getPath();
        media.fileType = 1;
        long mediaId = io(() -> ((MediaDaoImpl) db.mediaDao()).mediaInsertionAdapter.insertAndReturnId(media));
        // The chat's single message becomes an image message that points at the stored media row
        // and the file.
        ChatEntity linked = io(() -> db.chatDao().findByTimeAndUser(1000, "Alice", 0));
        linked.msgType = 1;
        linked.mediaFilePath = photo.getPath();
        linked.mediaId = mediaId;
        io(() -> { db.chatDao().update(linked); return null; });
        HomeActivity home = start();
        RvChatUserAdapter adapter = home.chatFragment.getAdapter();
        TestMedia.runUntil(() -> adapter.getItemCount() == 2);
        openMoreMenu(home).getContentView().findViewById(R.id.cl_clear).performClick();
        LayoutHomeToolbarBinding bar = binding(home).toolbar.toolbarBinding;
        RecyclerView chats = ((FragmentChatBinding) home.chatFragment.getBaseBinding()).rvChat;
        TestMedia.runUntil(() -> chats.findViewHolderForAdapterPosition(1) != null);
        // Position 1 is the chat at time 1000; the assertions after the delete show that the chat
        // at 2000 survives.
        chats.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, adapter.getSelectedCount());
        // In select mode, ivSwitchApp acts as select-all. It is selected only when every chat is.
        assertFalse("not all are selected", bar.ivSwitchApp.isSelected());

        bar.ivDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_negative).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling leaves both chats and the file in place.
        assertEquals("a cancelled delete keeps them", 2, adapter.getItemCount());
        assertTrue(photo.exists());

        bar.ivDelete.performClick();
        DeleteConfirmDialog confirm = (DeleteConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.delete_tips), ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        // The confirm dialog shows only its title, delete_tips; the message line is hidden.
        assertEquals(View.GONE, confirm.findViewById(R.id.tv_msg).getVisibility());
        confirm.findViewById(R.id.tv_positive).performClick();
        // Deleting a chat removes its user row, its messages, the linked media row and the file.
        // Select mode then ends.
        TestMedia.runUntil(() -> adapter.getItemCount() == 1);
        assertEquals("Bob", adapter.getItem(0).userName);
        assertNull(io(() -> db.userDao().findUser("Alice", 0, "")));
        assertTrue(io(() -> db.chatDao().findByUser("Alice", 0)).isEmpty());
        assertNull(io(() -> db.mediaDao().findMediaById(mediaId)));
        assertFalse(photo.exists());
        assertFalse("the toolbar leaves select mode after the delete", binding(home).toolbar.mIsSelectMode);
        assertEquals(View.VISIBLE, binding(home).tabLayout.getVisibility());

        openMoreMenu(home).getContentView().findViewById(R.id.cl_clear).performClick();
        // Select-all followed by a delete empties the list.
        bar.ivSwitchApp.performClick();
        assertTrue("all are selected", bar.ivSwitchApp.isSelected());
        bar.ivDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        TestMedia.runUntil(() -> adapter.getItemCount() == 0);
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void switchAppKeepsTheChoiceAndReloadsTheListAndBadgeForIt() throws Exception {
        grantAccess();
        install(BUSINESS);
        user("Alice", 0, 1000, 0);
        // A chat of app type 1 with 3 withdrawn unread messages, which is 4 messages in all. It is
        // hidden until that app is chosen.
        user("Carl_wa4b", 1, 2000, 3);
        HomeActivity home = start();
        // At first only the app type 0 chat is listed.
        TestMedia.runUntil(() -> home.chatFragment.getAdapter().getItemCount() == 1);
        assertEquals("Alice", home.chatFragment.getAdapter().getItem(0).userName);

        SwitchAppDialog chooser = openSwitchDialog(home);
        // The chooser opens with the current option, 0, already chosen.
        assertEquals("the current app is chosen", 0, chooser.selectedOption);
        chooser.findViewById(R.id.v_whatsapp_business).performClick();
        chooser.findViewById(R.id.btn_allow).performClick();

        // A switch to option 1 saves the choice under current_position, sets the path index, and
        // renames the toolbar's app label.
        assertEquals(1, AppUtils.getIntPref(app, "current_position", 0));
        assertEquals(1, StoragePaths.pathCounter);
        assertEquals(home.getString(R.string.app_whatsapp_business),
                binding(home).toolbar.toolbarBinding.tvAppType.getText().toString());
        // The list reloads with the other app's chat, and its badge shows that chat's 3 withdrawn
        // unread messages.
        TestMedia.runUntil(() -> home.chatFragment.getAdapter().getItemCount() == 1
                && "Carl_wa4b".equals(home.chatFragment.getAdapter().getItem(0).userName));
        assertEquals("Carl_wa4b", home.chatFragment.getAdapter().getItem(0).userName);
        TestMedia.runUntil(() -> home.chatTabView.getUnreadCount() == 3);
        assertEquals("3", home.chatTabView.getUnreadCountView().getText().toString());
    }

    @Test
    public void anAppThatIsNotInstalledIsNamedAndNotSwitchedTo() throws Exception {
        HomeActivity home = start();
        SwitchAppDialog chooser = openSwitchDialog(home);
        // This option's package is never installed, so Allow only shows a toast naming the app;
        // the preference and the path index stay at 0.
        chooser.findViewById(R.id.v_gb_whatsapp).performClick();
        chooser.findViewById(R.id.btn_allow).performClick();
        assertEquals(home.getString(R.string.has_not_install_tips, "GBWhatsApp"), ShadowToast.getTextOfLatestToast());
        assertEquals(0, StoragePaths.pathCounter);
        assertEquals(0, AppUtils.getIntPref(app, "current_position", 0));
    }

    @Test
    public void afterASwitchTheNewAppsMediaIsCopiedToItsOwnFolders() throws Exception {
        // At SDK 29, storage is read through the write permission instead of a granted folder URI.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        grantAccess();
        install(BUSINESS);
        // A picture placed in the image folder of the app switched to below; after the switch it
        // should be copied.
        File images = new File(Environment.getExternalStorageDirectory(), "WhatsApp Business/Media/WhatsApp Business Images");
        images.mkdirs();
        File photo = TestMedia.write(new File(images, "IMG-B1.jpg"), new byte[]{1, 2, 3});
        HomeActivity home = start();
        SwitchAppDialog chooser = openSwitchDialog(home);
        chooser.findViewById(R.id.v_whatsapp_business).performClick();
        chooser.findViewById(R.id.btn_allow).performClick();

        // The origin path is the part after the external storage root, so it begins with a slash.
        String originAbsPath = photo.getPath().substring(Environment.getExternalStorageDirectory().getPath().length());
        // The copy finishes some time after the switch, so the main looper is idled 50 ms per poll
        // until the media row appears.
        MediaEntity kept = TestMedia.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return io(() -> ((MediaDaoImpl) db.mediaDao()).findMedia(originAbsPath, 1, 1));
        });
        // The copy lands in imagesDirs[1]: index 1 matches the chosen option.
        assertEquals(new File(StoragePaths.imagesDirs[1], "IMG-B1.jpg").getPath(), kept.absolutePath);
    }

    @Test
    public void theChosenAppStaysAfterTheAppStartsAgain() throws Exception {
        // What RecoveryApp reads at start from the saved choice.
        AppUtils.putIntPref(app, "current_position", 1);
        // The index is set by hand to the value the saved choice gives.
        StoragePaths.pathCounter = 1;
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen starts the next screen only after a delay, so two seconds are idled
        // first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        controller = Robolectric.buildActivity(HomeActivity.class, next).setup();
        // Opening home from the splash intent keeps the saved choice and the path index at 1
        // instead of resetting them.
        assertEquals(1, StoragePaths.pathCounter);
        assertEquals(1, AppUtils.getIntPref(app, "current_position", 0));
    }

    @Test
    public void drawerItemsOpenTheirScreensAndPages() throws Exception {
        // Only the second promoted app is installed, so the two promo items take different paths.
        install(WEB_SCANNER);
        HomeActivity home = start();
        ActivityHomeBinding b = binding(home);
        b.toolbar.toolbarBinding.ivMenu.performClick();
        settle(b.drawerLayout);
        assertTrue(b.drawerLayout.isDrawerOpen(GravityCompat.START));

        // Each tap returns the intent it started, so the drawer stays open across taps.
        assertEquals(InstructionActivity.class.getName(), tap(home, R.id.v_how_to_use).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), tap(home, R.id.v_feedback).getComponent().getClassName());

        Intent chooser = tap(home, R.id.v_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text starts with use_this_app and ends with this app's store details link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(home.getString(R.string.use_this_app)));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + home.getPackageName()));

        assertEquals(Uri.parse(home.getString(R.string.privacy_policy_url)), tap(home, R.id.v_privacy_policy).getData());
        // "More apps" opens a store link whose scheme is market.
        assertEquals("market", tap(home, R.id.v_more_our_apps).getData().getScheme());
        assertEquals("a promoted app not installed opens its store page",
                "market://details?id=" + STATUS_SAVER, tap(home, R.id.v_ad_status_saver).getDataString());
        // An installed promo opens through a launch intent aimed at its package; install()
        // registers that launcher entry.
        assertEquals("an installed one opens itself", WEB_SCANNER, tap(home, R.id.v_ad_whatsapp_web).getPackage());
    }

    @Test
    public void theBottomPromoShowsTheFirstPromotedAppNotInstalled() throws Exception {
        // With the first promoted app installed, the bottom promo skips it and shows the second,
        // whose headline is w_scan.
        install(STATUS_SAVER);
        HomeActivity home = start();
        ActivityHomeBinding b = binding(home);
        assertEquals(home.getString(R.string.w_scan), b.inpushAdaptiveAdView.smallHeadlineView.getText().toString());
        // No banner ad fills under test, so the promo layout stays visible.
        assertEquals("no banner fills, so the promo stays", View.VISIBLE, b.inpushAdaptiveAdView.nativeAdView.getVisibility());
        b.inpushAdaptiveAdView.smallAdView.performClick();
        assertEquals("market://details?id=" + WEB_SCANNER, shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void thePromoViewHasNoHeightWhenItsMediaHasNoRatio() throws Exception {
        InPushAdsView ads = new InPushAdsView(start(), null);
        // With ratio mode 2 and no dimension ratio on the media view, there is nothing to derive a
        // height from, and getViewHeight gives 0.
        ads.ratioMode = 2;
        ((ConstraintLayout.LayoutParams) ads.mediaView.getLayoutParams()).dimensionRatio = null;
        assertEquals(0, ads.getViewHeight());
    }

    @Test
    public void theTipsBarNamesWhatIsMissingOnTheChatTab() throws Exception {
        List<String> tips = new ArrayList<>();
        // Each call to tip() opens a new screen and records what the tips bar shows, so every
        // grant made between the calls is seen fresh.
        tips.add(tip());
        grantAccess();
        // With notification access but neither notifications nor storage, the bar asks for both
        // through grant_necessary_permission.
        tips.add(tip());
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // With notifications granted as well, only storage is missing.
        tips.add(tip());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With storage granted too, the bar hides.
        tips.add(tip());
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // With notifications taken away again, the bar names only the notification permission.
        tips.add(tip());
        assertEquals(List.of("none: no notification access",
                app.getString(R.string.grant_necessary_permission),
                app.getString(R.string.grant_storage_permission),
                "none: all granted",
                app.getString(R.string.grant_post_notification_permission)), tips);

        // Storage is missing again. The media tab shows its own prompt for that, so the tips bar
        // is hidden there.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = start();
        binding(home).tabLayout.getTabAt(1).select();
        assertEquals("the media tab has its own prompt", View.GONE, binding(home).llPostNotificationTips.getVisibility());

        // The earlier screen is shut down before start() replaces the controller, so it is not
        // left running.
        controller.pause().stop().destroy();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity again = start();
        assertEquals(View.VISIBLE, binding(again).llPostNotificationTips.getVisibility());
        binding(again).tabLayout.getTabAt(1).select();
        // With only notifications missing, the bar shows on the chat tab but not on the media tab.
        assertEquals("only notifications missing: none on the media tab either", View.GONE,
                binding(again).llPostNotificationTips.getVisibility());
    }

    @Test
    public void openedOnTheMediaPageTheMediaTabIsTheSelectedOne() throws Exception {
        grantAccess();
        // FILE_TYPE 1 makes the screen open on the media page instead of the chat page.
        controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).putExtra("FILE_TYPE", 1)).setup();
        HomeActivity home = controller.get();
        TestMedia.runUntil(() -> home.chatFragment.getAdapter() != null);
        ActivityHomeBinding b = binding(home);
        assertEquals(1, b.pager.getCurrentItem());
        assertTrue(home.mediaTabView.binding.tvTitle.isSelected());
        assertFalse(home.chatTabView.binding.tvTitle.isSelected());
        // The tips bar belongs to the chat tab, so it is hidden when the screen opens on the media
        // page.
        assertEquals("the tips bar is the chat tab's", View.GONE, b.llPostNotificationTips.getVisibility());
    }

    @Test
    public void theTipsBarAsksForNotificationsThenOpensTheFolderPickerWithItsGuide() throws Exception {
        grantAccess();
        HomeActivity home = start();
        ActivityHomeBinding b = binding(home);
        b.llPostNotificationTips.performClick();
        // The first tap asks for the notification permission, since that is missing along with
        // storage.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // With notifications granted, a tap starts the folder picker and then the guide, both for
        // a result.
        b.llPostNotificationTips.performClick();
        // Robolectric gives the screens started last first.
        assertEquals(PermissionGuideActivity.class.getName(),
                shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // The second intent popped is the folder picker; it was started before the guide.
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        // App-open ads are turned off while the picker is in front.
        assertFalse("no app-open ad over the picker", AdBlockFlags.enabled);

        Uri media = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia");
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(media).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        // The tree URI the picker returns is stored under WA_URI, and this is what makes storage
        // count as granted.
        assertEquals(media.toString(), AppUtils.getStringValue(app, "WA_URI", ""));
        assertTrue(PermissionChecks.hasStoragePermission());
        assertEquals("all granted: no tips", View.GONE, b.llPostNotificationTips.getVisibility());

        // Back from the picker a while later, app-open ads may show again.
        controller.pause();
        // Resuming after a three-second pause turns app-open ads back on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(AdBlockFlags.enabled);
    }

    @Test
    public void belowAndroid11StorageIsAskedAsAPermissionAndARefusalOpensTheSettingsWithTheGuide() throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        grantAccess();
        HomeActivity home = start();
        binding(home).llPostNotificationTips.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Request code 1 is the storage request; the notification request below uses 2.
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // Refused at once, without the system asking: the app's settings open with the storage guide over them.
        home.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // The guide is started after the settings screen, so it is popped first.
        assertEquals(PermissionStorageGuideActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getDataString());

        shadowOf(home).clearNextStartedActivities();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is picked up on resume. The media tab drops its permission layout, and nothing
        // more is started.
        controller.pause().resume();
        assertEquals("granted in the settings: the media tab shows the media", View.GONE,
                MediaFragment.getBinding(home.mediaFragment).permissionLayout.getVisibility());
        assertNull("nothing more is asked", shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void notificationAccessOpensTheSettingsWithTheGuideAndTheReturnAsksForStorageOnce() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        HomeActivity home = start();
        FragmentChatBinding chat = (FragmentChatBinding) home.chatFragment.getBaseBinding();
        // The allow button on the chat tab opens the notification-listener settings, and the guide
        // screen starts over them.
        chat.btnAllow.performClick();
        assertEquals(NotificationGuideActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());

        grantAccess();
        // Access is read again on resume. The chat tab hides its request group and shows the
        // storage dialog.
        controller.pause().resume();
        assertEquals(View.GONE, chat.groupPermissionRequest.getVisibility());
        GrantPermissionDialog dialog = (GrantPermissionDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Granting from the dialog closes it and starts the guide and the folder picker, as the
        // tips bar does.
        dialog.binding.grantOption.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(PermissionGuideActivity.class.getName(),
                shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(home).getNextStartedActivityForResult().intent.getAction());

        ShadowDialog.reset();
        // Asked a second time, the screen shows no dialog, so the storage dialog appears at most
        // once per screen.
        home.showStoragePermissionDialog();
        assertNull("the storage dialog shows once", ShadowDialog.getLatestDialog());
    }

    @Test
    public void aRefusedNotificationPermissionOpensItsSettingsAndAGrantedOneAsksForStorage() throws Exception {
        grantAccess();
        HomeActivity home = start();
        String[] post = {Manifest.permission.POST_NOTIFICATIONS};
        binding(home).llPostNotificationTips.performClick();
        // Request code 2 is the notification request. A refusal opens this app's notification
        // settings, with the package in EXTRA_APP_PACKAGE.
        home.onRequestPermissionsResult(2, post, new int[]{PackageManager.PERMISSION_DENIED});
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(home.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // A grant moves on to the storage dialog; cancelling it starts nothing.
        home.onRequestPermissionsResult(2, post, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(ShadowDialog.getLatestDialog() instanceof GrantPermissionDialog);
        shadowOf(home).clearNextStartedActivities();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull("cancelled: nothing is opened", shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void theNotificationPermissionAskedOnTheReturnFromNotificationAccessOpensItsSettingsWhenRefusedAtOnce() throws Exception {
        HomeActivity home = start();
        ((FragmentChatBinding) home.chatFragment.getBaseBinding()).btnAllow.performClick();
        grantAccess();
        // Coming back with access but without the notification permission makes the screen ask for
        // that permission shortly after resume.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);

        shadowOf(home).clearNextStartedActivities();
        // Refused at once, this request also falls through to the notification settings.
        home.onRequestPermissionsResult(2, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
    }

    @Test
    public void theNoNetworkNoticeShowsWhileOfflineWithTheTimeItWentAndGoesWhenItReturns() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network: the notice shows from the start, with the time the network went.
        shadowOf(manager).setActiveNetworkInfo(null);
        grantAccess();
        HomeActivity home = start();
        ActivityHomeBinding b = binding(home);
        assertEquals(View.VISIBLE, b.groupNoInternal.getVisibility());
        String since = b.tvNoInternalTips.getText().toString();
        // The notice text reads the time as two-digit hours and minutes, a month word, a two-digit
        // day and a four-digit year.
        assertTrue(since, since.matches("No network connection since \\d\\d:\\d\\d \\w+ \\d\\d, \\d{4}"));
        // While the notice shows, the tips bar is hidden under it.
        assertEquals("no tips under the notice", View.GONE, b.llPostNotificationTips.getVisibility());

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The screen learns of changes through the connectivity broadcast. Idling delivers the
        // broadcast, and the tips bar returns once the network is back.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, b.groupNoInternal.getVisibility());
        assertEquals(View.VISIBLE, b.llPostNotificationTips.getVisibility());

        shadowOf(manager).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, b.groupNoInternal.getVisibility());
    }

    @Test
    public void theChatTabBadgeCountsTheDeletedMessagesNotReadOfTheCurrentApp() throws Exception {
        grantAccess();
        // 2 withdrawn unread messages, which is 3 messages in the chat.
        user("Alice", 0, 1000, 2);
        HomeActivity home = start();
        TextView badge = home.chatTabView.getUnreadCountView();
        TestMedia.runUntil(() -> home.chatTabView.getUnreadCount() == 2);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());
        // A one-digit count uses the small background.
        assertEquals(R.drawable.ic_withdrawn_bg_small, shadowOf(badge.getBackground()).getCreatedFromResId());

        // 12 switches to the big background, 100 is capped as "99+", a count for app type 1 leaves
        // the current app's badge alone, and 0 hides the badge.
        home.updateUnreadBadge(0, 12);
        assertEquals("12", badge.getText().toString());
        assertEquals(R.drawable.ic_withdrawn_bg_big, shadowOf(badge.getBackground()).getCreatedFromResId());
        home.updateUnreadBadge(0, 100);
        assertEquals("99+", badge.getText().toString());
        home.updateUnreadBadge(1, 5);
        assertEquals("another app's count is not shown", "99+", badge.getText().toString());
        home.updateUnreadBadge(0, 0);
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void backClosesTheDrawerThenSelectModeThenAsksOnceMoreBeforeLeaving() throws Exception {
        HomeActivity home = start();
        ActivityHomeBinding b = binding(home);
        b.drawerLayout.openDrawer(GravityCompat.START, false);
        // Back closes an open drawer first; the drawer is given time to slide shut.
        home.onBackPressed();
        settle(b.drawerLayout);
        assertFalse(b.drawerLayout.isDrawerOpen(GravityCompat.START));

        home.startSelectMode();
        // The second press leaves select mode without leaving the screen.
        home.onBackPressed();
        assertFalse(b.toolbar.mIsSelectMode);
        assertEquals(View.VISIBLE, b.tabLayout.getVisibility());

        home.onBackPressed();
        // Outside select mode, the first press only shows exit_tips.
        assertEquals(home.getString(R.string.exit_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // Four seconds later a press counts as a first press again; only an immediate second press
        // finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        home.onBackPressed();
        assertFalse("the second press came too late: asked again", home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aMediaRowOfAConversationShowsItsTypeOnTheMediaTab() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        grantAccess();
        HomeActivity home = start();
        // This request and result code pair, with a media type of 2 from a conversation, makes the
        // screen move to the media tab with that type as its filter.
        home.chatFragment.onActivityResult(66, 99, new Intent().putExtra("MEDIA_TYPE_FROM_MSG", 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, binding(home).pager.getCurrentItem());
        assertEquals(2, home.mediaFragment.mediaTypeFilter);
    }

    private HomeActivity start() throws InterruptedException {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // The chat fragment sets up its adapter after setup() returns, so start() waits for the
        // adapter before a test uses the list.
        TestMedia.runUntil(() -> home.chatFragment.getAdapter() != null);
        return home;
    }

    /** The tips bar's text on a new home screen, or why it is hidden. */
    private String tip() throws InterruptedException {
        HomeActivity home = start();
        ActivityHomeBinding b = binding(home);
        String tip = b.llPostNotificationTips.getVisibility() == View.VISIBLE ? b.tvPostNotificationTips.getText().toString()
                : PermissionChecks.hasNotificationAccess() ? "none: all granted" : "none: no notification access";
        controller.pause().stop().destroy();
        // Cleared so tearDown does not shut the same screen down a second time.
        controller = null;
        return tip;
    }

    /** Robolectric draws no frames, so the drawer's slide is run to its end here. */
    private static void settle(DrawerLayout drawer) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Stepping the drawer's scroller once after the idle finishes the slide.
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityHomeBinding binding(HomeActivity home) {
        return (ActivityHomeBinding) home.getBinding();
    }

    private static PopupWindow openMoreMenu(HomeActivity home) {
        binding(home).toolbar.toolbarBinding.ivMore.performClick();
        // The popup is looked up through the application's shadow because the menu shows as a
        // PopupWindow, not a dialog.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        return menu;
    }

    private static SwitchAppDialog openSwitchDialog(HomeActivity home) {
        // The chooser is reached through the more menu's switch item, and it shows as a dialog.
        openMoreMenu(home).getContentView().findViewById(R.id.cl_switch).performClick();
        return (SwitchAppDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps a drawer item and gives the screen it starts. */
    private static Intent tap(HomeActivity home, int item) {
        home.findViewById(item).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Installing package info makes the package count as installed.
        shadowOf(app.getPackageManager()).installPackage(info);
        // Registering a launcher activity for the package lets the app find a launch intent for
        // it.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        android.content.pm.ResolveInfo resolve = new android.content.pm.ResolveInfo();
        resolve.activityInfo = new android.content.pm.ActivityInfo();
        resolve.activityInfo.packageName = packageName;
        resolve.activityInfo.name = packageName + ".Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, resolve);
    }

    private void grantAccess() {
        TestMedia.grantNotificationAccess(app);
    }

    /** A chat of the app type with this many deleted messages not read yet. */
    private void user(String name, int appType, long time, int withdrawnUnread) throws Exception {
        // Stores the user with 1 + withdrawnUnread messages in all. For example, withdrawnUnread 3
        // gives four chats at time to time + 3.
        TestMedia.storeUser(db, name, appType, time, "hi", 1 + withdrawnUnread);
        for (int i = 0; i <= withdrawnUnread; i++) {
            ChatEntity chat = new ChatEntity();
            chat.userName = name;
            chat.appType = appType;
            chat.timeStamp = time + i;
            chat.message = "m" + i;
            // The first message is plain; each later one is withdrawn and never marked read, so
            // these are what the badge counts.
            chat.hasWithdrawn = i > 0;
            io(() -> { db.chatDao().insert(chat); return null; });
        }
    }
}
