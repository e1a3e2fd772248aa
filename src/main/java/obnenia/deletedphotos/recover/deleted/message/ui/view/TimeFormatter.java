package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The dates and times the chat and media lists and the file details show.
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    /** The day of a timestamp (yyyy/MM/dd): rows with the same day share one date row. */
    public static String format(long timeMillis) {
        return new SimpleDateFormat(StoragePaths.dateFormatPattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    /** The time of day on a 24-hour clock (HH:mm). */
    public static String formatTime(long timeMillis) {
        return new SimpleDateFormat(StoragePaths.timeFormatPattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    /** The text of a date row: the day with its year, in the phone's language. */
    public static String formatDate(Context context, long timeMillis) {
        return DateUtils.formatDateTime(context, timeMillis, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
    }

    /** A length in milliseconds as mm:ss, or h:mm:ss from one hour on. */
    public static String formatDuration(long durationMillis) {
        long seconds = Math.max(durationMillis, 0L) / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
