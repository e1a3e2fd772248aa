/*
 * Seek map that passes the first frame's byte position and index, plus the bitrate and frame size
 * from the seek parameters, to SeekMapBase. Times come from its scaleTimestamp, and the data end
 * position is always -1.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class TimestampSeekMap extends SeekMapBase implements SeekMap {

    public TimestampSeekMap(
        long firstFrameBytePosition,
        long firstFrameIndex,
        AudioFrameUtil.SeekParams seekParams) {
        super(
            firstFrameBytePosition, firstFrameIndex,
            seekParams.bitrate, seekParams.frameSize);
    }

    @Override
    public long getTimeUs(long frameIndex) {
        return scaleTimestamp(frameIndex,
            firstFrameBytePosition, lastFrameBytePosition);
    }

    @Override
    public long getDataEndPosition() {
        return -1L;
    }

}
