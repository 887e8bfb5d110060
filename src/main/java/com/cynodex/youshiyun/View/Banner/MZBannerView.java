/*
 * Runs an auto-turning banner. setPages copies the data, installs a new BannerPagerAdapter that
 * asks the holder creator for one holder per page, and rebuilds one dot per item. The turning is a
 * single Runnable posted on mHandler. startLoop and stopLoop add or remove that post; they are
 * driven by setPages, start and pause, touches, and attach and detach, and mIsRunning keeps at
 * most one post pending. Every page change, from the loop or a swipe, recolours the dots through
 * the pager's page listener.
 */
package com.cynodex.youshiyun.View.Banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cynodex.youshiyun.View.Banner.holder.MZHolderCreator;
import com.cynodex.youshiyun.View.Banner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图: a ViewPager of the pages made by the holder creator, with dot indicators at the bottom.
 * With more than one page it turns to the next page every few seconds, wrapping to the first;
 * touching it holds the turning until the finger is lifted.
 */
public class MZBannerView<T> extends RelativeLayout {
    /**
     * Delay in milliseconds between two turns, and also before the first turn after the loop
     * starts.
     */
    private static final int DELAYED_TIME = 3000;

    private ViewPager mViewPager;
    private LinearLayout mIndicatorContainer;
    private final List<View> mIndicators = new ArrayList<>();
    /**
     * Never null, because setPages replaces a null argument with an empty list. Both the adapter's
     * count and the loop's modulo read it.
     */
    private List<T> mDatas = new ArrayList<>();
    /**
     * The adapter uses it to make pages. startLoop will not start while it is null, so no turn
     * happens before setPages.
     */
    private MZHolderCreator mHolderCreator;
    private boolean mIndicatorVisible = true;
    /**
     * Cleared by pause() and set by start(). A touch only holds the turning for its own duration.
     */
    private boolean mIsAutoPlay = true;
    /**
     * True while a post of mLoopRunnable is pending or the Runnable is running. startLoop checks
     * it so a second start, such as start() after onAttachedToWindow, does not queue a second
     * Runnable, which would turn pages twice as often.
     */
    private boolean mIsRunning;
    /**
     * Created with the view, so its posts run on the looper of the thread that builds the view,
     * and every turn happens on that thread.
     */
    private final Handler mHandler = new Handler();
    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            // Ends the loop when stopLoop has cleared the flag or the current list has one page or
            // none. It clears the flag so a later startLoop can post again.
            if (!mIsRunning || mDatas.size() <= 1) {
                mIsRunning = false;
                return;
            }
            // Wraps to the start: with 3 pages at item 2, (2 + 1) % 3 = 0.
            int lNext = (mViewPager.getCurrentItem() + 1) % mDatas.size();
            // 回到第一页时不做滑动动画
            mViewPager.setCurrentItem(lNext, lNext != 0);
            // Reposts itself, so turns follow one another every DELAYED_TIME until stopLoop
            // removes the post.
            mHandler.postDelayed(this, DELAYED_TIME);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The pager is added before the indicator container, so the dots are drawn over the pages.
        mViewPager = new ViewPager(getContext());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicatorContainer = new LinearLayout(getContext());
        mIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lParams.addRule(ALIGN_PARENT_BOTTOM);
        lParams.addRule(CENTER_HORIZONTAL);
        lParams.bottomMargin = dp2px(8);
        addView(mIndicatorContainer, lParams);

        // Keeps the dots in step with every page change, whether it comes from the loop, a swipe
        // or setCurrentItem.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    /**
     * 设置数据。Every page gets a new holder from the creator. The list is copied, so later
     * changes to the caller's list do not reach the banner.
     */
    public void setPages(List<T> datas, MZHolderCreator mzHolderCreator) {
        // Stops first so a pending turn cannot act on the old list. The loop restarts below only
        // if auto play is on.
        stopLoop();
        mDatas = datas == null ? new ArrayList<T>() : new ArrayList<>(datas);
        mHolderCreator = mzHolderCreator;
        // A new adapter each time makes the pager drop its old pages and build new ones from the
        // new list and creator.
        mViewPager.setAdapter(new BannerPagerAdapter());
        initIndicator();
        if (mIsAutoPlay) {
            startLoop();
        }
    }

    /**
     * 是否显示指示器
     */
    public void setIndicatorVisible(boolean visible) {
        mIndicatorVisible = visible;
        // Dots show only with two or more pages, whatever the flag says. The flag is kept so
        // initIndicator can apply it again after new pages arrive.
        mIndicatorContainer.setVisibility(visible && mDatas.size() > 1 ? VISIBLE : GONE);
    }

