package obnenia.deletedphotos.recover.deleted.message.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.exoplayer2.Player;

import com.renbevia.msg.photo.recovery.RecoveryApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The voice and audio rows of a list play one at a time and reset when they stop or end. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerManagerTest {
    static final class Row implements ChatItem {
        final String path;
        boolean playing;
        int progress;

        Row(File file) {
            path = file.getPath();
        }

        @Override public int getViewType() { return 4; }
        @Override public long getDuration() { return 1000; }
        @Override public String getMediaKey() { return path; }
        @Override public boolean isPlaying() { return playing; }
        @Override public void setPlaying(boolean playing) { this.playing = playing; }
        @Override public int getProgress() { return progress; }
        @Override public void setProgress(int progress) { this.progress = progress; }
    }

    static final class Rows implements ChatAdapterSource<Row>, RecyclerHost<Row, Rows> {
        final List<Row> rows = new ArrayList<>();
        final List<Integer> redrawn = new ArrayList<>();

        @Override public int getItemCount() { return rows.size(); }
        @Override public Object getItem(int position) { return rows.get(position); }
        @Override public void notifyPayload(int position, Object payload) { redrawn.add(position * 10 + (Integer) payload); }
        @Override public Rows getAdapter() { return this; }
        @Override public LinearLayoutManager getLayoutManager() { return null; }
    }

    @Test
    public void oneRowPlaysAtATimeAndResetsWhenItEnds() throws Exception {
        File dir = RecoveryApp.getInstance().getFilesDir();
        Rows list = new Rows();
        list.rows.add(new Row(TestMedia.wav(dir, "voice0.wav", 400)));
        list.rows.add(new Row(TestMedia.wav(dir, "voice1.wav", 1000)));
        Row first = list.rows.get(0);
        Row second = list.rows.get(1);
        MediaPlayerManager<Row, Rows> manager = new MediaPlayerManager<>(list);

        manager.playAudio(0);
        assertTrue(first.playing);
        assertEquals(List.of(1), list.redrawn);

        manager.playAudio(1);
        assertFalse(first.playing);
        assertEquals(0, first.progress);
        assertTrue(second.playing);
        assertEquals(List.of(1, 1, 11), list.redrawn);

        manager.playAudio(1);
        assertFalse("a tap on the playing row stops it", second.playing);
        assertEquals(Player.STATE_IDLE, manager.playerHolder.player.getPlaybackState());

        manager.playAudio(1);
        TestMedia.runUntil(() -> !second.playing);
        assertFalse("the row stops when its file ends", second.playing);
        assertTrue("it stopped at the end, not on an error", manager.playerHolder.player.getCurrentPosition() > 0);
        assertEquals(0, second.progress);
        assertEquals(-1, manager.playerHolder.position);
        manager.playerHolder.player.release();
    }
}
