/*
 * Checks the conversation screen against the app's own database. setUp empties the database and
 * stores one user with ten messages over two days; one of them is linked to a stored media row and
 * a kept image file. Each test opens the screen through open(), which waits until the list holds
 * its eleven rows. Tests then tap rows, buttons and dialogs, and compare the adapter's items, the
 * rows' views, the activity's result and the stored rows. Loads, read marks and deletes are
 * awaited with TestMedia.runUntil, and database calls go through TestMedia.io.
 */
package com.renbevia.msg.photo.recovery.ui.activity;

import static obnenia.deletedphotos.recover.deleted.message.ui.view.TestMedia.io;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.adapter.RvChatMsgAdapter;
import com.renbevia.msg.photo.recovery.data.database.AppDatabase;
import com.renbevia.msg.photo.recovery.databinding.ActivityChatMsgBinding;
import com.renbevia.msg.photo.recovery.ui.fragment.FileDetailsDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaDaoImpl;
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatEntity;
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatRow;
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatRefreshEvent;
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaEntity;
import obnenia.deletedphotos.recover.deleted.message.ui.view.TestMedia;
import obnenia.deletedphotos.recover.deleted.message.ui.view.UserEntity;

/** One conversation as the chat list opens it, on messages the app's DAOs stored. */
@RunWith(RobolectricTestRunner.class)
public class ChatMsgActivityTest {
    /**
     * One day in milliseconds, 24 × 3600 × 1000 = 86,400,000. Adding it moves a message onto the
     * next day, so the list puts a second date row ahead of it.
     */
    private static final long DAY = 24L * 3600 * 1000;
    /**
     * Base timestamp for the seeded messages. Each message uses T plus its own offset, because
     * chat() reads its row back by time.
     */
    private static final long T = 1_700_000_000_000L;

    private Application app;
    private AppDatabase db;
    /**
     * The one user every seeded message belongs to; open() passes it to the screen as the
     * USER_ENTITY extra.
     */
    private UserEntity alice;
    private File photo;
    /**
     * Set only by open(). A test that builds its own activity leaves it null, so tearDown skips
     * it.
     */
    private ActivityController<ChatMsgActivity> controller;
    /**
     * Generated id of the stored media row, kept so the delete test can check that the row went
     * with the message.
     */
    private long mediaId;

