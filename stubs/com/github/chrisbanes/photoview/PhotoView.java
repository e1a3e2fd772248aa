// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served by the registry), not the real library:
// an ImageView whose picture zooms with a pinch, from its fitted size up to three times it.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 3f;
    private final Matrix zoom = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector gesture) {
                float factor = Math.max(1f / scale, Math.min(gesture.getScaleFactor(), MAX_SCALE / scale));
                scale *= factor;
                if (scale <= 1.001f) {
                    scale = 1f;
                    zoom.reset();
                } else {
                    zoom.postScale(factor, factor, gesture.getFocusX(), gesture.getFocusY());
                }
                invalidate();
                return true;
            }
        });
    }

    /**
     * This stub handles only pinch zoom, whereas the real PhotoView also pans a zoomed picture by
     * dragging and zooms on a double tap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.concat(zoom);
        super.onDraw(canvas);
        canvas.restore();
    }
}
