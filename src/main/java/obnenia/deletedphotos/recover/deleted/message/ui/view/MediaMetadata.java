/*
 * A value type with final, all-nullable media details: texts, URIs, ratings, artwork bytes,
 * numeric fields and extras. Instances are built through the nested Builder. Its public fields are
 * set directly or through setArtworkData, and build() passes the builder to the constructor, which
 * copies each reference. Builder(MediaMetadata) goes the other way, so a value can be changed by
 * copying it into a builder, editing fields and building again. equals and hashCode cover the same
 * fields and compare artwork by byte content.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class MediaMetadata {
    /**
     * EMPTY comes from a fresh builder, so every field is null. An instance equals EMPTY exactly
     * when all fields other than extras compare equal to null.
     */
    public static final MediaMetadata EMPTY = new Builder().build();
    public static final BundleCreator<MediaMetadata> CREATOR = MetadataBundleCreator.INSTANCE;
    @Nullable
    public final CharSequence title;
    @Nullable
    public final CharSequence artist;
    @Nullable
    public final CharSequence albumTitle;
    @Nullable
    public final CharSequence albumArtist;
    @Nullable
    public final CharSequence displayTitle;
    @Nullable
    public final CharSequence subtitle;
    @Nullable
    public final CharSequence description;
    @Nullable
    public final Uri mediaUri;
    @Nullable
    public final MediaRating userRating;
    @Nullable
    public final MediaRating overallRating;
    @Nullable
    public final byte[] artworkData;
    @Nullable
    public final Integer artworkDataType;
    @Nullable
    public final Uri artworkUri;
    @Nullable
    public final Integer trackNumber;
    @Nullable
    public final Integer totalTrackCount;
    @Nullable
    public final Integer folderType;
    @Nullable
    public final Boolean isPlayable;
    @Nullable
    public final Integer year;
    @Nullable
    public final Integer recordingYear;
    @Nullable
    public final Integer recordingMonth;
    @Nullable
    public final Integer recordingDay;
    @Nullable
    public final Integer releaseYear;
    @Nullable
    public final Integer releaseMonth;
    @Nullable
    public final CharSequence writer;
    @Nullable
    public final CharSequence composer;
    @Nullable
    public final CharSequence conductor;
    @Nullable
    public final Integer discNumber;
    @Nullable
    public final Integer totalDiscCount;
    @Nullable
    public final CharSequence genre;
    @Nullable
    public final CharSequence label;
    @Nullable
    public final Bundle extras;

    /**
     * Copies references, not contents. artworkData and extras are shared with the builder, so
     * writing into that array or Bundle after build() also changes this instance. Reassigning
     * builder fields later does not.
     */
    public MediaMetadata(Builder builder) {
        title = builder.title;
        artist = builder.artist;
        albumTitle = builder.albumTitle;
        albumArtist = builder.albumArtist;
        displayTitle = builder.displayTitle;
        subtitle = builder.subtitle;
        description = builder.description;
        mediaUri = builder.mediaUri;
        userRating = builder.userRating;
        overallRating = builder.overallRating;
        artworkData = builder.artworkData;
        artworkDataType = builder.artworkDataType;
        artworkUri = builder.artworkUri;
        trackNumber = builder.trackNumber;
        totalTrackCount = builder.totalTrackCount;
        folderType = builder.folderType;
        isPlayable = builder.isPlayable;
        year = builder.year;
        recordingYear = builder.recordingYear;
        recordingMonth = builder.recordingMonth;
        recordingDay = builder.recordingDay;
        releaseYear = builder.releaseYear;
        releaseMonth = builder.releaseMonth;
        writer = builder.writer;
        composer = builder.composer;
        conductor = builder.conductor;
        discNumber = builder.discNumber;
        totalDiscCount = builder.totalDiscCount;
        genre = builder.genre;
        label = builder.label;
        extras = builder.extras;
    }

    /**
     * Compares every field except extras, so two instances that differ only in extras are equal.
     * artworkData uses Arrays.equals: separate arrays with the same bytes match, and two null
     * arrays match.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MediaMetadata mediaMetadata = (MediaMetadata) obj;
        return CompareUtil.areEqual(title, mediaMetadata.title) && CompareUtil.areEqual(artist, mediaMetadata.artist) && CompareUtil.areEqual(albumTitle, mediaMetadata.albumTitle) && CompareUtil.areEqual(albumArtist, mediaMetadata.albumArtist) && CompareUtil.areEqual(displayTitle, mediaMetadata.displayTitle) && CompareUtil.areEqual(subtitle, mediaMetadata.subtitle) && CompareUtil.areEqual(description, mediaMetadata.description) && CompareUtil.areEqual(mediaUri, mediaMetadata.mediaUri) && CompareUtil.areEqual(userRating, mediaMetadata.userRating) && CompareUtil.areEqual(overallRating, mediaMetadata.overallRating) && Arrays.equals(artworkData, mediaMetadata.artworkData) && CompareUtil.areEqual(artworkDataType, mediaMetadata.artworkDataType) && CompareUtil.areEqual(artworkUri, mediaMetadata.artworkUri) && CompareUtil.areEqual(trackNumber, mediaMetadata.trackNumber) && CompareUtil.areEqual(totalTrackCount, mediaMetadata.totalTrackCount) && CompareUtil.areEqual(folderType, mediaMetadata.folderType) && CompareUtil.areEqual(isPlayable, mediaMetadata.isPlayable) && CompareUtil.areEqual(year, mediaMetadata.year) && CompareUtil.areEqual(recordingYear, mediaMetadata.recordingYear) && CompareUtil.areEqual(recordingMonth, mediaMetadata.recordingMonth) && CompareUtil.areEqual(recordingDay, mediaMetadata.recordingDay) && CompareUtil.areEqual(releaseYear, mediaMetadata.releaseYear) && CompareUtil.areEqual(releaseMonth, mediaMetadata.releaseMonth) && CompareUtil.areEqual(writer, mediaMetadata.writer) && CompareUtil.areEqual(composer, mediaMetadata.composer) && CompareUtil.areEqual(conductor, mediaMetadata.conductor) && CompareUtil.areEqual(discNumber, mediaMetadata.discNumber) && CompareUtil.areEqual(totalDiscCount, mediaMetadata.totalDiscCount) && CompareUtil.areEqual(genre, mediaMetadata.genre) && CompareUtil.areEqual(label, mediaMetadata.label);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, leaving out extras. The artwork array
        // enters through Arrays.hashCode, a content hash rather than its identity hash, which
        // keeps it in line with the Arrays.equals check.
        return Arrays.hashCode(new Object[]{title, artist, albumTitle, albumArtist, displayTitle, subtitle, description, mediaUri, userRating, overallRating, Integer.valueOf(Arrays.hashCode(artworkData)), artworkDataType, artworkUri, trackNumber, totalTrackCount, folderType, isPlayable, year, recordingYear, recordingMonth, recordingDay, releaseYear, releaseMonth, writer, composer, conductor, discNumber, totalDiscCount, genre, label});
    }

    /**
     * A mutable staging object whose public fields all start null. Each build() call creates a new
     * MediaMetadata from the current values, so one builder can produce several instances.
     */
    public static final class Builder {
        @Nullable
        public CharSequence title;
        @Nullable
        public CharSequence artist;
        @Nullable
        public CharSequence albumTitle;
        @Nullable
        public CharSequence albumArtist;
        @Nullable
        public CharSequence displayTitle;
        @Nullable
        public CharSequence subtitle;
        @Nullable
        public CharSequence description;
        @Nullable
        public Uri mediaUri;
        @Nullable
        public MediaRating userRating;
        @Nullable
        public MediaRating overallRating;
        @Nullable
        public byte[] artworkData;
        @Nullable
        public Integer artworkDataType;
        @Nullable
        public Uri artworkUri;
        @Nullable
        public Integer trackNumber;
        @Nullable
        public Integer totalTrackCount;
        @Nullable
        public Integer folderType;
        @Nullable
        public Boolean isPlayable;
        @Nullable
        public Integer year;
        @Nullable
        public Integer recordingYear;
        @Nullable
        public Integer recordingMonth;
        @Nullable
        public Integer recordingDay;
        @Nullable
        public Integer releaseYear;
        @Nullable
        public Integer releaseMonth;
        @Nullable
        public CharSequence writer;
        @Nullable
        public CharSequence composer;
        @Nullable
        public CharSequence conductor;
        @Nullable
        public Integer discNumber;
        @Nullable
        public Integer totalDiscCount;
        @Nullable
        public CharSequence genre;
        @Nullable
        public CharSequence label;
        @Nullable
        public Bundle extras;

        public Builder() {
        }

        public MediaMetadata build() {
            return new MediaMetadata(this);
        }

        // Keeps existing artwork of type 3 unless the new artwork is also of type 3.
        public Builder setArtworkData(byte[] artworkData, int artworkDataType) {
            // Replaces when there is no artwork yet, when the new type is 3, or when the stored
            // type is not 3. Traced: stored type 3 with new type 4 keeps the old bytes and type;
            // stored 4 with new 3 replaces; stored 3 with new 3 replaces; no stored data with any
            // type replaces.
            if (this.artworkData == null || CompareUtil.areEqual(artworkDataType, 3) || !CompareUtil.areEqual(this.artworkDataType, 3)) {
                // The clone keeps later writes to the caller's array from reaching the builder. A
                // null argument throws NullPointerException, but only when this branch is taken;
                // otherwise it passes unnoticed.
                this.artworkData = (byte[]) artworkData.clone();
                this.artworkDataType = Integer.valueOf(artworkDataType);
            }
            return this;
        }

        /**
         * Seeds a builder with every field of an existing instance, including extras, so a few
         * fields can be changed and a modified copy built.
         */
        public Builder(MediaMetadata mediaMetadata) {
            title = mediaMetadata.title;
            artist = mediaMetadata.artist;
            albumTitle = mediaMetadata.albumTitle;
            albumArtist = mediaMetadata.albumArtist;
            displayTitle = mediaMetadata.displayTitle;
            subtitle = mediaMetadata.subtitle;
            description = mediaMetadata.description;
            mediaUri = mediaMetadata.mediaUri;
            userRating = mediaMetadata.userRating;
            overallRating = mediaMetadata.overallRating;
            // Shares the existing artwork array instead of cloning it, unlike setArtworkData.
            artworkData = mediaMetadata.artworkData;
            artworkDataType = mediaMetadata.artworkDataType;
            artworkUri = mediaMetadata.artworkUri;
            trackNumber = mediaMetadata.trackNumber;
            totalTrackCount = mediaMetadata.totalTrackCount;
            folderType = mediaMetadata.folderType;
            isPlayable = mediaMetadata.isPlayable;
            year = mediaMetadata.year;
            recordingYear = mediaMetadata.recordingYear;
            recordingMonth = mediaMetadata.recordingMonth;
            recordingDay = mediaMetadata.recordingDay;
            releaseYear = mediaMetadata.releaseYear;
            releaseMonth = mediaMetadata.releaseMonth;
            writer = mediaMetadata.writer;
            composer = mediaMetadata.composer;
            conductor = mediaMetadata.conductor;
            discNumber = mediaMetadata.discNumber;
            totalDiscCount = mediaMetadata.totalDiscCount;
            genre = mediaMetadata.genre;
            label = mediaMetadata.label;
            extras = mediaMetadata.extras;
        }
    }
}
