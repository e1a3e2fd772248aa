package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the voice-note week folders (named year and week, e.g. 202415) from the week weekId on.
 */
public final class WeekDirFilter implements FilenameFilter {
    private final int weekId;

    public WeekDirFilter(int weekId) {
        this.weekId = weekId;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.matches("\\d{6}") && Integer.parseInt(name) >= weekId;
    }
}