    /**
     * 开始轮播
     */
    public void start() {
        mIsAutoPlay = true;
        startLoop();
    }

    /**
     * 暂停轮播
     */
    public void pause() {
        mIsAutoPlay = false;
        stopLoop();
    }

    private void startLoop() {
        // All three conditions must hold: the loop is not already running, a creator is set, and
        // there are at least two pages. The first turn comes DELAYED_TIME after this call.
        if (!mIsRunning && mHolderCreator != null && mDatas.size() > 1) {
            mIsRunning = true;
            mHandler.postDelayed(mLoopRunnable, DELAYED_TIME);
        }
    }

    private void stopLoop() {
        // Clearing the flag as well as removing the pending post lets a Runnable that is already
        // running end the loop at its first check.
        mIsRunning = false;
        mHandler.removeCallbacks(mLoopRunnable);
    }

    private void initIndicator() {
        // Rebuilds the dots from scratch, one 6 dp dot with 3 dp on each side per item, so there
        // are as many dots as pages.
        mIndicatorContainer.removeAllViews();
        mIndicators.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            View lDot = new View(getContext());
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(dp2px(6), dp2px(6));
            lParams.leftMargin = dp2px(3);
            lParams.rightMargin = dp2px(3);
            mIndicatorContainer.addView(lDot, lParams);
            mIndicators.add(lDot);
        }
        // Colours the dots for the pager's current item here rather than waiting for a page
        // change.
        updateIndicator(mViewPager.getCurrentItem());
        setIndicatorVisible(mIndicatorVisible);
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < mIndicators.size(); i++) {
            GradientDrawable lDrawable = new GradientDrawable();
            lDrawable.setShape(GradientDrawable.OVAL);
            // Each call makes a new oval drawable for every dot. The dot at position is white and
            // the others take the second colour.
            lDrawable.setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            mIndicators.get(i).setBackground(lDrawable);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 手指按下时暂停，抬起后继续
        switch (ev.getAction()) {
            // Runs for every touch on the banner before the pager sees it, so the hold works even
            // when the pager consumes the drag.
            case MotionEvent.ACTION_DOWN:
                stopLoop();
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL also resumes the loop, so it comes back when a parent takes over the gesture.
            // It resumes only if pause() has not been called.
            case MotionEvent.ACTION_CANCEL:
                if (mIsAutoPlay) {
                    startLoop();
                }
                break;
            default:
                break;
        }
        // The event is always passed on unchanged; the banner only watches touches.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the loop after the view is attached again, unless pause() was called.
        if (mIsAutoPlay) {
            startLoop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending post so the handler does not keep turning a banner that is no longer
        // in a window.
        stopLoop();
        super.onDetachedFromWindow();
    }

    /**
     * Without an exact height the banner takes the height of its tallest page. The first pass
     * lets the ViewPager create its pages, the second one fixes the height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            return;
        }
        // Each page is measured at the banner's width with an unbounded height, to get its natural
        // height.
        int lWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int lHeight = 0;
        for (int i = 0; i < mViewPager.getChildCount(); i++) {
            View lChild = mViewPager.getChildAt(i);
            lChild.measure(lWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            lHeight = Math.max(lHeight, lChild.getMeasuredHeight());
        }
        // With no pages yet, the height stays as the first pass set it. Under AT_MOST the tallest
        // page is capped by the limit: pages of 180 and 200 px with a limit of 190 give 190, while
        // under UNSPECIFIED the banner takes 200.
        if (lHeight > 0) {
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                lHeight = Math.min(lHeight, MeasureSpec.getSize(heightMeasureSpec));
            }
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(lHeight, MeasureSpec.EXACTLY));
        }
    }

    private int dp2px(float dp) {
        // Rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Reads the banner's mDatas and mHolderCreator each time a page is made. setPages installs a
     * new adapter whenever those change.
     */
    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so the test is identity.
            return view == object;
        }

        /**
         * mHolderCreator has a raw type, so the holder it returns is treated as MZViewHolder<T>
         * without a check.
         */
        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new holder is made for each page the pager builds, including a page rebuilt after
            // the pager dropped it. createView runs before onBind.
            MZViewHolder<T> lHolder = mHolderCreator.createViewHolder();
            View lView = lHolder.createView(getContext());
            lHolder.onBind(getContext(), position, mDatas.get(position));
            container.addView(lView);
            return lView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the view, so removing it undoes instantiateItem.
            container.removeView((View) object);
        }
    }
}
