/*
 * Robolectric tests for ChatUserFragment, hosted by the Host activity below, which stands in for
 * the home screen. Each test starts from emptied database tables and seeds users and chats through
 * TestMedia helpers run with io. It then calls start(), which builds the activity and waits until
 * the fragment has loaded and bound its first row. Host records every SelectionCallback call as a
 * string in told and per-app badge counts in badges, and the tests assert on those along with the
 * fragment's adapter and binding. Two static flags are reset before each test because static state
 * outlives a single test.
 */
package com.renbevia.msg.photo.recovery.ui.fragment;

import static obnenia.deletedphotos.recover.deleted.message.ui.view.TestMedia.io;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.adapter.RvChatUserAdapter;
import com.renbevia.msg.photo.recovery.data.database.AppDatabase;
import com.renbevia.msg.photo.recovery.databinding.FragmentChatBinding;
import com.renbevia.msg.photo.recovery.ui.activity.ChatMsgActivity;
import com.renbevia.msg.photo.recovery.ui.activity.InstructionActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatEntity;
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatRefreshEvent;
import obnenia.deletedphotos.recover.deleted.message.ui.view.RateDialog;
import obnenia.deletedphotos.recover.deleted.message.ui.view.SelectionCallback;
import obnenia.deletedphotos.recover.deleted.message.ui.view.TestMedia;
import obnenia.deletedphotos.recover.deleted.message.ui.view.UserEntity;

/** The chat list on chats the app's DAOs stored, hosted in a small activity that plays the home screen's part. */
@RunWith(RobolectricTestRunner.class)
public class ChatUserFragmentTest {
    private Application app;
    private AppDatabase db;
    /**
     * Assigned in start() and kept so a test can pause and resume the same activity instance.
     */
    private ActivityController<Host> controller;

    /** The home screen's part: holds the fragment and records what the fragment tells it. */
    public static class Host extends AppCompatActivity implements SelectionCallback {
        /**
         * Created with the activity so tests can reach it as host.fragment; onCreate adds it to
         * the view tree.
         */
        final ChatUserFragment fragment = new ChatUserFragment();
        /**
         * Ordered log of callbacks; tests check either that an entry is present or what the last
         * entry is.
         */
        final List<String> told = new ArrayList<>();
        /**
         * Indexed by appType, so only types 0 to 2 fit; a larger type would throw
         * ArrayIndexOutOfBoundsException in updateUnreadBadge.
         */
        final int[] badges = new int[3];

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so it is in place when the fragment's views
            // inflate.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            // The container only needs some id to add the fragment into; R.id.fl_ad is reused for
            // that.
            content.setId(R.id.fl_ad);
            setContentView(content);
            // commitNow adds the fragment synchronously, so its view exists by the time onCreate
            // returns.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_ad, fragment).commitNow();
        }

        @Override
        public void onSearchVisibilityChanged(boolean visible) {
            told.add("search " + visible);
            // Like the home screen, a change in search visibility leaves select mode and drops any
            // selection.
            fragment.getAdapter().setSelectMode(false);
            fragment.getAdapter().clearSelection();
        }

        @Override
        public void onSelectModeChanged(boolean selectMode, boolean fromUser) {
            told.add("select mode " + selectMode);
        }

        @Override
        public void onPagePositionChanged(int selectedCount, int totalCount) {
            told.add(selectedCount + " of " + totalCount);
        }

        @Override
        public void onCountChanged(int tab, int count) {
            told.add("tab " + tab + " has " + count);
        }

        @Override
        public void openNotificationAccessSettings() {
            told.add("access settings");
        }

        @Override
        public void requestStoragePermission() {
        }

        @Override
        public void onDataChanged() {
        }