    @Before
    public void setUp() throws Exception {
        TestMedia.forgetFileProviderRoots();
        TestMedia.forgetLastTap();
        app = RuntimeEnvironment.getApplication();
        db = AppDatabase.getDatabase(app);
        // Emptied first so each test sees only the rows stored below.
        io(() -> { db.clearAllTables(); return null; });
        // A static field keeps its value across tests, so it is reset before each one.
        ChatMsgActivity.detectRecallMsg = false;
        photo = TestMedia.png(app.getFilesDir(), "kept.png");
        alice = new UserEntity("Alice");
        // Ten, matching the ten messages stored below.
        alice.totalMsgCount = 10;
        io(() -> { db.userDao().insertUser(alice); return null; });
        mediaId = io(() -> {
            MediaEntity media = new MediaEntity("kept.png");
            media.absolutePath = photo.getPath();
            media.fileType = 1;
            media.deleted = true;
            // Goes through the DAO implementation's insertion adapter because the generated id is
            // needed for the link set further down.
            return ((MediaDaoImpl) db.mediaDao()).mediaInsertionAdapter.insertAndReturnId(media);
        });
        // First day: a plain text message that is not withdrawn, a withdrawn text message, and a
        // withdrawn image (type 1) whose path is the kept file.
        chat(T, 0, "hi", false, "");
        chat(T + 1000, 0, "gone", true, "");
        ChatEntity linked = chat(T + 2000, 1, "photo", true, photo.getPath());
        // The id is only known once chat() has inserted the row, so the link is written with a
        // separate update.
        linked.mediaId = mediaId;
        io(() -> { db.chatDao().update(linked); return null; });
        // Second day: six withdrawn messages of types 32, 4, 8, 2, 16 and 64, all with empty
        // paths. Their rows therefore have no file behind them.
        chat(T + DAY, 32, "sticker", true, "");
        chat(T + DAY + 1, 4, "voice", true, "");
        chat(T + DAY + 2, 8, "audio", true, "");
        chat(T + DAY + 3, 2, "video", true, "");
        chat(T + DAY + 4, 16, "doc", true, "");
        chat(T + DAY + 5, 64, "gif", true, "");
        // A media message that is not withdrawn. The first test expects it to be left out of the
        // list.
        chat(T + DAY + 6, 1, "not deleted", false, "");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Runs the activity through the rest of its lifecycle so it does not outlive this
            // test.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void showsEveryKindOfRowWithDateRowsAndMarksTheShownOnesRead() throws Exception {
        ChatMsgActivity activity = open();
        List<Integer> types = new ArrayList<>();
        for (ChatRow row : activity.mAdapter.items) {
            types.add(row.type);
        }
        // Trace: date row (100), "hi", "gone", the image, date row, then the six second-day types,
        // for 11 rows. The ninth message is absent, so 9 message rows plus 2 date rows.
        assertEquals("a text row, a withdrawn one, the withdrawn media; a date row ahead of each day; a media "
                + "message not withdrawn is not shown", List.of(100, 0, 0, 1, 100, 32, 4, 8, 2, 16, 64), types);

        // Position 1 is "hi" and position 2 is "gone". Only the withdrawn row shows the delete
        // info group.
        View normal = row(activity, 1);
        View withdrawn = row(activity, 2);
        assertEquals("hi", ((android.widget.TextView) normal.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, normal.findViewById(R.id.gp_delete_info).getVisibility());
        assertEquals(View.VISIBLE, withdrawn.findViewById(R.id.gp_delete_info).getVisibility());
        // Position 3 is the image message; its kept file exists, so the cover shows instead of the
        // unknown frame.
        View image = row(activity, 3);
        assertEquals(View.VISIBLE, image.findViewById(R.id.iv_cover).getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.cl_unknown).getVisibility());

        RecyclerView list = binding(activity).rvMsg;
        RvChatMsgAdapter adapter = activity.mAdapter;
        // Rows from position 4 on are created and bound straight through the adapter, so their
        // views can be checked without scrolling each one into the list.
        for (int position = 4; position < adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            // Position 4 is the second date row, which has no unknown frame, so only positions 5
            // to 10 are checked.
            if (position > 4) {
                // The frame whose visibility matters is the parent of ll_unknown_content, not the
                // content view itself.
                View unknown = (View) holder.itemView.findViewById(R.id.ll_unknown_content).getParent();
                assertEquals("a withdrawn file the app did not keep shows the unknown frame",
                        View.VISIBLE, unknown.getVisibility());
            }
        }

        // Shown rows are marked read some time after they appear, so the test polls until the
        // first message reads back as read.
        TestMedia.runUntil(() -> read(T));
        assertTrue("the rows on screen are read once shown", read(T) && read(T + 1000));
    }

