/*
 * Snapshot of a media player's state: timeline, current and loading period ids, positions,
 * playback state code, error, track groups and selection, static metadata, play-when-ready flag
 * and reason, playback parameters and loading flag. Each with method builds a new instance that
 * copies every field from this one except those it replaces, so callers must keep the returned
 * object while the original is left as it was. createInitial gives the starting snapshot from a
 * track selection result.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.List;

public final class PlaybackState {
    public final int playWhenReadyReason;
    public final int playbackState;

    /**
     * Shared placeholder period id wrapping a fresh Object; createInitial uses it for both the
     * current and the loading period, so both start as the same instance.
     */
    public static final MediaSourceInfo.PeriodId EMPTY_MEDIA_PERIOD_ID = new MediaSourceInfo.PeriodId(new Object());
    public final TrackSelectionResult trackSelectorResult;
    public final boolean primaryFlag;
    public final List<Metadata> staticMetadata;
    public final boolean secondaryFlag;
    public final boolean playWhenReady;
    public final PlaybackParameters playbackParameters;

    public final long discontinuityStartPositionUs;
    /**
     * bufferedPositionUs, totalBufferedDurationUs and positionUs are volatile and non-final, unlike
     * every other field. They can therefore change on a shared instance, and other threads see the
     * latest write.
     */
    public volatile long bufferedPositionUs;

    public final MediaSourceInfo.PeriodId loadingMediaPeriodId;
    public final long requestedContentPositionUs;
    public volatile long positionUs;

    @Nullable
    public final PlaybackFailure playbackError;
    public final TrackGroupArray trackGroups;
    public volatile long totalBufferedDurationUs;
    public final boolean isLoading;

    public final Timeline timeline;

    public final MediaSourceInfo.PeriodId periodId;


    /**
     * Assigns every argument as given with no checks, so callers must keep this exact order, where
     * several adjacent longs and booleans can be swapped without any compile error.
     */
    public PlaybackState(Timeline timeline, MediaSourceInfo.PeriodId periodId, long requestedContentPositionUs, long discontinuityStartPositionUs, int playbackState, @Nullable PlaybackFailure playbackError, boolean primaryFlag, TrackGroupArray trackGroups, TrackSelectionResult trackSelectorResult, List<Metadata> staticMetadata, MediaSourceInfo.PeriodId loadingMediaPeriodId, boolean playWhenReady, int playWhenReadyReason, PlaybackParameters playbackParameters, long bufferedPositionUs, long totalBufferedDurationUs, long positionUs, boolean isLoading, boolean secondaryFlag) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedContentPositionUs = requestedContentPositionUs;
        this.discontinuityStartPositionUs = discontinuityStartPositionUs;
        this.playbackState = playbackState;
        this.playbackError = playbackError;
        this.primaryFlag = primaryFlag;
        this.trackGroups = trackGroups;
        this.trackSelectorResult = trackSelectorResult;
        this.staticMetadata = staticMetadata;
        this.loadingMediaPeriodId = loadingMediaPeriodId;
        this.playWhenReady = playWhenReady;
        this.playWhenReadyReason = playWhenReadyReason;
        this.playbackParameters = playbackParameters;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
        this.isLoading = isLoading;
        this.secondaryFlag = secondaryFlag;
    }

    /**
     * The passed result becomes trackSelectorResult; every other field starts at the fixed values
     * below.
     */
    public static PlaybackState createInitial(TrackSelectionResult result) {
        Timeline timeline = Timeline.EMPTY_TIMELINE;
        MediaSourceInfo.PeriodId periodId = EMPTY_MEDIA_PERIOD_ID;
        TrackGroupArray trackGroups = TrackGroupArray.EMPTY;
        // Initial state has an empty timeline, requestedContentPositionUs of C.TIME_UNSET, zero
        // offsets and volatile longs, state code 1, no error, and both flags, loading and
        // playWhenReady off.
        return new PlaybackState(timeline, periodId, C.TIME_UNSET, 0L, 1, null, false, trackGroups, result, (List) EmptyLists.EMPTY, periodId, false, 0, PlaybackParameters.DEFAULT, 0L, 0L, 0L, false, false);
    }

    @CheckResult
    public PlaybackState withLoadingMediaPeriodId(MediaSourceInfo.PeriodId periodId) {
        // Changes only the loading period. The current periodId is kept.
        return new PlaybackState(this.timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.playbackError, this.primaryFlag, this.trackGroups, this.trackSelectorResult, this.staticMetadata, periodId, this.playWhenReady, this.playWhenReadyReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isLoading, this.secondaryFlag);
    }

    /**
     * Replaces the current period, positions, buffered duration, track groups, selection and
     * static metadata in one step; primaryFlag, playWhenReady and its reason, parameters,
     * isLoading and secondaryFlag are kept too.
     */
    @CheckResult
    public PlaybackState withPosition(MediaSourceInfo.PeriodId periodId, long positionUs, long requestedContentPositionUs, long discontinuityStartPositionUs, long totalBufferedDurationUs, TrackGroupArray trackGroups, TrackSelectionResult trackSelectorResult, List<Metadata> staticMetadata) {
        // Parameter order differs from the constructor: positionUs comes second here but
        // second-to-last there. The timeline, state, error, loading period and bufferedPositionUs
        // are carried over.
        return new PlaybackState(this.timeline, periodId, requestedContentPositionUs, discontinuityStartPositionUs, this.playbackState, this.playbackError, this.primaryFlag, trackGroups, trackSelectorResult, staticMetadata, this.loadingMediaPeriodId, this.playWhenReady, this.playWhenReadyReason, this.playbackParameters, this.bufferedPositionUs, totalBufferedDurationUs, positionUs, this.isLoading, this.secondaryFlag);
    }

    /**
     * Copies the volatile positions as read at call time; later writes to this instance do not
     * reach the returned copy.
     */
    @CheckResult
    public PlaybackState withIsLoading(boolean isLoading) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.playbackError, this.primaryFlag, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, this.playWhenReady, this.playWhenReadyReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, isLoading, this.secondaryFlag);
    }

    /**
     * Flag and reason are set together so the reason always describes the current flag; the reason
     * is stored unchecked.
     */
    @CheckResult
    public PlaybackState withPlayWhenReady(boolean playWhenReady, int playWhenReadyReason) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.playbackError, this.primaryFlag, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, playWhenReady, playWhenReadyReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isLoading, this.secondaryFlag);
    }

    /**
     * Only the error changes; the playback state code is left as it is and must be set separately
     * through withPlaybackState.
     */
    @CheckResult
    public PlaybackState withPlaybackError(@Nullable PlaybackFailure error) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, error, this.primaryFlag, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, this.playWhenReady, this.playWhenReadyReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isLoading, this.secondaryFlag);
    }

    /**
     * The code is stored as given with no range check; createInitial starts at 1.
     */
    @CheckResult
    public PlaybackState withPlaybackState(int playbackState) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, playbackState, this.playbackError, this.primaryFlag, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, this.playWhenReady, this.playWhenReadyReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isLoading, this.secondaryFlag);
    }

    /**
     * Only the timeline changes; periodId and positions are kept even when they do not belong to
     * the new timeline.
     */
    @CheckResult
    public PlaybackState withTimeline(Timeline newTimeline) {
        return new PlaybackState(newTimeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.playbackError, this.primaryFlag, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, this.playWhenReady, this.playWhenReadyReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isLoading, this.secondaryFlag);
    }
}
