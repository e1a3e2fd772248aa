package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * One row of a conversation: a message of its kind (type is its msgType), or a date row (type 100)
 * ahead of the first message of a day. text is the row's day as TimeFormatter.format gives it, so
 * a row whose day differs from the last one's needs a new date row. Progress is the in-list
 * player's percentage.
 */
class ChatRow(
    @JvmField val type: Int,
    @JvmField val timestamp: Long,
    @JvmField val text: String,
    @JvmField val entity: ChatEntity?,
) : ChatItem {
    @JvmField
    var selected = false
    private var playing = false
    private var playProgress = 0

    override fun getViewType(): Int = type

    override fun getDuration(): Long = entity?.duration ?: 0L

    override fun getMediaKey(): String = entity?.mediaFilePath ?: ""

    override fun isPlaying(): Boolean = playing

    override fun setPlaying(playing: Boolean) {
        this.playing = playing
    }

    override fun getProgress(): Int = playProgress

    override fun setProgress(progress: Int) {
        playProgress = progress
    }
}
