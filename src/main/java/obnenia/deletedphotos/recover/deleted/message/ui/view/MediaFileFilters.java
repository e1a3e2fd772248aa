package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.FileFilter;

public final class MediaFileFilters {
    /** Plain files that are not hidden (no folders such as Sent, no .nomedia). */
    public static final FileFilter visibleFilter = file -> file.isFile() && !file.isHidden();

    private MediaFileFilters() {
    }
}