        @Override
        public void updateUnreadBadge(int appType, int count) {
            badges[appType] = count;
        }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        db = AppDatabase.getDatabase(app);
        // The database from getDatabase can be shared across tests, so tables are cleared on the
        // io thread before each one.
        io(() -> { db.clearAllTables(); return null; });
        // Both flags are static, so a value set by one test would otherwise leak into the next.
        ChatMsgActivity.detectRecallMsg = false;
        ChatUserFragment.isReturningFromChatDetail = false;
    }

    @Test
    public void listsTheChatsOfTheCurrentAppNewestFirst() throws Exception {
        grantAccess();
        user("Alice", 0, 1000, "see you");
        user("Bob", 0, 2000, "ok");
        user("Carl_wa4b", 1, 3000, "other app");
        chat("Alice", 0, 500, true);
        chat("Alice", 0, 600, false);
        Host host = start();

        RvChatUserAdapter adapter = host.fragment.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals("Bob", adapter.getItem(0).userName);
        View alice = row(host, 1);
        assertEquals("Alice", text(alice, R.id.tv_name));
        assertEquals("see you", text(alice, R.id.tv_last_msg));
        // Alice has two chats, and only the one at time 500 has hasWithdrawn set, so the row shows
        // 1.
        assertEquals("one withdrawn message not read yet", "1", text(alice, R.id.tv_unread));
        assertEquals(View.VISIBLE, alice.findViewById(R.id.tv_unread).getVisibility());
        assertEquals(View.GONE, row(host, 0).findViewById(R.id.tv_unread).getVisibility());
        assertEquals(View.VISIBLE, binding(host).rvChat.getVisibility());
        assertEquals(View.GONE, binding(host).clEmpty.getVisibility());
        assertEquals(1, host.badges[0]);
        assertTrue(host.told.contains("tab 0 has 2"));
    }

    @Test
    public void withoutNotificationAccessTheAllowPromptOpensTheSettings() throws Exception {
        user("Alice", 0, 1000, "hi");
        Host host = start();
        FragmentChatBinding b = binding(host);
        assertEquals(View.VISIBLE, b.groupPermissionRequest.getVisibility());
        assertEquals(View.GONE, b.groupEmpty.getVisibility());
        assertEquals(View.GONE, b.rvChat.getVisibility());
        b.btnAllow.performClick();
        assertEquals("access settings", host.told.get(host.told.size() - 1));
    }

    @Test
    public void withNoChatsTheEmptyStateOffersHowToUse() throws Exception {
        grantAccess();
        Host host = start();
        FragmentChatBinding b = binding(host);
        assertEquals(View.VISIBLE, b.clEmpty.getVisibility());
        assertEquals(View.VISIBLE, b.groupEmpty.getVisibility());
        assertEquals(View.GONE, b.groupPermissionRequest.getVisibility());
        b.btnHowToUse.performClick();
        // The shadow records activity starts instead of launching them, so the started component
        // can be read back.
        assertEquals(InstructionActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTappedChatOpensForResultAndTheResultReloadsTheList() throws Exception {
        grantAccess();
        user("Alice", 0, 1000, "hi");
        Host host = start();
        row(host, 0).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(ChatMsgActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals("Alice", ((UserEntity) opened.intent.getSerializableExtra("USER_ENTITY")).userName);
        assertTrue(ChatUserFragment.isReturningFromChatDetail);

        user("Dora", 0, 5000, "new");
        // The request intent is fed back with result code 100 and a result carrying Alice.
        shadowOf(host).receiveResult(opened.intent, 100, new Intent().putExtra("USER_ENTITY", new UserEntity("Alice")));
        TestMedia.runUntil(() -> host.fragment.getAdapter().getItemCount() == 2);
        assertEquals("Dora", host.fragment.getAdapter().getItem(0).userName);
    }

    @Test
    public void aLongPressStartsSelectModeAndADragSelectsTheChatsPassed() throws Exception {
        grantAccess();
        user("Ann", 0, 4000, "a");
        user("Ben", 0, 3000, "b");
        user("Cid", 0, 2000, "c");
        user("Dan", 0, 1000, "d");
        Host host = start();
        RvChatUserAdapter adapter = host.fragment.getAdapter();
        row(host, 0).performLongClick();
        assertTrue(adapter.isSelectMode());
        assertTrue(host.told.contains("select mode true"));
        assertEquals(1, adapter.getSelectedCount());

        RecyclerView list = binding(host).rvChat;
        View third = row(host, 2);
        // The middle of row 2 in list coordinates, so the touch point falls inside Cid's row; x of
        // 10 keeps it near the left edge.
        float y = third.getTop() + third.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent move = MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10f, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, y, 0);
        // The drag listener is called directly, not through RecyclerView touch dispatch; it must
        // claim the move so that onTouchEvent then receives the gesture.
        assertTrue(host.fragment.getDragSelectListener().onInterceptTouchEvent(list, move));
        host.fragment.getDragSelectListener().onTouchEvent(list, move);
        host.fragment.getDragSelectListener().onTouchEvent(list, up);
        assertEquals(3, adapter.getSelectedCount());
        // Selected items are keyed by user name.
        assertTrue(adapter.getSelectedItems().containsKey("Cid"));
        assertFalse(adapter.getSelectedItems().containsKey("Dan"));

        row(host, 3).performClick();
        assertEquals("a tap in select mode adds the chat", 4, adapter.getSelectedCount());
        // Clearing through the fragment empties the selection while select mode was on.
        host.fragment.setAllSelected(false);
        assertEquals(0, adapter.getSelectedCount());
    }

    @Test
    public void messageEventsReloadTheListOrOnlyTheOtherAppsBadges() throws Exception {
        grantAccess();
        user("Alice", 0, 1000, "hi");
        Host host = start();
        UserEntity other = user("Carl_wa4b", 1, 3000, "yo");
        other.unreadCount = 2;
        // storeUser has already saved Carl, so the changed unread count must be written back for
        // the badge refresh to read it.
        io(() -> { db.userDao().updateUser(other); return null; });
        ChatRefreshEvent otherApp = new ChatRefreshEvent();
        otherApp.value = 1;
        EventBus.getDefault().post(otherApp);
        TestMedia.runUntil(() -> host.badges[1] == 2);
        assertEquals(2, host.badges[1]);
        assertEquals(1, host.fragment.getAdapter().getItemCount());

        user("Bob", 0, 2000, "new");
        EventBus.getDefault().post(new ChatRefreshEvent());
        TestMedia.runUntil(() -> host.fragment.getAdapter().getItemCount() == 2);
        assertEquals("Bob", host.fragment.getAdapter().getItem(0).userName);
    }

    @Test
    public void theRateDialogShowsOnTheFirstAndThirdReturnFromAChatWithAWithdrawnMessage() throws Exception {
        grantAccess();
        Host host = start();
        ChatMsgActivity.detectRecallMsg = true;
        List<Boolean> shown = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Clearing the latest dialog ensures a false round is not masked by the dialog from
            // the previous round.
            ShadowDialog.reset();
            ChatUserFragment.isReturningFromChatDetail = true;
            controller.pause().resume();
            shown.add(ShadowDialog.getLatestDialog() instanceof RateDialog);
        }
        assertEquals(List.of(true, false, true), shown);
    }

    /**
     * setup() drives the activity to resumed. The first wait lasts until the fragment reports its
     * count for tab 0. The second waits until the list is empty or row 0 is bound, so tests can
     * read rows straight away.
     */
    private Host start() throws InterruptedException {
        controller = Robolectric.buildActivity(Host.class).setup();
        Host host = controller.get();
        TestMedia.runUntil(() -> host.told.stream().anyMatch(s -> s.startsWith("tab 0 has")));
        TestMedia.runUntil(() -> host.fragment.getAdapter().getItemCount() == 0
                || binding(host).rvChat.findViewHolderForAdapterPosition(0) != null);
        return host;
    }

    private static FragmentChatBinding binding(Host host) {
        // getBaseBinding is cast because this fragment inflates FragmentChatBinding.
        return (FragmentChatBinding) host.fragment.getBaseBinding();
    }

    private static View row(Host host, int position) throws InterruptedException {
        RecyclerView list = binding(host).rvChat;
        // RecyclerView binds holders only for positions on screen, so the list is scrolled first
        // and polled until the holder is no longer null.
        list.scrollToPosition(position);
        TestMedia.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void grantAccess() {
        TestMedia.grantNotificationAccess(app);
    }

    /**
     * Stores a user with the last storeUser argument fixed at 1.
     */
    private UserEntity user(String name, int appType, long time, String lastMsg) throws Exception {
        return TestMedia.storeUser(db, name, appType, time, lastMsg, 1);
    }

    /**
     * Inserts a chat with message "m" plus its time (such as "m500"), then reads it back by time,
     * user and app type to learn its id. Each chat therefore needs a distinct time within a user
     * and app type.
     */
    private ChatEntity chat(String user, int appType, long time, boolean withdrawn) throws Exception {
        ChatEntity chat = new ChatEntity();
        chat.userName = user;
        chat.appType = appType;
        chat.timeStamp = time;
        chat.message = "m" + time;
        chat.hasWithdrawn = withdrawn;
        io(() -> { db.chatDao().insert(chat); return null; });
        chat.id = io(() -> db.chatDao().findByTimeAndUser(time, user, appType)).id;
        return chat;
    }
}
