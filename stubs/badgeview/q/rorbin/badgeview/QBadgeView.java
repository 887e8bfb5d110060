// Stand-in for BadgeView's QBadgeView (not served): a small red badge with a white number, laid over
// the top-right corner of its target view (inside the target when it is a FrameLayout, else in a
// FrameLayout put in the target's place). With a drag listener it can be dragged off and so hidden.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class QBadgeView extends View implements Badge {

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mBadgeNumber;
    private float mOffsetX;
    private float mOffsetY;
    private View mTargetView;
    private OnDragStateChangedListener mDragListener;
    private float mDownX;
    private float mDownY;
    private int mDragState;

    public QBadgeView(Context context) {
        super(context);
        // Colour and text size are fixed in this stub, while BadgeView's badge has setters for
        // both, as well as for its stroke and padding.
        mBackgroundPaint.setColor(0xFFE84E40);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        setVisibility(GONE);
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        mBadgeNumber = badgeNum;
        setVisibility(badgeNum == 0 ? GONE : VISIBLE);
        requestLayout();
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? dp(offsetX) : offsetX;
        mOffsetY = isDpValue ? dp(offsetY) : offsetY;
        applyOffset();
        return this;
    }

    @Override
    public Badge bindTarget(View targetView) {
        if (targetView == null) {
            throw new IllegalArgumentException("targetView can not be null");
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        FrameLayout lHolder;
        if (targetView instanceof FrameLayout) {
            lHolder = (FrameLayout) targetView;
        } else {
            ViewParent lParent = targetView.getParent();
            if (!(lParent instanceof ViewGroup)) {
                throw new IllegalStateException("targetView must have a parent");
            }
            ViewGroup lGroup = (ViewGroup) lParent;
            int lIndex = lGroup.indexOfChild(targetView);
            ViewGroup.LayoutParams lParams = targetView.getLayoutParams();
            lGroup.removeView(targetView);
            lHolder = new FrameLayout(getContext());
            lGroup.addView(lHolder, lIndex, lParams);
            lHolder.addView(targetView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        lHolder.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        mTargetView = targetView;
        applyOffset();
        return this;
    }

    @Override
    public Badge setOnDragStateChangedListener(OnDragStateChangedListener l) {
        mDragListener = l;
        return this;
    }

    private void applyOffset() {
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) getLayoutParams();
            lParams.topMargin = (int) mOffsetY;
            lParams.setMarginEnd((int) mOffsetX);
            setLayoutParams(lParams);
        }
    }

    private String badgeText() {
        if (mBadgeNumber < 0) {
            return "";
        }
        return mBadgeNumber > 99 ? "99+" : String.valueOf(mBadgeNumber);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        String lText = badgeText();
        Paint.FontMetrics lMetrics = mTextPaint.getFontMetrics();
        int lHeight = lText.isEmpty() ? (int) dp(8) : (int) (lMetrics.descent - lMetrics.ascent + dp(4));
        int lWidth = Math.max(lHeight, (int) (mTextPaint.measureText(lText) + dp(8)));
        setMeasuredDimension(lWidth, lHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        float lRadius = getHeight() / 2f;
        canvas.drawRoundRect(mRect, lRadius, lRadius, mBackgroundPaint);
        String lText = badgeText();
        if (!lText.isEmpty()) {
            Paint.FontMetrics lMetrics = mTextPaint.getFontMetrics();
            float lBaseline = getHeight() / 2f - (lMetrics.ascent + lMetrics.descent) / 2f;
            canvas.drawText(lText, getWidth() / 2f, lBaseline, mTextPaint);
        }
    }

    /**
     * In this stub a drag only shifts the badge by translation, and letting go more than 48 dp
     * away hides it. BadgeView also draws a stretched trail back to the target while dragging, and
     * an explosion when the badge is let go out of range.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDragListener == null || mBadgeNumber == 0) {
            return super.onTouchEvent(event);
        }
        float lDx = event.getRawX() - mDownX;
        float lDy = event.getRawY() - mDownY;
        boolean lOutOfRange = Math.hypot(lDx, lDy) > dp(48);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                notifyDrag(OnDragStateChangedListener.STATE_START);
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(lDx);
                setTranslationY(lDy);
                notifyDrag(lOutOfRange ? OnDragStateChangedListener.STATE_DRAGGING_OUT_OF_RANGE
                        : OnDragStateChangedListener.STATE_DRAGGING);
                return true;
            case MotionEvent.ACTION_UP:
                setTranslationX(0);
                setTranslationY(0);
                if (lOutOfRange) {
                    setBadgeNumber(0);
                    notifyDrag(OnDragStateChangedListener.STATE_SUCCEED);
                } else {
                    notifyDrag(OnDragStateChangedListener.STATE_CANCELED);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setTranslationX(0);
                setTranslationY(0);
                notifyDrag(OnDragStateChangedListener.STATE_CANCELED);
                return true;
            default:
                return true;
        }
    }

    private void notifyDrag(int state) {
        if (state != mDragState) {
            mDragState = state;
            mDragListener.onDragStateChanged(state, this, mTargetView);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
