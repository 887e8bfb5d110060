/*
 * Wraps each subclass's data-bound layout in a shared frame that holds a toolbar and a status
 * overlay, and switches the screen among four states: loading, content, error and empty. A
 * subclass calls setContentView with its layout. That call inflates the frame, the overlay and the
 * content, stacks the content and then the overlay in the container, sets up the toolbar, shows
 * loading and finally calls init. The four show methods change only visibilities and the frame
 * animation, and each does nothing while mBaseStatus is null, which is the case before
 * setContentView and after onDestroy. Tapping the error or empty view returns to loading and calls
 * onRefresh.
 */
package com.cynodex.youshiyun.base.activity;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.LayoutRes;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.statusbar.StatusBarUtil;
import com.cynodex.youshiyun.databinding.ActivityBaseBinding;
import com.cynodex.youshiyun.databinding.LayoutBaseStatusBinding;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.PerfectClickListener;

/**
 * 所有Activity基类
    1. 封装加载，内容，空数据，加载失败布局显示
    2. 设置toolbar
 */
@SuppressLint("Registered")
public abstract class BaseActivity<SV extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Binding of the layout the subclass passes to setContentView; it is null before that call and
     * after onDestroy.
     */
    protected SV bindingView;
    public ActivityBaseBinding mBaseBinding;
    /**
     * Frame animation of the overlay's progress image; the loading state starts it and the other
     * three states stop it.
     */
    private AnimationDrawable mAnimationDrawable;
    /**
     * Overlay binding; the four show methods test it for null before touching any view.
     */
    private LayoutBaseStatusBinding mBaseStatus;
    private RelativeLayout mMContainer;


    /**
     * T is inferred from the caller's target type, so a wrong type fails with a ClassCastException
     * at the caller's assignment, not here.
     */
    protected <T extends View> T getView(int id) {
        return findViewById(id);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The frame and the overlay are inflated with no parent and attachToRoot false; the frame
        // is attached only by super.setContentView below.
        mBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_base, null, false);
        mBaseStatus = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_base_status, null, false);
        bindingView = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        // 内容布局铺满父容器
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflating with a null parent drops the root's XML layout params, so MATCH_PARENT is set
        // here in code.
        bindingView.getRoot().setLayoutParams(params);
        mMContainer = mBaseBinding.getRoot().findViewById(R.id.container);
        // The content is added before the overlay so that the overlay, as the later child, draws
        // on top of it.
        mMContainer.addView(bindingView.getRoot());
        mMContainer.addView(mBaseStatus.getRoot());

        super.setContentView(mBaseBinding.getRoot());
        // 加载动画
        mAnimationDrawable = (AnimationDrawable) mBaseStatus.imgProgress.getDrawable();
        if (!mAnimationDrawable.isRunning()) {
            mAnimationDrawable.start();
        }
        // This runs before init, so a setToolBar or setTitle call made inside init overrides these
        // defaults.
        setToolBar(R.color.colorPrimary);
        // 点击刷新
        mBaseStatus.llErrorRefresh.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                showLoading();
                onRefresh();
            }
        });
        mBaseStatus.llEmpty.setOnClickListener((view) -> {
            showLoading();
            onRefresh();
        });
        // The screen stays in loading until init or later code calls showContentView, showError or
        // showEmpty.
        showLoading();
        init();
    }

    /**
     * 初始化toolbar
     *
     * @param colorPrse 颜色
     */
    protected void setToolBar(int colorPrse) {
        StatusBarUtil.setColor(this, CommonUtils.getColor(colorPrse), 0);
        setSupportActionBar(mBaseBinding.toolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        mBaseBinding.toolBar.setNavigationOnClickListener((view) -> onBackPressed());

    }

    /**
     * Writes only to the toolbar. It needs setContentView to have run first, since mBaseBinding is
     * null before that call and after onDestroy.
     */
    @Override
    public void setTitle(CharSequence text) {
        mBaseBinding.toolBar.setTitle(text);
    }

    /********************************************* 控制四种状态 *****************************************************/
    /**
     * 显示加载
     */
    protected void showLoading() {
        // Leaves the content root's visibility unchanged, so after showError or showEmpty the
        // content stays hidden until showContentView runs.
        if (mBaseStatus != null) {
            if (mBaseStatus.llProgressBar.getVisibility() != View.VISIBLE) {
                // 进度条显示
                mBaseStatus.llProgressBar.setVisibility(View.VISIBLE);
                if (mBaseStatus.cardLoading.getVisibility() != View.VISIBLE) {
                    mBaseStatus.cardLoading.setVisibility(View.VISIBLE);
                }
            }
            // mAnimationDrawable is set in the same setContentView call as mBaseStatus and is
            // nulled along with it, so the outer null check covers this use.
            if (!mAnimationDrawable.isRunning()) {
                // 加载drawable动画
                mAnimationDrawable.start();
            }
            // 連接失敗布局隱藏
            if (mBaseStatus.llErrorRefresh.getVisibility() != View.GONE) {
                mBaseStatus.llErrorRefresh.setVisibility(View.GONE);
            }
            // 空布局隐藏
            if (mBaseStatus.llEmpty.getVisibility() != View.GONE) {
                mBaseStatus.llEmpty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示内容
     */
    protected void showContentView() {
        if (mBaseStatus != null) {
            // 失败布局隐藏
            if (mBaseStatus.llErrorRefresh.getVisibility() != View.GONE) {
                mBaseStatus.llErrorRefresh.setVisibility(View.GONE);
            }

            // A 500 ms alpha animation from 1 to 0 is attached to the progress bar just before it
            // is set GONE; showError and showEmpty repeat the same steps.
            if (mBaseStatus.llProgressBar.getVisibility() != View.GONE) {


                AlphaAnimation lAnimation = new AlphaAnimation(1, 0);
                lAnimation.setDuration(500);
                mBaseStatus.llProgressBar.setAnimation(lAnimation);


                // 进度条隐藏
                mBaseStatus.llProgressBar.setVisibility(View.GONE);

            }
            if (mAnimationDrawable != null && mAnimationDrawable.isRunning()) {
                // 停止drawable动画
                mAnimationDrawable.stop();
            }
            // Needed because showError and showEmpty set the content root to GONE.
            if (bindingView.getRoot().getVisibility() != View.VISIBLE) {
                bindingView.getRoot().setVisibility(View.VISIBLE);
            }
            // 空布局隐藏
            if (mBaseStatus.llEmpty.getVisibility() != View.GONE) {
                mBaseStatus.llEmpty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示连接失败布局
     */
    protected void showError() {
        if (mBaseStatus != null) {
            if (mBaseStatus.llProgressBar.getVisibility() != View.GONE) {


                AlphaAnimation lAnimation = new AlphaAnimation(1, 0);
                lAnimation.setDuration(500);
                mBaseStatus.llProgressBar.setAnimation(lAnimation);


                // 进度条隐藏
                mBaseStatus.llProgressBar.setVisibility(View.GONE);

            }
            if (mBaseStatus.llErrorRefresh.getVisibility() != View.VISIBLE) {
                mBaseStatus.llErrorRefresh.setVisibility(View.VISIBLE);
            }
            if (mAnimationDrawable.isRunning()) {
                // 停止drawable动画
                mAnimationDrawable.stop();
            }
            if (bindingView.getRoot().getVisibility() != View.GONE) {
                bindingView.getRoot().setVisibility(View.GONE);
            }
            // 空布局隐藏
            if (mBaseStatus.llEmpty.getVisibility() != View.GONE) {
                mBaseStatus.llEmpty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示空数据布局
     */
    protected void showEmpty() {
        if (mBaseStatus != null) {
            if (mBaseStatus.llProgressBar.getVisibility() != View.GONE) {


                AlphaAnimation lAnimation = new AlphaAnimation(1, 0);
                lAnimation.setDuration(500);
                mBaseStatus.llProgressBar.setAnimation(lAnimation);


                mBaseStatus.llProgressBar.setVisibility(View.GONE);
            }
            if (mBaseStatus.llErrorRefresh.getVisibility() != View.GONE) {
                mBaseStatus.llErrorRefresh.setVisibility(View.GONE);
            }
            if (mAnimationDrawable != null && mAnimationDrawable.isRunning()) {
                mAnimationDrawable.stop();
            }
            if (bindingView != null && bindingView.getRoot().getVisibility() != View.GONE) {
                bindingView.getRoot().setVisibility(View.GONE);
            }
            if (mBaseStatus != null && mBaseStatus.llEmpty.getVisibility() != View.VISIBLE) {
                mBaseStatus.llEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the content and the overlay from the container before the references are
        // dropped.
        if (mMContainer != null) {
            mMContainer.removeAllViews();
        }
        bindingView = null;
        mBaseBinding = null;
        mAnimationDrawable = null;
        mBaseStatus = null;
        super.onDestroy();
    }

    /**
     * Called once at the end of setContentView, after all bindings exist and loading is showing.
     */
    abstract protected void init();

    /**
     * Called after a tap on the error or empty view, with loading already shown; loading stays
     * until the subclass calls another show method.
     */
    abstract protected void onRefresh();

}
