package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * A row of the chat or media list that the in-list player can play: ChatRow, MediaBean and
 * VoiceEntity. Progress is a percentage (the rows' seek bars go to 100).
 */
public interface ChatItem {
    /** The row type: 4 voice message, 8 audio, and the other media and date types. */
    int getViewType();

    /** The file's length in milliseconds. */
    long getDuration();

    /** The path of the file to play. */
    String getMediaKey();

    boolean isPlaying();

    void setPlaying(boolean playing);

    int getProgress();

    void setProgress(int progress);
}
