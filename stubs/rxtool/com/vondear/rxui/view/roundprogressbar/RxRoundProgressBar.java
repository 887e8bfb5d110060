// Stand-in for RxTool (not served): a View that draws progress as an arc over a grey ring.
package com.vondear.rxui.view.roundprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RxRoundProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mMax = 100f;
    private float mProgress;

    public RxRoundProgressBar(Context context) {
        this(context, null);
    }

    public RxRoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RxRoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setMax(float max) {
        if (max <= 0) {
            throw new IllegalArgumentException("max must be more than 0");
        }
        mMax = max;
        mProgress = Math.min(mProgress, mMax);
        invalidate();
    }

    /**
     * Kept between 0 and max.
     */
    public void setProgress(float progress) {
        mProgress = Math.max(0f, Math.min(progress, mMax));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float lHalfStroke = mPaint.getStrokeWidth() / 2;
        float lSide = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float lLeft = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - lSide) / 2;
        float lTop = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - lSide) / 2;
        mOval.set(lLeft + lHalfStroke, lTop + lHalfStroke, lLeft + lSide - lHalfStroke, lTop + lSide - lHalfStroke);

        mPaint.setColor(0xFFE0E0E0);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(0xFF2196F3);
        canvas.drawArc(mOval, -90, 360 * mProgress / mMax, false, mPaint);
    }
}
