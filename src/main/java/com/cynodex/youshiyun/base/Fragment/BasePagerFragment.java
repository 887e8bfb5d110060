/*
 * Builds each page from a frame that holds the subclass's bound layout under a status overlay,
 * then switches the overlay between loading, error, empty and content. onCreateView inflates both
 * layers and starts in the loading state. onActivityCreated runs initView and marks the view
 * prepared. lazyLoad then calls loadData once both the prepared flag and visibility hold,
 * whichever comes last. Subclasses call showContentView, showError or showEmpty when their data
 * arrives, and onDestroyView clears the flags so a new view repeats the cycle.
 */
package com.cynodex.youshiyun.base.Fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.databinding.FragmentBaseBinding;
import com.cynodex.youshiyun.databinding.LayoutBaseStatusBinding;
import com.cynodex.youshiyun.util.PerfectClickListener;

/**
 * ViewPager里用的Fragment基类
 * 1. 子类布局用数据绑定，放在bindingView里，上面盖一层加载中/加载失败/空数据布局
 * 2. 懒加载：视图建好(initView之后)并且对用户可见时才调用一次loadData
 */
public abstract class BasePagerFragment<SV extends ViewDataBinding> extends Fragment {

    /**
     * Set in onCreateView and kept after the view is destroyed, so a late network callback that
     * reads it does not meet null; a recreated view replaces it.
     */
    protected SV bindingView;
    /**
     * Null until onCreateView, so showLoading and setState return without effect if called before
     * the view exists.
     */
    private LayoutBaseStatusBinding mBaseStatus;
    /**
     * Set only when imgProgress holds an AnimationDrawable; otherwise it stays null and every
     * start and stop of it is skipped.
     */
    private AnimationDrawable mAnimationDrawable;
    /**
     * true between initView and onDestroyView
     */
    private boolean mIsPrepared;
    /**
     * loadData runs once per created view; a recreated view loads again.
     */
    private boolean mIsLoaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // fragment_base is the frame: its container gets the subclass layout, then the status
        // layout, which is added last so it draws over the content.
        FragmentBaseBinding lBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base, container, false);
        RelativeLayout lContainer = lBaseBinding.container;
        // Inflated with lContainer as parent only to resolve layout attributes; it is attached
        // below with MATCH_PARENT params that replace the ones it got here.
        bindingView = DataBindingUtil.inflate(inflater, setContent(), lContainer, false);
        mBaseStatus = DataBindingUtil.inflate(inflater, R.layout.layout_base_status, lContainer, false);
        // Both layers fill the container, so the overlay covers the content completely when it is
        // shown.
        RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bindingView.getRoot().setLayoutParams(lParams);
        lContainer.addView(bindingView.getRoot());
        lContainer.addView(mBaseStatus.getRoot(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Drawable lDrawable = mBaseStatus.imgProgress.getDrawable();
        if (lDrawable instanceof AnimationDrawable) {
            mAnimationDrawable = (AnimationDrawable) lDrawable;
        }
        // 点击重新加载
        PerfectClickListener lRefresh = new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Loading is shown before loadData so the overlay switches from error or empty
                // back to the spinner while the retry runs.
                showLoading();
                loadData();
            }
        };
        mBaseStatus.llErrorRefresh.setOnClickListener(lRefresh);
        mBaseStatus.llEmpty.setOnClickListener(lRefresh);
        // Every new view starts covered by the loading state and stays so until the subclass calls
        // showContentView, showError or showEmpty.
        showLoading();
        return lBaseBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs before mIsPrepared is set, so loadData can never run against views that
        // are not yet initialised.
        initView();
        mIsPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // If this arrives before the view exists, mIsPrepared is false and nothing loads; the
            // lazyLoad call in onActivityCreated later reads getUserVisibleHint instead.
            lazyLoad();
        }
    }

    private void lazyLoad() {
        if (mIsPrepared && !mIsLoaded && getUserVisibleHint()) {
            // The flag is set before loadData so a call that re-enters lazyLoad finds it true.
            // Example: the first swipe to the page loads, while swiping away and back finds
            // mIsLoaded true and skips.
            mIsLoaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        // Resetting mIsPrepared stops setUserVisibleHint from triggering a load while no view
        // exists.
        mIsPrepared = false;
        mIsLoaded = false;
        if (mAnimationDrawable != null) {
            // Stopped here so the frame animation does not keep running for a view that is gone.
            mAnimationDrawable.stop();
        }
        super.onDestroyView();
    }

    /**
     * 子类布局id
     */
    @LayoutRes
    public abstract int setContent();

    /**
     * 初始化视图，视图建好后调用一次
     */
    public abstract void initView();

    /**
     * 加载数据，第一次可见时调用；点击失败/空布局时也会调用
     */
    public abstract void loadData();

    /**
     * 显示加载中
     */
    protected void showLoading() {
        if (mBaseStatus == null) {
            return;
        }
        // The content view's own visibility is not touched here; the overlay, added last, draws
        // over it.
        mBaseStatus.llProgressBar.setVisibility(View.VISIBLE);
        mBaseStatus.cardLoading.setVisibility(View.VISIBLE);
        mBaseStatus.llErrorRefresh.setVisibility(View.GONE);
        mBaseStatus.llEmpty.setVisibility(View.GONE);
        if (mAnimationDrawable != null && !mAnimationDrawable.isRunning()) {
            mAnimationDrawable.start();
        }
    }

    /**
     * 显示内容
     */
    protected void showContentView() {
        setState(View.VISIBLE, View.GONE, View.GONE);
    }

    /**
     * 显示加载失败，点击重新加载
     */
    protected void showError() {
        setState(View.GONE, View.VISIBLE, View.GONE);
    }

    /**
     * 显示空数据，点击重新加载
     */
    protected void showEmpty() {
        setState(View.GONE, View.GONE, View.VISIBLE);
    }

    /**
     * Hides the loading layout and sets the content, error and empty views.
     */
    private void setState(int content, int error, int empty) {
        // bindingView and mBaseStatus are set together in onCreateView, so this one null check
        // covers both.
        if (mBaseStatus == null) {
            return;
        }
        mBaseStatus.llProgressBar.setVisibility(View.GONE);
        if (mAnimationDrawable != null && mAnimationDrawable.isRunning()) {
            mAnimationDrawable.stop();
        }
        // Error and empty hide the content view itself instead of only covering it.
        bindingView.getRoot().setVisibility(content);
        mBaseStatus.llErrorRefresh.setVisibility(error);
        mBaseStatus.llEmpty.setVisibility(empty);
    }
}
