/*
 * Keeps a circular Path sized to the view, rebuilds it on each size change, and clips every draw
 * of the image to it.
 */
package com.renbevia.msg.photo.recovery.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that shows its image cropped to a circle, as for avatars.
 */
public final class CircleImageView extends AppCompatImageView {
    private final Path circle = new Path();

    public CircleImageView(@NonNull Context context) {
        this(context, null);
    }

    public CircleImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // CENTER_CROP fills the whole bounding box, so the circle shows no empty edges whatever
        // the image's aspect ratio.
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        circle.reset();
        // Centred circle whose radius is half the shorter side. For example, 120x80 gives centre
        // (60,40) and radius 40, so a wide view shows a centred circle with its sides left blank.
        circle.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving first and restoring to that count undoes the clip, so anything drawn on this
        // canvas after the image is not cut to the circle.
        int save = canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
