/*
 * All placement goes through one Matrix that is handed to the image with setImageMatrix.
 * fitCenter() resets it to the fitting scale and centres the picture. zoomBy() scales it around a
 * focus point, kept between the fitting scale and four times that, and a one-finger scroll
 * translates it. Each change is followed by checkBounds(). onTouchEvent feeds every event to both
 * detectors and then decides whether the parent may intercept. The matrix is refit whenever the
 * drawable or the view's size changes.
 */
package com.cynodex.youshiyun.View;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 可缩放图片: shows its picture fitted and centred; two fingers zoom it (up to 4 times), one finger
 * moves a zoomed picture, a double tap zooms to twice the size or back. While the picture is not
 * zoomed, or is moved against an edge, the parent (e.g. a ViewPager) gets the swipe.
 */
public class ZoomImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix mMatrix = new Matrix();
    private final RectF mRect = new RectF();
    /**
     * Reused buffer for the matrix's nine values, read by getCurrentScale().
     */
    private final float[] mValues = new float[9];
    /**
     * The scale at which the picture just fits the view.
     */
    private float mFitScale = 1f;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The MATRIX scale type is needed for setImageMatrix to move and scale the picture.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the previous scale event, so each step compounds on
                // the matrix's current scale.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown lets the detector go on to report scrolls and double
                // taps for this gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags during a pinch, or on an unzoomed picture, are left alone; returning false
                // means nothing is moved.
                if (mScaleDetector.isInProgress() || !isZoomed()) {
                    return false;
                }
                // The distances are the old position minus the new one, so they are negated to
                // make the picture follow the finger.
                mMatrix.postTranslate(-distanceX, -distanceY);
                checkBounds();
                setImageMatrix(mMatrix);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles between the fitted size and twice the current scale around the tapped
                // point. The clamp in zoomBy still holds.
                if (isZoomed()) {
                    fitCenter();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Refits the new picture. If the view has no size yet, fitCenter() returns early and
        // onSizeChanged refits it later.
        fitCenter();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitCenter();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // && binds tighter than ||, so the parent is kept out while the picture is zoomed and not
        // at a side edge, or whenever two or more fingers are down.
        if (getParent() != null) {
            // 放大后由自己处理滑动，除非已经到了边上
            getParent().requestDisallowInterceptTouchEvent(isZoomed() && !atHorizontalEdge()
                    || event.getPointerCount() > 1);
        }
        // Always true, so the view keeps getting the rest of each gesture, including the second
        // tap of a double tap.
        return true;
    }

    /**
     * 居中适配显示
     */
    private void fitCenter() {
        Drawable lDrawable = getDrawable();
        int lWidth = getWidth();
        int lHeight = getHeight();
        // Skips the fit when there is no drawable, the view has no size yet, or the drawable
        // reports no intrinsic size (e.g. -1); mFitScale then keeps its old value.
        if (lDrawable == null || lWidth == 0 || lHeight == 0
                || lDrawable.getIntrinsicWidth() <= 0 || lDrawable.getIntrinsicHeight() <= 0) {
            return;
        }
        int lDw = lDrawable.getIntrinsicWidth();
        int lDh = lDrawable.getIntrinsicHeight();
        // Uses the smaller ratio so the whole picture fits, e.g. a 1000x500 view and a 2000x500
        // picture give min(0.5, 1) = 0.5. The picture is then 1000x250 and is moved down by 125.
        mFitScale = Math.min((float) lWidth / lDw, (float) lHeight / lDh);
        mMatrix.reset();
        mMatrix.postScale(mFitScale, mFitScale);
        mMatrix.postTranslate((lWidth - lDw * mFitScale) / 2f, (lHeight - lDh * mFitScale) / 2f);
        setImageMatrix(mMatrix);
    }

    private float getCurrentScale() {
        mMatrix.getValues(mValues);
        // The matrix only ever gets uniform scales and translations, so the x scale entry is the
        // zoom.
        return mValues[Matrix.MSCALE_X];
    }

    private boolean isZoomed() {
        // The 1% margin makes float rounding after zooming back to the fitting scale still count
        // as not zoomed.
        return getCurrentScale() > mFitScale * 1.01f;
    }

    /**
     * Zooms by factor around (focusX, focusY), kept between fitting and MAX_SCALE times that.
     */
    private void zoomBy(float factor, float focusX, float focusY) {
        if (getDrawable() == null) {
            return;
        }
        float lScale = getCurrentScale();
        // E.g. fit 0.5, current 1.8, factor 1.5: 2.7 is clamped to 2.0, so the matrix is scaled by
        // 2.0/1.8, about 1.11.
        float lTarget = Math.max(mFitScale, Math.min(lScale * factor, mFitScale * MAX_SCALE));
        float lFactor = lTarget / lScale;
        // Scaling around the focus keeps the point under the fingers or tap in place.
        mMatrix.postScale(lFactor, lFactor, focusX, focusY);
        checkBounds();
        setImageMatrix(mMatrix);
    }

    private RectF getImageRect() {
        Drawable lDrawable = getDrawable();
        // Maps the picture's intrinsic bounds through the matrix to get its on-screen rectangle.
        // The shared mRect is returned and is overwritten by the next call.
        mRect.set(0, 0, lDrawable.getIntrinsicWidth(), lDrawable.getIntrinsicHeight());
        mMatrix.mapRect(mRect);
        return mRect;
    }

    /**
     * Centres the picture on an axis where it is smaller than the view, and keeps its edges from
     * coming inside the view on an axis where it is larger.
     */
    private void checkBounds() {
        if (getDrawable() == null) {
            return;
        }
        RectF lRect = getImageRect();
        float lDx = 0;
        float lDy = 0;
        int lWidth = getWidth();
        int lHeight = getHeight();
        if (lRect.width() <= lWidth) {
            // E.g. a picture 800 wide in a 1000-wide view with its left at 50 is moved by 100 - 50
            // = 50, leaving equal gaps.
            lDx = (lWidth - lRect.width()) / 2f - lRect.left;
        } else if (lRect.left > 0) {
            // A wider picture whose left edge has come inside the view is pulled back so the gap
            // closes; the right edge is handled the same way.
            lDx = -lRect.left;
        } else if (lRect.right < lWidth) {
            lDx = lWidth - lRect.right;
        }
        if (lRect.height() <= lHeight) {
            lDy = (lHeight - lRect.height()) / 2f - lRect.top;
        } else if (lRect.top > 0) {
            lDy = -lRect.top;
        } else if (lRect.bottom < lHeight) {
            lDy = lHeight - lRect.bottom;
        }
        // Only translates; the callers then pass the matrix to setImageMatrix.
        mMatrix.postTranslate(lDx, lDy);
    }

    private boolean atHorizontalEdge() {
        if (getDrawable() == null) {
            return true;
        }
        RectF lRect = getImageRect();
        // True when either side edge has reached the view's side, within 1 px, so the parent may
        // take a swipe. A missing drawable counts as at the edge.
        return lRect.left >= -1 || lRect.right <= getWidth() + 1;
    }
}
