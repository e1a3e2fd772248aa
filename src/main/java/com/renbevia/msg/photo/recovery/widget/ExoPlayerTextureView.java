/*
 * A TextureView that sizes itself to the video's aspect ratio within the space its parent allows,
 * so the whole frame fits. Callers store the video dimensions through the setters, and onMeasure
 * applies them after the normal measure pass.
 */
package com.renbevia.msg.photo.recovery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import kotlin.jvm.internal.Intrinsics;

public final class ExoPlayerTextureView extends TextureView {
    public int videoHeight;
    public int videoWidth;

    public ExoPlayerTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final int getVideoHeight() {
        return this.videoHeight;
    }

    public final int getVideoWidth() {
        return this.videoWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // If either video dimension is 0, the default measured size is kept.
        if (this.videoWidth != 0 && this.videoHeight != 0) {
            int width = 0;
            int height = 0;
            // A video wider than the view fills the width and shrinks the height; otherwise it
            // fills the height. Example: a view of 1080x1920 and a video of 1920x1080 gives 1.78 >
            // 0.56, so the width is 1080 and the height is 1080 / 1920 * 1080 = 607.5, truncated
            // to 607.
            if (((float) this.videoWidth) / ((float) this.videoHeight) > ((float) getMeasuredWidth()) / ((float) getMeasuredHeight())) {
                width = getMeasuredWidth();
                height = (int) ((((float) getMeasuredWidth()) / ((float) this.videoWidth)) * ((float) this.videoHeight));
            } else {
                height = getMeasuredHeight();
                width = (int) ((((float) getMeasuredHeight()) / ((float) this.videoHeight)) * ((float) this.videoWidth));
            }
            setMeasuredDimension(width, height);
        }
    }

    /**
     * Only stores the value; the new ratio takes effect at the next measure pass.
     */
    public final void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public final void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }
}
