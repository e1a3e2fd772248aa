package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * What the home screen (HomeActivity) does for its tabs' fragments and their listeners.
 */
public interface SelectionCallback {
    /** false leaves select mode: the toolbar goes back to normal and the tabs show again. */
    void onSearchVisibilityChanged(boolean visible);

    /** true enters select mode; false goes back as the back key does. */
    void onSelectModeChanged(boolean selectMode, boolean fromUser);

    /** The select-all toggle shows checked once every item is selected. */
    void onPagePositionChanged(int selectedCount, int totalCount);

    /** The number of items a tab (0 chats, 1 media) holds after a load. */
    void onCountChanged(int tab, int count);

    void openNotificationAccessSettings();

    void requestStoragePermission();

    /** A tab has reloaded its data. */
    void onDataChanged();

    /** The deleted-message count of an app type (0, 1, 2) for the chat tab's badge. */
    void updateUnreadBadge(int appType, int count);
}
