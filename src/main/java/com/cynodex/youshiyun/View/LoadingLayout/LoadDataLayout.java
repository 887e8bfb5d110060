/*
 * Switches a FrameLayout between its content and four overlay pages. setStatus shows the content
 * only for SUCCESS, and builds each overlay the first time its status is asked for, adding it over
 * the content; later calls only toggle visibility. Every overlay reads the one static Builder when
 * it is built, so all instances share the look. The reload button on the empty, error and
 * no-network pages passes its page's status to the OnReloadListener.
 */
package com.cynodex.youshiyun.View.LoadingLayout;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cynodex.youshiyun.R;

/**
 * 加载状态布局: wraps one content view (its first child) and shows, instead of it, a loading,
 * empty, error or no-network view as setStatus asks. The look of those views is set once for the
 * whole app through getBuilder() (see AppApplication). The empty, error and no-network views have
 * a reload button that calls the OnReloadListener.
 */
public class LoadDataLayout extends FrameLayout {
    /**
     * Status codes for setStatus; any other value hides both the content and every overlay.
     */
    public static final int LOADING = 10;
    public static final int SUCCESS = 11;
    public static final int EMPTY = 12;
    public static final int ERROR = 13;
    public static final int NO_NETWORK = 14;

    /**
     * One instance shared by every LoadDataLayout in the process. An overlay that has already been
     * built keeps the values it was built with.
     */
    private static final Builder sBuilder = new Builder();

    /**
     * Only a child present after inflation becomes the content. With none, SUCCESS just hides the
     * overlays.
     */
    private View mContentView;
    /**
     * Each overlay stays null until its status is first set, and is then kept for the life of the
     * layout.
     */
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;
    private View mNoNetworkView;
    /**
     * Read when the button is clicked rather than when the page is built, so setting it after the
     * page exists still takes effect.
     */
    private OnReloadListener mOnReloadListener;

    public LoadDataLayout(Context context) {
        super(context);
    }

