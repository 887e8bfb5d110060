/*
 * Binds the activity_check_in layout to typed fields for its toolbar, title text, an ImageView, a
 * NoScrollViewPager and a BottomNavigationViewEx bar. Every inflate and bind overload ends in the
 * constructor, which lets mapBindings place views in six slots and casts each one to its field.
 * The remaining overrides carry no expressions and only set, report or clear the dirty flags.
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.NoScrollViewPager;

public class ActivityCheckInBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings looks only at views declared in this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Shared id-to-slot table used by every instance and filled by the static block before the
     * first construction.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final BottomNavigationViewEx bneOptionMian;
    @NonNull
    public final ImageView ivExpert;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final NoScrollViewPager vpMain;
    /**
     * A value of -1 means every bit is set, so there is pending work before the constructor runs;
     * it is guarded by this object's monitor.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_expert, 3);
        sViewsWithIds.put(R.id.vp_main, 4);
        sViewsWithIds.put(R.id.bne_option_mian, 5);
    }

    public ActivityCheckInBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The five ids use slots 1 to 5 and the root uses slot 0, so the count is 6; for example,
        // R.id.vp_main maps to 4 and becomes vpMain.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // The cast requires the view at bne_option_mian to be a BottomNavigationViewEx, otherwise
        // construction fails with ClassCastException.
        this.bneOptionMian = (BottomNavigationViewEx) bindings[5];
        this.ivExpert = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the marker tag that bind verified on the root.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.vpMain = (NoScrollViewPager) bindings[4];
        setRootTag(root);
        // Sets the flags to 1 so the first executeBindings call has work to clear.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are kept, yet every id is reported as accepted.
        boolean variableSet = true;

        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags atomically, so hasPendingBindings returns false until
        // invalidateAll runs again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    @NonNull
    public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates under root and attaches when asked.
        return DataBindingUtil.<ActivityCheckInBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.activity_check_in, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A parentless inflate that still goes through the tag check in bind.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.activity_check_in, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCheckInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCheckInBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not "layout/activity_check_in_0", including a view with
        // no tag.
        if (!"layout/activity_check_in_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCheckInBinding(bindingComponent, view);
    }
}
