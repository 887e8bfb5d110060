/*
 * Draws a full ring with the grey paint, then, when there is progress, an arc of the same width
 * whose paint uses a sweep gradient centred on the ring. The arc's angle is proportional to
 * progress/max. The ring's diameter is the smaller padded side minus one stroke width, which keeps
 * the stroke inside the view. setMax and setProgress only store their values and invalidate; all
 * geometry is worked out in onDraw.
 */
package com.cynodex.youshiyun.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * 渐变圆形进度条: a grey ring with progress/max drawn over it from the top, clockwise, as an arc
 * whose colour sweeps from light to dark blue.
 */
public class SweepGradientCircleProgressBar extends View {
    private static final int START_COLOR = Color.parseColor("#8FD3FF");
    private static final int END_COLOR = Color.parseColor("#2A6FF0");
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final Matrix mMatrix = new Matrix();
    private int mMax = 100;
    private int mProgress;

    public SweepGradientCircleProgressBar(Context context) {
        this(context, null);
    }

    public SweepGradientCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SweepGradientCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke width of 8 dp in pixels, shared by both paints; onDraw reads it back from
        // mBgPaint.
        float lStroke = 8 * getResources().getDisplayMetrics().density;
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(lStroke);
        mBgPaint.setColor(Color.parseColor("#E5E5E5"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(lStroke);
        // Only the progress arc gets round ends; the background ring is closed and has none.
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setMax(int max) {
        // A negative max is stored as 0, and with a max of 0 no progress arc is drawn.
        mMax = Math.max(0, max);
        invalidate();
    }

    /**
     * Kept between 0 and max.
     */
    public void setProgress(int progress) {
        // Clamped against the max in force at the time of the call, e.g. with max 50 a progress of
        // 80 is stored as 50 and -5 as 0.
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float lStroke = mBgPaint.getStrokeWidth();
        // Half the stroke lies outside the arc's rectangle, so one full stroke width is taken off.
        // E.g. 200x150 px, no padding, stroke 16 gives a diameter of 134.
        float lSize = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - lStroke;
        // The view is too small to hold the stroke, so nothing is drawn.
        if (lSize <= 0) {
            return;
        }
        // Centre of the padded area, so uneven padding moves the ring.
        float lCx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float lCy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        mRect.set(lCx - lSize / 2, lCy - lSize / 2, lCx + lSize / 2, lCy + lSize / 2);
        // A sweep of 360 degrees from 0 draws the whole grey ring.
        canvas.drawArc(mRect, 0, 360, false, mBgPaint);
        if (mMax > 0 && mProgress > 0) {
            // A new gradient is made on each draw because its centre depends on the current size.
            SweepGradient lGradient = new SweepGradient(lCx, lCy, START_COLOR, END_COLOR);
            // 渐变从顶部开始
            mMatrix.setRotate(-90, lCx, lCy);
            lGradient.setLocalMatrix(mMatrix);
            mProgressPaint.setShader(lGradient);
            // Starts at -90 degrees (the top) and sweeps clockwise. The float multiply keeps
            // fractions, e.g. 25 of 100 gives 90 degrees, ending at the three o'clock point.
            canvas.drawArc(mRect, -90, 360f * mProgress / mMax, false, mProgressPaint);
        }
    }
}