    public LoadDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadDataLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 全局样式设置
     */
    public static Builder getBuilder() {
        return sBuilder;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // Taken before any overlay is added, so the overlays, which are added later, never
            // become the content.
            mContentView = getChildAt(0);
        }
    }

    public void setOnReloadListener(OnReloadListener onReloadListener) {
        mOnReloadListener = onReloadListener;
    }

    /**
     * 切换状态: LOADING, SUCCESS (the content), EMPTY, ERROR or NO_NETWORK.
     */
    public void setStatus(int status) {
        // Null for a layout that had no children after inflation or was built in code.
        if (mContentView != null) {
            mContentView.setVisibility(status == SUCCESS ? VISIBLE : GONE);
        }
        // Shows the overlay for this status, if it exists, and hides every other existing overlay.
        // An overlay built below starts visible, so it needs no call here.
        showOnly(status == LOADING, mLoadingView);
        showOnly(status == EMPTY, mEmptyView);
        showOnly(status == ERROR, mErrorView);
        showOnly(status == NO_NETWORK, mNoNetworkView);
        switch (status) {
            case LOADING:
                if (mLoadingView == null) {
                    mLoadingView = createLoadingView();
                    // addView puts the overlay after the content, so it is drawn on top in the
                    // FrameLayout.
                    addView(mLoadingView);
                }
                break;
            case EMPTY:
                if (mEmptyView == null) {
                    // The status is passed in so the reload callback can tell which page was
                    // clicked.
                    mEmptyView = createTipView(sBuilder.emptyImgId, sBuilder.emptyImageVisible, sBuilder.emptyText, EMPTY);
                    addView(mEmptyView);
                }
                break;
            case ERROR:
                if (mErrorView == null) {
                    mErrorView = createTipView(sBuilder.errorImgId, sBuilder.errorImageVisible, sBuilder.errorText, ERROR);
                    addView(mErrorView);
                }
                break;
            case NO_NETWORK:
                if (mNoNetworkView == null) {
                    mNoNetworkView = createTipView(sBuilder.noNetWorkImgId, sBuilder.noNetWorkImageVisible, sBuilder.noNetWorkText, NO_NETWORK);
                    addView(mNoNetworkView);
                }
                break;
            default:
                break;
        }
    }

    private void showOnly(boolean show, View view) {
        if (view != null) {
            view.setVisibility(show ? VISIBLE : GONE);
        }
    }

    private View createLoadingView() {
        View lView;
        // A custom loading layout is inflated with this layout as parent but not attached, so its
        // root keeps the layout params from its XML for the addView in setStatus.
        if (sBuilder.loadingViewLayoutId != 0) {
            lView = LayoutInflater.from(getContext()).inflate(sBuilder.loadingViewLayoutId, this, false);
        } else {
            LinearLayout lLayout = newCenterColumn();
            lLayout.addView(new ProgressBar(getContext()));
            TextView lText = new TextView(getContext());
            lText.setId(R.id.tv_loading_text);
            lLayout.addView(lText);
            lView = lLayout;
        }
        // The text settings apply to any loading view that has a TextView with the id
        // tv_loading_text. A custom layout without one is used as it is.
        TextView lText = (TextView) lView.findViewById(R.id.tv_loading_text);
        if (lText != null) {
            lText.setText(sBuilder.loadingText);
            lText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sBuilder.loadingTextSize);
            // A colour of 0 is skipped, which leaves the TextView's default colour.
            if (sBuilder.loadingTextColor != 0) {
                lText.setTextColor(ContextCompat.getColor(getContext(), sBuilder.loadingTextColor));
            }
        }
        setPageBackground(lView);
        return lView;
    }

    private View createTipView(int imgId, boolean imageVisible, String text, final int status) {
        LinearLayout lLayout = newCenterColumn();
        // The image appears, 100 dp square, only when a resource id is set and the flag allows it.
        if (imgId != 0 && imageVisible) {
            ImageView lImage = new ImageView(getContext());
            lImage.setImageResource(imgId);
            lLayout.addView(lImage, new LinearLayout.LayoutParams(dp2px(100), dp2px(100)));
        }
        TextView lTip = new TextView(getContext());
        lTip.setText(text);
        lTip.setGravity(Gravity.CENTER);
        lTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, sBuilder.allTipTextSize);
        if (sBuilder.allTipTextColor != 0) {
            lTip.setTextColor(ContextCompat.getColor(getContext(), sBuilder.allTipTextColor));
        }
        LinearLayout.LayoutParams lTipParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lTipParams.topMargin = dp2px(10);
        lLayout.addView(lTip, lTipParams);

        // With the flag off the page has no button, so the listener is never called from this
        // page.
        if (sBuilder.reloadBtnVisible) {
            final TextView lReload = new TextView(getContext());
            lReload.setText(sBuilder.reloadBtnText);
            lReload.setGravity(Gravity.CENTER);
            lReload.setTextSize(TypedValue.COMPLEX_UNIT_SP, sBuilder.reloadBtnTextSize);
            if (sBuilder.reloadBtnTextColor != 0) {
                lReload.setTextColor(ContextCompat.getColor(getContext(), sBuilder.reloadBtnTextColor));
            }
            if (sBuilder.reloadBtnBackgroundResource != 0) {
                lReload.setBackgroundResource(sBuilder.reloadBtnBackgroundResource);
            }
            lReload.setPadding(dp2px(20), dp2px(6), dp2px(20), dp2px(6));
            lReload.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click does nothing while no listener is set.
                    if (mOnReloadListener != null) {
                        mOnReloadListener.onReload(v, status);
                    }
                }
            });
            LinearLayout.LayoutParams lBtnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lBtnParams.topMargin = dp2px(15);
            lLayout.addView(lReload, lBtnParams);
            // The button is a direct child of lLayout, so its hit rect is in lLayout's
            // coordinates, as TouchDelegate needs.
            expandClickArea(lLayout, lReload);
        }
        setPageBackground(lLayout);
        return lLayout;
    }

    /**
     * 重新加载按钮点击区域外扩 reloadClickArea dp on every side.
     */
    private void expandClickArea(final View parent, final View button) {
        if (sBuilder.reloadClickArea <= 0) {
            return;
        }
        // Posted so the rect is read after the column has been laid out. Before layout, a new
        // view's bounds are all zero, so getHitRect would give an empty rect.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect lRect = new Rect();
                button.getHitRect(lRect);
                int lExtra = dp2px(sBuilder.reloadClickArea);
                // Negative insets grow the rect. An area of 10 dp at density 2 adds 20 px on every
                // side, so a 100 x 40 px button answers touches across 140 x 80 px.
                lRect.inset(-lExtra, -lExtra);
                // A view holds only one TouchDelegate, and this button is the only one in the
                // column that is extended.
                parent.setTouchDelegate(new TouchDelegate(lRect, button));
            }
        });
    }

    private LinearLayout newCenterColumn() {
        LinearLayout lLayout = new LinearLayout(getContext());
        lLayout.setOrientation(LinearLayout.VERTICAL);
        lLayout.setGravity(Gravity.CENTER);
        // Fills the whole frame with its children centred, so the overlay covers the area where
        // the content was.
        lLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return lLayout;
    }

    private void setPageBackground(View view) {
        // A colour of 0 leaves the page without a background of its own.
        if (sBuilder.allPageBackgroundColor != 0) {
            view.setBackgroundColor(ContextCompat.getColor(getContext(), sBuilder.allPageBackgroundColor));
        }
    }

    private int dp2px(float dp) {
        // Rounds to the nearest pixel: 100 dp at density 1.5 gives 150.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnReloadListener {
        /**
         * status is the code of the page whose button was clicked: EMPTY, ERROR or NO_NETWORK.
         */
        void onReload(View v, int status);
    }

    /**
     * 全局配置. Colours and images are resource ids; sizes are in sp, the click area in dp.
     * Layouts made after a change use the new values.
     */
    public static class Builder {
        /**
         * All texts default to empty strings, so a page shows no text until its text is set.
         */
        private String loadingText = "";
        private int loadingTextSize = 14;
        private int loadingTextColor;
        /**
         * 0 selects the built-in column with a ProgressBar and a line of text; any other value is
         * the layout to inflate.
         */
        private int loadingViewLayoutId;
        private int emptyImgId;
        private int errorImgId;
        private int noNetWorkImgId;
        /**
         * Each of these flags matters only when the matching image id is non-zero.
         */
        private boolean emptyImageVisible = true;
        private boolean errorImageVisible = true;
        private boolean noNetWorkImageVisible = true;
        private String emptyText = "";
        private String errorText = "";
        private String noNetWorkText = "";
        private int allTipTextSize = 14;
        /**
         * 0 keeps the TextView's default colour, and the same holds for the other colour fields.
         */
        private int allTipTextColor;
        private int allPageBackgroundColor;
        private String reloadBtnText = "";
        private int reloadBtnTextSize = 14;
        private int reloadBtnTextColor;
        private int reloadBtnBackgroundResource;
        private boolean reloadBtnVisible = true;
        /**
         * 0 or less leaves the reload button's touch area unchanged.
         */
        private int reloadClickArea;

        public Builder setLoadingText(String loadingText) {
            this.loadingText = loadingText;
            return this;
        }

        public Builder setLoadingTextSize(int loadingTextSize) {
            this.loadingTextSize = loadingTextSize;
            return this;
        }

        public Builder setLoadingTextColor(int loadingTextColor) {
            this.loadingTextColor = loadingTextColor;
            return this;
        }

        public Builder setLoadingViewLayoutId(int loadingViewLayoutId) {
            this.loadingViewLayoutId = loadingViewLayoutId;
            return this;
        }

        public Builder setEmptyImgId(int emptyImgId) {
            this.emptyImgId = emptyImgId;
            return this;
        }

        public Builder setErrorImgId(int errorImgId) {
            this.errorImgId = errorImgId;
            return this;
        }

        public Builder setNoNetWorkImgId(int noNetWorkImgId) {
            this.noNetWorkImgId = noNetWorkImgId;
            return this;
        }

        public Builder setEmptyImageVisible(boolean emptyImageVisible) {
            this.emptyImageVisible = emptyImageVisible;
            return this;
        }

        public Builder setErrorImageVisible(boolean errorImageVisible) {
            this.errorImageVisible = errorImageVisible;
            return this;
        }

        public Builder setNoNetWorkImageVisible(boolean noNetWorkImageVisible) {
            this.noNetWorkImageVisible = noNetWorkImageVisible;
            return this;
        }

        public Builder setEmptyText(String emptyText) {
            this.emptyText = emptyText;
            return this;
        }

        public Builder setErrorText(String errorText) {
            this.errorText = errorText;
            return this;
        }

        public Builder setNoNetWorkText(String noNetWorkText) {
            this.noNetWorkText = noNetWorkText;
            return this;
        }

        public Builder setAllTipTextSize(int allTipTextSize) {
            this.allTipTextSize = allTipTextSize;
            return this;
        }

        public Builder setAllTipTextColor(int allTipTextColor) {
            this.allTipTextColor = allTipTextColor;
            return this;
        }

        public Builder setAllPageBackgroundColor(int allPageBackgroundColor) {
            this.allPageBackgroundColor = allPageBackgroundColor;
            return this;
        }

        public Builder setReloadBtnText(String reloadBtnText) {
            this.reloadBtnText = reloadBtnText;
            return this;
        }

        public Builder setReloadBtnTextSize(int reloadBtnTextSize) {
            this.reloadBtnTextSize = reloadBtnTextSize;
            return this;
        }

        public Builder setReloadBtnTextColor(int reloadBtnTextColor) {
            this.reloadBtnTextColor = reloadBtnTextColor;
            return this;
        }

        public Builder setReloadBtnBackgroundResource(int reloadBtnBackgroundResource) {
            this.reloadBtnBackgroundResource = reloadBtnBackgroundResource;
            return this;
        }

        public Builder setReloadBtnVisible(boolean reloadBtnVisible) {
            this.reloadBtnVisible = reloadBtnVisible;
            return this;
        }

        public Builder setReloadClickArea(int reloadClickArea) {
            this.reloadClickArea = reloadClickArea;
            return this;
        }
    }
}
