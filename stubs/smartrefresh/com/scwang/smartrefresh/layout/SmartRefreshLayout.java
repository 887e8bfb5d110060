// Stand-in for SmartRefreshLayout (not served): a vertical container over LinearLayout holding a
// header (ClassicsHeader), its content and a footer (ClassicsFooter). Pulling the content down past
// its top, or autoRefresh(), starts a refresh and calls the refresh listener; pulling it up past its
// end, or autoLoadMore(), starts a load-more and calls the load-more listener. The finish calls end
// them. Header and footer show only while they have something to tell.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    /** How far the content must be pulled for letting go to start a refresh or a load-more. */
    private final int mTriggerDistance;

    private ClassicsHeader mHeader;
    private ClassicsFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private int[] mPrimaryColors;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mFooterFollowWhenNoMoreData;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;
    private boolean mLoadFailed;

    private float mDownY;
    private boolean mDragging;
    /** 1 while pulled down, -1 while pulled up, 0 otherwise. */
    private int mPull;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureParts();
    }

    /**
     * Takes the header and footer the layout file declares, or builds them with the default
     * creators, puts them first and last, and lets the content fill the height between them.
     */
    private void ensureParts() {
        if (mHeader != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View lChild = getChildAt(i);
            if (lChild instanceof ClassicsHeader && mHeader == null) {
                mHeader = (ClassicsHeader) lChild;
            } else if (lChild instanceof ClassicsFooter && mFooter == null) {
                mFooter = (ClassicsFooter) lChild;
            } else {
                ViewGroup.LayoutParams lParams = lChild.getLayoutParams();
                if (lParams instanceof LayoutParams && lParams.height == LayoutParams.MATCH_PARENT) {
                    lParams.height = 0;
                    ((LayoutParams) lParams).weight = 1;
                }
            }
        }
        if (mHeader != null) {
            removeView(mHeader);
            applyColors();
        } else {
            mHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext());
        }
        if (mFooter != null) {
            removeView(mFooter);
            applyColors();
        } else {
            mFooter = sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext());
        }
        addView(mHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updateParts();
    }

    private void updateParts() {
        if (mHeader == null || mFooter == null) {
            return;
        }
        mHeader.setVisibility(mRefreshing || mPull > 0 ? VISIBLE : GONE);
        boolean lShowNothing = mNoMoreData && mFooterFollowWhenNoMoreData && mEnableLoadMore;
        if (lShowNothing && !mLoading && mPull == 0) {
            mFooter.onNoMoreData();
        }
        mFooter.setVisibility(mLoading || mPull < 0 || mLoadFailed || lShowNothing ? VISIBLE : GONE);
    }

    private void applyColors() {
        if (mPrimaryColors == null || mPrimaryColors.length == 0) {
            return;
        }
        if (mHeader != null) {
            mHeader.setPrimaryColor(mPrimaryColors[0]);
            if (mPrimaryColors.length > 1) {
                mHeader.setAccentColor(mPrimaryColors[1]);
            }
        }
        if (mFooter != null) {
            mFooter.setPrimaryColor(mPrimaryColors[0]);
            if (mPrimaryColors.length > 1) {
                mFooter.setAccentColor(mPrimaryColors[1]);
            }
        }
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] lColors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            lColors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        mPrimaryColors = lColors;
        applyColors();
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        updateParts();
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        updateParts();
        return this;
    }

    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }

    /** True keeps the footer below the content, saying there is no more, once load-more has ended. */
    public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        mFooterFollowWhenNoMoreData = enabled;
        updateParts();
        return this;
    }

    /**
     * Starts a refresh as a pull would: the header shows, and the refresh listener is called from
     * the main thread's queue. Returns false (and does nothing) while refresh is off or a refresh or
     * load-more is running.
     */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        mLoadFailed = false;
        if (mHeader != null) {
            mHeader.onRefreshing();
        }
        updateParts();
        mHandler.post(() -> {
            if (mRefreshing && mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        });
        return true;
    }

    /**
     * Starts a load-more as a pull would: the footer shows, and the load-more listener is called
     * from the main thread's queue. Returns false (and does nothing) while load-more is off, there
     * is no more data, or a refresh or load-more is running.
     */
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mNoMoreData || mRefreshing || mLoading) {
            return false;
        }
        mLoading = true;
        mLoadFailed = false;
        if (mFooter != null) {
            mFooter.onLoading();
        }
        updateParts();
        mHandler.post(() -> {
            if (mLoading && mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            }
        });
        return true;
    }

    /** Ends a running refresh; the list starts over, so load-more may run again. */
    public RefreshLayout finishRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            mNoMoreData = false;
            if (mHeader != null) {
                mHeader.onRefreshFinish(true);
            }
        }
        updateParts();
        return this;
    }

    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    /** Ends a running load-more; a failed one leaves the footer saying so until the next pull. */
    public RefreshLayout finishLoadMore(boolean success) {
        if (mLoading) {
            mLoading = false;
            mLoadFailed = !success;
            if (mFooter != null) {
                mFooter.onLoadFinish(success);
            }
        }
        updateParts();
        return this;
    }

    /** Ends a running load-more and any later one, until setNoMoreData(false) or a refresh. */
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mLoading = false;
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mLoadFailed = false;
        updateParts();
        return this;
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View lChild = getChildAt(i);
            if (lChild != mHeader && lChild != mFooter && lChild.getVisibility() != GONE) {
                return lChild;
            }
        }
        return null;
    }

    /** Whether a pull by dy (down when positive) may start a refresh or a load-more. */
    private boolean canPull(float dy) {
        if (!isEnabled() || mRefreshing || mLoading) {
            return false;
        }
        View lContent = getContentView();
        if (dy > 0) {
            return mEnableRefresh && (lContent == null || !lContent.canScrollVertically(-1));
        }
        if (dy < 0) {
            return mEnableLoadMore && !mNoMoreData && (lContent == null || !lContent.canScrollVertically(1));
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float lDy = ev.getY() - mDownY;
                if (!mDragging && Math.abs(lDy) > mTouchSlop && canPull(lDy)) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float lDy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return isEnabled();
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(lDy) > mTouchSlop && canPull(lDy)) {
                    mPull = lDy > 0 ? 1 : -1;
                    mLoadFailed = false;
                    boolean lReady = Math.abs(lDy) >= mTriggerDistance;
                    if (mPull > 0) {
                        mHeader.onPulling(lReady);
                    } else {
                        mFooter.onPulling(lReady);
                    }
                } else {
                    mPull = 0;
                }
                updateParts();
                return true;
            case MotionEvent.ACTION_UP:
                mPull = 0;
                mDragging = false;
                if (Math.abs(lDy) >= mTriggerDistance && canPull(lDy)) {
                    if (lDy > 0) {
                        autoRefresh();
                    } else {
                        autoLoadMore();
                    }
                }
                updateParts();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mPull = 0;
                mDragging = false;
                updateParts();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
