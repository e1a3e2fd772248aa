package obnenia.deletedphotos.recover.deleted.message.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import java.util.Calendar;

/** Date rows split a chat by day; rows show the time of day and the length of their media. */
public class TimeFormatterTest {
    private static long at(int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, day, hour, minute, 30);
        return calendar.getTimeInMillis();
    }

    @Test
    public void daysTimesAndDurations() {
        assertEquals("2024/03/05", TimeFormatter.format(at(5, 0, 1)));
        assertEquals(TimeFormatter.format(at(5, 0, 1)), TimeFormatter.format(at(5, 23, 59)));
        assertNotEquals(TimeFormatter.format(at(5, 23, 59)), TimeFormatter.format(at(6, 0, 0)));
        assertEquals("13:05", TimeFormatter.formatTime(at(5, 13, 5)));
        assertEquals("00:00", TimeFormatter.formatDuration(999));
        assertEquals("01:05", TimeFormatter.formatDuration(65_000));
        assertEquals("1:02:05", TimeFormatter.formatDuration(3_725_000));
    }
}
