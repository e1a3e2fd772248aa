/*
 * Holds a nullable value together with one FrameInfo pair that is reused on every update.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class ValueHolder<T> {
    public final FrameInfo<T> pair = new FrameInfo<>();

    @Nullable
    public T value = null;

    public ValueHolder(@Nullable T defaultValue) {
        value = defaultValue;
    }

    /**
     * Overwrites the start and end values in the shared pair and returns the held value; the time
     * arguments do not affect the result.
     */
    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final T updatePair(float totalTime, float currentTime, T startValue, T endValue, float keyframeStartTime, float keyframeDuration, float keyframeElapsedTime) {
        FrameInfo<T> pair = this.pair;
        pair.startValue = startValue;
        pair.endValue = endValue;
        return value;
    }


}
