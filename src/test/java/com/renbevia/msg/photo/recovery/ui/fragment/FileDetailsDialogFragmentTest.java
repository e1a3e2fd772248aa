/*
 * Runs FileDetailsDialogFragment under Robolectric inside an InstructionActivity. Each test builds
 * a one-item list through open(), commits the fragment over the activity's content view and drains
 * the main looper. It then taps the fragment's controls and checks its views, its player, the file
 * on disk and the callbacks it makes. The callback writes each event into told, so a test can
 * compare the whole ordered sequence at once.
 */
package com.renbevia.msg.photo.recovery.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;


import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.bean.DisplayMediaFile;
import com.renbevia.msg.photo.recovery.ui.activity.InstructionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils;
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaActionCallback;
import obnenia.deletedphotos.recover.deleted.message.ui.view.TestMedia;

/** The file details as a chat's media row opens them: an image, a playing file, delete and share; and a document. */
@RunWith(RobolectricTestRunner.class)
public class FileDetailsDialogFragmentTest {
    /**
     * Events from the details' callback, in the order they arrive; the delete test compares the
     * whole list, so "deleted" must come before "dismissed".
     */
    private final List<String> told = new ArrayList<>();
    private InstructionActivity activity;
    private File dir;

    @Before
    public void setUp() throws Exception {
        // Drops FileProvider roots cached by an earlier test, so content URIs are built against
        // this activity's files folder.
        TestMedia.forgetFileProviderRoots();
        activity = Robolectric.buildActivity(InstructionActivity.class).setup().get();
        // The test media are written here, and AppUtils.getFileUri turns files in it into the
        // content URIs the fragment reads and shares.
        dir = activity.getFilesDir();
    }

    /**
     * Opens the details as a chat's media row does: the file given by its content URI, which the player reads. An image
     * is given as a resource instead, as Robolectric's ImageDecoder decodes no content URI.
     */
    private FileDetailsDialogFragment<DisplayMediaFile> open(int type, File file, long duration) {
        // Type 1 (the image case) gets the placeholder drawable's resource URI; every other type
        // gets the file's content URI.
        Uri picture = type == 1 ? Uri.parse("android.resource://" + activity.getPackageName() + "/" + R.drawable.ic_place_holder_file)
                : AppUtils.getFileUri(activity, file);
        DisplayMediaFile item = new DisplayMediaFile(type, file.getName(), file.getPath(), duration, true, 0L, 0L,
                true, 0, false, false, picture);
        FileDetailsDialogFragment<DisplayMediaFile> details = new FileDetailsDialogFragment<>();
        // These fields are set before the fragment is added, so its view creation reads them.
        // currentPosition 0 matches the single item, which is why a delete reports position 0.
        details.fileType = type;
        details.currentPosition = 0;
        details.currentItem = item;
        details.dataList.add(item);
        details.dismissListener = new MediaActionCallback() {
            @Override
            public void onItemSelected(int position, DisplayMediaFile file) {
                told.add("selected " + position);
            }

            @Override
            public void onFileDeleted(int position, DisplayMediaFile file) {
                told.add("deleted " + position + " " + file.getFileName());
            }

            @Override
            public void onDetailsDismissed() {
                told.add("dismissed");
            }
        };
        // The fragment is on the back stack; after a confirmed delete it is removed again, which
        // the delete test checks through isAdded.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, details).addToBackStack(null).commit();
        // Runs the commit and the fragment's view creation before the test looks at any view.
        shadowOf(Looper.getMainLooper()).idle();
        return details;
    }

    @Test
    public void imageShowsInThePhotoView() throws Exception {
        FileDetailsDialogFragment<DisplayMediaFile> details = open(1, TestMedia.png(dir, "photo.png"), 0L);
        assertEquals(View.VISIBLE, details.photoView.getVisibility());
        assertEquals(View.GONE, details.playGroup.getVisibility());
        // The drawable comes from the resource URI above, since ImageDecoder is not given a
        // content URI here.
        assertNotNull(details.photoView.getDrawable());
        // Only a playing file gets a player; an image leaves it null.
        assertNull(details.player);
    }

    @Test
    public void videoPlaysPausesAndEnds() throws Exception {
        FileDetailsDialogFragment<DisplayMediaFile> details = open(2, TestMedia.wav(dir, "clip.wav", 1500), 1500L);
        assertEquals(View.VISIBLE, details.playGroup.getVisibility());
        assertEquals(View.GONE, details.photoView.getVisibility());
        // A 1500 ms duration shows as 00:01, so the half second is dropped, not rounded up.
        assertEquals("00:01", details.tvDuration.getText().toString());
        assertFalse(details.player.getPlayWhenReady());

        // The first tap starts playback and the second pauses it; both the fragment's flag and the
        // player's play-when-ready must follow.
        details.ivCtrl.performClick();
        assertTrue(details.playing);
        assertTrue(details.player.getPlayWhenReady());
        details.ivCtrl.performClick();
        assertFalse(details.playing);
        assertFalse(details.player.getPlayWhenReady());

        details.ivCtrl.performClick();
        // Nothing taps again, so playing turns false only when the 1.5 s clip reaches its end.
        TestMedia.runUntil(() -> !details.playing);
        assertFalse("the end shows the play control again", details.playing);
        assertFalse(details.player.getPlayWhenReady());
        // Reaching the end resets the item's saved progress to 0 and restarts the progress label
        // at 00:00.
        assertEquals(0L, details.currentItem.getPlayProgress());
        assertEquals("00:00/", details.tvProgress.getText().toString());
    }

    @Test
    public void deleteRemovesTheFileAndTellsTheList() throws Exception {
        File photo = TestMedia.png(dir, "gone.png");
        FileDetailsDialogFragment<DisplayMediaFile> details = open(1, photo, 0L);
        // The delete icon only opens a confirmation dialog.
        details.ivDelete.performClick();
        assertTrue("nothing goes before the user confirms", photo.exists());
        // Confirming deletes the file; idling lets the deletion, the callbacks and the removal of
        // the fragment run.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(photo.exists());
        assertEquals(List.of("deleted 0 gone.png", "dismissed"), told);
        assertFalse(details.isAdded());
    }

    @Test
    public void shareSendsTheFileToAnotherApp() throws Exception {
        File photo = TestMedia.png(dir, "shared.png");
        FileDetailsDialogFragment<DisplayMediaFile> details = open(1, photo, 0L);
        details.ivShare.performClick();
        // Sharing starts a chooser that wraps an ACTION_SEND. Its stream must be the same content
        // URI, with the read grant set so the receiving app can open it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(AppUtils.getFileUri(activity, photo), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
