/*
 * Draws its text with a horizontal linear gradient from startColor on the left to endColor on the
 * right. The constructor builds a first gradient spanning the text's width on a separate Paint.
 * When layout changes the bounds, or new layout params arrive, the gradient is rebuilt across the
 * measured width and set on the TextView's own paint, which then becomes the paint onDraw uses.
 * onMeasure widens the view to at least the text width, and onDraw draws the text itself at x = 0.
 */
package com.renbevia.msg.photo.recovery.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

public class GradientTextView extends AppCompatTextView {
    private Paint mPaint;
    private LinearGradient mLinearGradient;
    private Matrix mGradientMatrix;
    private int mWidth;

    int startColor;
    int endColor;

    /**
     * Only this four-argument constructor exists, so the view is built in code with both colors;
     * XML inflation looks for a (Context, AttributeSet) constructor.
     */
    public GradientTextView(Context context, int startColor, int endColor, AttributeSet attrs) {
        super(context, attrs);
        this.startColor = startColor;
        this.endColor = endColor;

        mPaint = new Paint();
        TextPaint paint = getPaint();
        String text = getText().toString();
        mWidth = (int) paint.measureText(text);

        // The gradient spans 0 to the text width, and CLAMP keeps endColor for any pixels past
        // that width.
        mLinearGradient = new LinearGradient(0, 0, mWidth, 0, new int[]{(startColor), (endColor)}, null, Shader.TileMode.CLAMP);
        mGradientMatrix = new Matrix();
        mPaint.setShader(mLinearGradient);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The gradient is rebuilt only when the bounds changed, because its span has to follow the
        // measured width.
        if (changed) {
            mWidth = getMeasuredWidth();
            mPaint = getPaint();
            mLinearGradient = new LinearGradient(0, 0, mWidth, 0, new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP);
            mPaint.setShader(mLinearGradient);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        String text = getText().toString();
        TextPaint paint = getPaint();
        float textWidth = paint.measureText(text);

        // The gradient is not shifted: it starts at x = 0, where the text is drawn.
        mWidth = (int) (textWidth * 2);
        mGradientMatrix.setTranslate(0, 0);
        mLinearGradient.setLocalMatrix(mGradientMatrix);

        // super.onDraw is not called, so TextView's own text drawing is skipped and only this
        // drawText paints the text. The baseline is half the measured height plus 15dp: with a
        // 100px height at density 2 it sits at 50 + 30 = 80px.
        canvas.drawText(text, 0, getMeasuredHeight() / 2.0f + 15.0f * getResources().getDisplayMetrics().density, mPaint);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);

        mWidth = getMeasuredWidth();
        mPaint = getPaint();

        mLinearGradient = new LinearGradient(0, 0, mWidth, 0, new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP);
        mPaint.setShader(mLinearGradient);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        String text = getText().toString();
        Paint paint = getPaint();
        int textWidth = (int) paint.measureText(text);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? getMeasuredHeight() : MeasureSpec.getSize(heightMeasureSpec);
        // Width is never less than the text width. Height takes the spec size, or the text's own height when
        // the spec sets none (UNSPECIFIED, as in a scrolling parent).
        int actualWidth = Math.max(textWidth, width);
        // Example: text measuring 120px in a 100px width spec gives a 120px width, while a 300px
        // spec gives 300px.
        setMeasuredDimension(actualWidth, height);
    }
}
