/*
 * Draws a ring chart. setPercentage turns a value and a total into a share from 0 to 1, and onDraw
 * draws a full grey ring, the blue share arc with round ends over it, and the rounded percentage
 * as centred text. The ring fits the smaller side of the padded area.
 */
package com.cynodex.youshiyun.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形统计图: a grey ring with the share value/total drawn over it as a coloured arc from the
 * top, clockwise, and the share as a percentage in the middle.
 */
public class CircularStatisticsView extends View {
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * 0 to 1
     */
    private float mPercent;

    public CircularStatisticsView(Context context) {
        this(context, null);
    }

    public CircularStatisticsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularStatisticsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float lDensity = getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        // Both strokes are 10 dp wide. onDraw uses this width to shrink the ring so the stroke
        // stays inside the padding.
        mRingPaint.setStrokeWidth(10 * lDensity);
        mRingPaint.setColor(Color.parseColor("#E5E5E5"));
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(10 * lDensity);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(Color.parseColor("#3A8FF7"));
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextSize(16 * lDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 设置比例。A total of 0 or less shows an empty ring; a value above the total fills it.
     */
    public void setPercentage(float total, float value) {
        if (total <= 0 || value <= 0) {
            mPercent = 0;
        } else {
            // For example, total 8 and value 3 give 0.375, which is shown as 38%; a zero or
            // negative value gives 0.
            mPercent = Math.min(1f, value / total);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float lStroke = mRingPaint.getStrokeWidth();
        float lSize = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - lStroke;
        if (lSize <= 0) {
            return;
        }
        float lCx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float lCy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        mRect.set(lCx - lSize / 2, lCy - lSize / 2, lCx + lSize / 2, lCy + lSize / 2);
        canvas.drawArc(mRect, 0, 360, false, mRingPaint);
        if (mPercent > 0) {
            // Starts at -90 degrees, which is the top, and sweeps clockwise; a share of 0.375
            // sweeps 135 degrees.
            canvas.drawArc(mRect, -90, 360 * mPercent, false, mArcPaint);
        }
        String lText = Math.round(mPercent * 100) + "%";
        Paint.FontMetrics lMetrics = mTextPaint.getFontMetrics();
        // ascent is negative, so subtracting half of ascent + descent moves the baseline down
        // until the glyphs are centred on lCy.
        canvas.drawText(lText, lCx, lCy - (lMetrics.ascent + lMetrics.descent) / 2, mTextPaint);
    }
}
