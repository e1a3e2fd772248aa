/*
 * Draws the indicator as a circle centred in its bounds, using the given paint and a radius of
 * half the shorter side, so 40×30 bounds give a radius of 15; nothing is drawn until bounds are
 * set.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class CircleBadgeDrawable extends ShapeIndicator {

    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        Rect drawBounds = this.drawBounds;
        if (drawBounds != null) {
            int radius = Math.min(drawBounds.width(), drawBounds.height()) / 2;
            canvas.drawCircle(drawBounds.centerX(), drawBounds.centerY(), radius, paint);
        }
    }
}
