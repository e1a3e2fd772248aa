/*
 * Chat list item for a voice message. It wraps a media entity and its date, reports view type 4,
 * takes its duration and key from the media item's duration and absolute path, and stores playback
 * progress and a playing flag for callers to set and read back.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceEntity extends MediaBean implements ChatItem {

    public boolean isPlaying;

    public int progress;

    public int itemType = 4;

    public VoiceEntity(
            MediaEntity mediaEntity,
            boolean firstFlag,
            boolean secondFlag,
            DateEntity dateEntity, int defaultsMask) {
        // When bit 4 of defaultsMask is set, the third argument is forced to true: mask 4 with
        // secondFlag false passes true, while mask 0 passes secondFlag as given.
        super(
                mediaEntity,
                firstFlag,
                (defaultsMask & 4) != 0 ? true : secondFlag,
                dateEntity);
        // These checks run after super, so a null mediaEntity or dateEntity has already reached
        // MediaBean before the check throws.
        Intrinsics.checkNotNullParameter(mediaEntity, "mediaEntity");
        Intrinsics.checkNotNullParameter(dateEntity, "dateEntity");
    }

    @Override
    public final int getViewType() {
        return 4;
    }

    @Override
    public final long getDuration() {
        return mediaItem.duration;
    }

    @Override
    public final int getItemType() {
        return this.itemType;
    }

    @Override
    public final int getProgress() {
        return this.progress;
    }

    @Override
    public final boolean isPlaying() {
        return this.playing;
    }

    @Override
    public final String getMediaKey() {
        return mediaItem.absolutePath;
    }

    @Override
    public final void setProgress(int progress) {
        // Progress is stored as given, with no range check.
        this.progress = progress;
    }

    @Override
    public final void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
