/*
 * Binds the layout_topmode_main_fg view tree and exposes eight children by id as final fields next
 * to a private RelativeLayout root. Among the children are a RoundAngleImageView, a ListView and a
 * NumberProgressBar. Factories inflate the layout or accept a view, then the constructor maps
 * every slot in one mapBindings call and queues a rebind through invalidateAll. mDirtyFlags is
 * shared by invalidateAll, hasPendingBindings and executeBindings, and each touches it only inside
 * a synchronized block. Because there are no variables or observed fields, a rebind only clears
 * the flags.
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.RoundAngleImageView;

public class LayoutTopmodeMainFgBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 8 hold the mapped ids. For example, npb_progress_pro is 7, so bindings[7] becomes
     * npbProgressPro.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivPicPro;
    @NonNull
    public final ImageView ivRightPnPro;
    @NonNull
    public final LinearLayout llOb;
    @NonNull
    public final ListView lvRg;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * A value of -1, with all bits set, marks the binding dirty from the moment the object is
     * created.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final NumberProgressBar npbProgressPro;
    @NonNull
    public final RoundAngleImageView ralvBg;
    @NonNull
    public final RelativeLayout rlRg;
    @NonNull
    public final TextView tvPnPro;

    static {
        sViewsWithIds.put(R.id.ralv_bg, 1);
        sViewsWithIds.put(R.id.rl_rg, 2);
        sViewsWithIds.put(R.id.lv_rg, 3);
        sViewsWithIds.put(R.id.ll_ob, 4);
        sViewsWithIds.put(R.id.iv_pic_pro, 5);
        sViewsWithIds.put(R.id.tv_pn_pro, 6);
        sViewsWithIds.put(R.id.npb_progress_pro, 7);
        sViewsWithIds.put(R.id.iv_right_pn_pro, 8);
    }

    public LayoutTopmodeMainFgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots cover the root at 0 and the eight mapped ids. The casts below must match each
        // view's real class, or a ClassCastException is thrown.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivPicPro = (ImageView) bindings[5];
        this.ivRightPnPro = (ImageView) bindings[8];
        this.llOb = (LinearLayout) bindings[4];
        this.lvRg = (ListView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Dropping the marker tag after mapping makes the static bind reject this view if it is
        // passed in again.
        this.mboundView0.setTag(null);
        this.npbProgressPro = (NumberProgressBar) bindings[7];
        this.ralvBg = (RoundAngleImageView) bindings[1];
        this.rlRg = (RelativeLayout) bindings[2];
        this.tvPnPro = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Narrows the flags to 1, and requestRebind then arranges for executeBindings to run.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z;
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
            return z;
        }
    }

    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as handled, though nothing is kept.
        return true;
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset to 0 under the lock, so hasPendingBindings turns false once this pass has run.
            long mDirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static LayoutTopmodeMainFgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutTopmodeMainFgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil.inflate, which attaches the view to root when attachToRoot
        // is true. The two-argument inflate pair builds the view detached instead.
        return (LayoutTopmodeMainFgBinding) DataBindingUtil.inflate(inflater, R.layout.layout_topmode_main_fg, root, attachToRoot, bindingComponent);
    }

    public static LayoutTopmodeMainFgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutTopmodeMainFgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_topmode_main_fg, null, false), bindingComponent);
    }

    public static LayoutTopmodeMainFgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutTopmodeMainFgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker is bound. Otherwise a RuntimeException
        // reports the tag that was found.
        if ("layout/layout_topmode_main_fg_0".equals(view.getTag())) {
            return new LayoutTopmodeMainFgBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
