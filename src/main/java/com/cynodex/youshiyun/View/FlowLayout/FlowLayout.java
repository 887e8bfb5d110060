/*
 * Measures and places children in rows. onMeasure applies the wrapping rule to find the widest row
 * and the sum of the row heights. onLayout applies the same rule again against the final width to
 * set each child's position. Both passes cast layout params to MarginLayoutParams, which the
 * layout-param overrides below ensure, and GONE children take no space.
 */
package com.cynodex.youshiyun.View.FlowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局: lays its children out left to right and starts a new line when the next child does
 * not fit in the width that is left. Children keep their own sizes and margins.
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int lWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int lWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width no line is ever too long, so all children go on one line.
        int lMaxLine = lWidthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : lWidthSize - getPaddingLeft() - getPaddingRight();

        int lLineWidth = 0;
        int lLineHeight = 0;
        int lWidest = 0;
        int lHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View lChild = getChildAt(i);
            if (lChild.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the whole spec with no space used, so a child may be
            // as wide as the full width.
            measureChildWithMargins(lChild, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) lChild.getLayoutParams();
            int lChildWidth = lChild.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int lChildHeight = lChild.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The first child of a line is always placed, even when it alone is wider than the
            // line. Example: with 300 px lines and children 120 px wide, the third child gives 240
            // + 120 > 300 and starts a second line, so the widest line is 240.
            if (lLineWidth > 0 && lLineWidth + lChildWidth > lMaxLine) {
                // 换行
                lWidest = Math.max(lWidest, lLineWidth);
                lHeight += lLineHeight;
                lLineWidth = 0;
                lLineHeight = 0;
            }
            lLineWidth += lChildWidth;
            lLineHeight = Math.max(lLineHeight, lChildHeight);
        }
        // Counts the last line, which the loop never closes.
        lWidest = Math.max(lWidest, lLineWidth);
        lHeight += lLineHeight;

        int lWidth = lWidest + getPaddingLeft() + getPaddingRight();
        lHeight += getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the wanted size under AT_MOST only up to the limit, and uses the given
        // size under EXACTLY.
        setMeasuredDimension(resolveSize(lWidth, widthMeasureSpec), resolveSize(lHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int lMaxRight = getWidth() - getPaddingRight();
        int lLeft = getPaddingLeft();
        int lTop = getPaddingTop();
        int lLineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View lChild = getChildAt(i);
            if (lChild.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) lChild.getLayoutParams();
            int lChildWidth = lChild.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int lChildHeight = lChild.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // This is the same wrap test as in onMeasure, with a left edge past the padding
            // standing for a non-empty line. A child that overflows on its own still gets its own
            // line.
            if (lLeft > getPaddingLeft() && lLeft + lChildWidth > lMaxRight) {
                lLeft = getPaddingLeft();
                lTop += lLineHeight;
                lLineHeight = 0;
            }
            int lChildLeft = lLeft + lp.leftMargin;
            int lChildTop = lTop + lp.topMargin;
            // The child sits inside its margins at the size it was measured.
            lChild.layout(lChildLeft, lChildTop, lChildLeft + lChild.getMeasuredWidth(),
                    lChildTop + lChild.getMeasuredHeight());
            lLeft += lChildWidth;
            lLineHeight = Math.max(lLineHeight, lChildHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Params from XML read the margin attributes, and onMeasure and onLayout need margins on
        // every child.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false makes ViewGroup convert plain params through
        // generateLayoutParams(LayoutParams) when a view is added, so the casts in onMeasure and
        // onLayout hold.
        return p instanceof MarginLayoutParams;
    }
}