    @Test
    public void backTellsTheChatListWhichUser() throws Exception {
        ChatMsgActivity activity = open();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // 100 is the result code the screen returns to the chat list.
        assertEquals(100, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("Alice", ((UserEntity) result.getSerializableExtra("USER_ENTITY")).userName);
        // The default passed here is true, so a false result shows the screen wrote the extra
        // itself.
        assertFalse(result.getBooleanExtra("HAS_MEDIA_FILE_DELETED", true));
    }

    /**
     * A video row: the details read a photo at once through its content URI, which under Robolectric
     * needs java.io opened (see FileDetailsDialogFragmentTest), while the player reads later on its thread.
     */
    @Test
    public void aMediaRowOpensTheFileDetails() throws Exception {
        // The clip becomes the file path of the video message, which sits at position 8 (type 2).
        File clip = TestMedia.wav(app.getFilesDir(), "clip.wav", 500);
        ChatEntity video = findAt(T + DAY + 3);
        video.mediaFilePath = clip.getPath();
        io(() -> { db.chatDao().update(video); return null; });
        ChatMsgActivity activity = open();
        row(activity, 8).findViewById(R.id.iv_video_cover).performClick();
        // Idling lets the fragment transaction started by the tap complete before the fragments
        // are searched.
        shadowOf(Looper.getMainLooper()).idle();
        FileDetailsDialogFragment<?> details = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FileDetailsDialogFragment) {
                details = (FileDetailsDialogFragment<?>) fragment;
            }
        }
        assertNotNull(details);
        assertEquals(2, details.fileType);
        assertEquals(clip.getPath(), details.currentItem.getPath());
        assertEquals(details, activity.getDetailsFragment());
        // While the details are open, the screen stops tracking scrolls, so rows it covers are not
        // marked read.
        assertFalse("the rows under the details are not marked read", activity.isTrackingScroll());
    }

    @Test
    public void aDocumentRowShowsItsFileNameAndOpensItWithItsType() throws Exception {
        // The directory names contain dots. The row must still show only the last path segment,
        // and the MIME type must come from the .apk extension.
        File apk = new File(app.getFilesDir(), "com.example.tools/v1.2/tool.apk");
        apk.getParentFile().mkdirs();
        TestMedia.write(apk, new byte[]{1});
        ChatEntity doc = findAt(T + DAY + 4);
        doc.mediaFilePath = apk.getPath();
        io(() -> { db.chatDao().update(doc); return null; });
        ChatMsgActivity activity = open();
        View row = row(activity, 9);
        assertEquals("tool.apk", ((android.widget.TextView) row.findViewById(R.id.tv_name)).getText().toString());
        click(row.findViewById(R.id.cl_root_docs));
        assertEquals("application/vnd.android.package-archive", shadowOf(activity).getNextStartedActivity().getType());
    }

    @Test
    public void withoutAUserTheScreenCloses() {
        // The intent carries no USER_ENTITY extra, and only create() is run; that alone must make
        // the screen finish.
        ChatMsgActivity activity = Robolectric.buildActivity(ChatMsgActivity.class, new Intent(app, ChatMsgActivity.class)).create().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void selectModeSelectsAllAndDeletesWithTheirFiles() throws Exception {
        ChatMsgActivity activity = open();
        ActivityChatMsgBinding b = binding(activity);
        // The clear-data button enters select mode: the editing group replaces the user info
        // group.
        click(b.tvClearData);
        assertEquals(View.VISIBLE, b.gpEditing.getVisibility());
        assertEquals(View.GONE, b.gpUserInfo.getVisibility());
        // Position 3 is the image row, whose touch area has a different id; touchRange handles
        // both.
        touchRange(activity, 3).performClick();
        assertEquals(1, activity.mAdapter.selectedMessages.size());
        assertFalse(b.selectAll.isSelected());
        click(b.vTouchSelect);
        // Select all picks the 9 message rows; the two date rows are not selectable.
        assertEquals(9, activity.mAdapter.selectedMessages.size());
        assertTrue(b.selectAll.isSelected());
        click(b.vTouchSelect);
        // A second tap on a full select-all clears it.
        assertEquals("a tap on a full select all clears it", 0, activity.mAdapter.selectedMessages.size());

        // The image (position 3) and "hi" (position 1) are selected for the delete.
        touchRange(activity, 3).performClick();
        touchRange(activity, 1).performClick();
        click(b.ivDelete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_negative).performClick();
        // The count reads all ten stored messages, including the media message that is not
        // withdrawn and is hidden from the list.
        assertEquals("a cancelled delete keeps them", 10, io(() -> db.chatDao().findByUser("Alice", 0)).size());
        click(b.ivDelete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        // 11 rows minus the 2 deleted leaves 9. The first day's date row stays, because "gone"
        // still belongs to that day.
        TestMedia.runUntil(() -> activity.mode == 0 && activity.mAdapter.items.size() == 9);

        // 10 stored messages minus the 2 deleted leaves 8.
        assertEquals(8, io(() -> db.chatDao().findByUser("Alice", 0)).size());
        assertEquals(null, findAt(T + 2000));
        // Deleting the image message also removes its kept file and its media row.
        assertFalse("the photo's kept file goes with it", photo.exists());
        assertEquals(null, io(() -> db.mediaDao().findMediaById(mediaId)));
        assertEquals(View.GONE, b.gpEditing.getVisibility());
        activity.onBackPressed();
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("HAS_MEDIA_FILE_DELETED", false));
    }

    @Test
    public void backLeavesSelectModeAndTheFilterShowsOnlyWithdrawnMessages() throws Exception {
        ChatMsgActivity activity = open();
        ActivityChatMsgBinding b = binding(activity);
        // Select mode is entered, then left with back; back must not close the screen while select
        // mode is on.
        click(b.tvClearData);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, b.gpEditing.getVisibility());
        assertFalse(activity.mAdapter.selectionMode);

        // The filter drops the text message that is not withdrawn: 11 − 1 = 10 rows, so position 1
        // becomes "gone".
        click(b.ivFilterSwitch);
        TestMedia.runUntil(() -> activity.mAdapter.items.size() == 10);
        assertEquals(10, activity.mAdapter.items.size());
        assertEquals("gone", activity.mAdapter.items.get(1).entity.message);
    }

    @Test
    public void aNewMessageShowsWhenItArrives() throws Exception {
        ChatMsgActivity activity = open();
        // The new message is on a third day. The refresh event adds a date row plus the message,
        // giving 11 + 2 = 13 rows, with the message last at index 12.
        chat(T + 2 * DAY, 0, "new one", false, "");
        EventBus.getDefault().post(new ChatRefreshEvent());
        TestMedia.runUntil(() -> activity.mAdapter.items.size() == 13);
        assertEquals("new one", activity.mAdapter.items.get(12).entity.message);
    }

    private ChatMsgActivity open() throws InterruptedException {
        Intent intent = new Intent(app, ChatMsgActivity.class).putExtra("USER_ENTITY", alice);
        // setup() runs create, start and resume. The controller is kept in a field so tearDown can
        // shut the activity down.
        controller = Robolectric.buildActivity(ChatMsgActivity.class, intent).setup();
        ChatMsgActivity activity = controller.get();
        // Loading happens after setup() returns. The screen counts as open once all 11 rows are in
        // the adapter and the row at position 1 has been laid out.
        TestMedia.runUntil(() -> activity.mAdapter.items.size() == 11
                && binding(activity).rvMsg.findViewHolderForAdapterPosition(1) != null);
        return activity;
    }

    private static ActivityChatMsgBinding binding(ChatMsgActivity activity) {
        return (ActivityChatMsgBinding) activity.getBinding();
    }

    /** The row at this position, scrolled into the list. */
    private static View row(ChatMsgActivity activity, int position) throws InterruptedException {
        RecyclerView list = binding(activity).rvMsg;
        // Scrolling alone does not lay out the row at once, so the helper polls until a view
        // holder exists for the position.
        list.scrollToPosition(position);
        TestMedia.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View touchRange(ChatMsgActivity activity, int position) throws InterruptedException {
        View row = row(activity, position);
        View range = row.findViewById(R.id.v_touch_range);
        // Text rows use v_touch_range and the image row uses v_touch_range_img; the first id found
        // wins.
        return range != null ? range : row.findViewById(R.id.v_touch_range_img);
    }

    /** The screen drops a second tap within 100 ms. */
    private static void click(View view) {
        // Idling before the tap puts it more than 100 ms after any earlier tap, and idling after
        // lets the tap's work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private ChatEntity chat(long time, int type, String text, boolean withdrawn, String path) throws Exception {
        ChatEntity chat = new ChatEntity();
        chat.timeStamp = time;
        chat.userName = "Alice";
        chat.message = text;
        chat.msgType = type;
        chat.hasWithdrawn = withdrawn;
        chat.mediaFilePath = path;
        io(() -> { db.chatDao().insert(chat); return null; });
        // The generated id is read back by timestamp and user, so two seeded messages must never
        // share a time.
        chat.id = findAt(time).id;
        return chat;
    }

    private ChatEntity findAt(long time) throws Exception {
        return io(() -> db.chatDao().findByTimeAndUser(time, "Alice", 0));
    }

    /**
     * Wraps the checked exception so the check can be used inside runUntil lambdas and boolean
     * assertions.
     */
    private boolean read(long time) {
        try {
            return findAt(time).hasRead;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
