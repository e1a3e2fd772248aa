/*
 * Immutable speed and pitch pair for playback, with both values required to be above zero and a
 * rounded speed kept in thousandths.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.Nullable;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0f, 1.0f);
    public final float pitch;
    public final float speed;
    public final int speedMillis;

    public PlaybackParameters(float speed, float pitch) {
        Preconditions.validator.check(speed > 0.0f);
        Preconditions.validator.check(pitch > 0.0f);
        this.speed = speed;
        this.pitch = pitch;
        // Example: speed 1.5 gives 1500 and speed 0.3333 gives 333.
        this.speedMillis = Math.round(speed * 1000.0f);
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PlaybackParameters.class != obj.getClass()) {
            return false;
        }
        PlaybackParameters playbackParameters = (PlaybackParameters) obj;
        // Equality compares exact float values, so 1.0 and 1.0001 are different parameters;
        // speedMillis is not compared.
        return this.speed == playbackParameters.speed && this.pitch == playbackParameters.pitch;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Computes (bits(speed) + 527) * 31 + bits(pitch), using the same two fields that equals
        // compares.
        return Float.floatToRawIntBits(this.pitch) + ((Float.floatToRawIntBits(this.speed) + 527) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        return Strings.format("PlaybackParameters(speed=%.2f, pitch=%.2f)", Float.valueOf(this.speed), Float.valueOf(this.pitch));
    }
}
