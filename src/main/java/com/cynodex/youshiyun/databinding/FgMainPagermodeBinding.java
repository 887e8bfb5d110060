/*
 * Gives typed access to the views of the fg_main_pagermode layout, so callers reach them without
 * looking views up by id. The static inflate and bind factories all end in the constructor. Before
 * that, bind checks the root's layout tag. The constructor walks the view tree once into an array
 * whose slots are fixed by sViewsWithIds, then casts each slot into a field. The layout has no
 * variables or observed fields, so the dirty-flag cycle of invalidateAll, hasPendingBindings and
 * executeBindings only sets and clears one bit and never writes to a view.
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FgMainPagermodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is kept for the root view, and each id here names the slot its view takes in the
        // bindings array. These numbers must match the casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_nodata, 1);
        sViewsWithIds.put(R.id.no_data_message, 2);
        sViewsWithIds.put(R.id.tv_add_project, 3);
        sViewsWithIds.put(R.id.srfresh, 4);
        sViewsWithIds.put(R.id.re_fg_main_pagermode, 5);
    }

    @NonNull
    public final LinearLayout llNodata;
    @NonNull
    public final TextView noDataMessage;
    @NonNull
    public final RecyclerView reFgMainPagermode;
    @NonNull
    public final SmartRefreshLayout srfresh;
    @NonNull
    public final TextView tvAddProject;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit, so a new instance reports pending bindings until executeBindings clears
     * them.
     */
    private long mDirtyFlags = -1L;

    public FgMainPagermodeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 is the number of observable fields this binding listens to.
        super(bindingComponent, root, 0);
        // 6 is the array size: the root at slot 0 plus the five ids at slots 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llNodata = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag held the layout marker that bind() checked. It is cleared here, and
        // setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.noDataMessage = (TextView) bindings[2];
        this.reFgMainPagermode = (RecyclerView) bindings[5];
        this.srfresh = (SmartRefreshLayout) bindings[4];
        this.tvAddProject = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the one bit this layout uses as dirty. requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, for example right after construction, and false
            // once executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so nothing is stored for any id.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no local field id can match and no change marks
        // this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so an invalidateAll running at the
            // same time is not lost. No view is written because the layout has no expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FgMainPagermodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FgMainPagermodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only if attachToRoot is set,
        // and returns this binding type for it.
        return (FgMainPagermodeBinding) android.databinding.DataBindingUtil.<FgMainPagermodeBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.fg_main_pagermode, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FgMainPagermodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FgMainPagermodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then validates and
        // binds the detached root.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.fg_main_pagermode, null, false), bindingComponent);
    }

    @NonNull
    public static FgMainPagermodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FgMainPagermodeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, means the view is not the root of this layout, and the
        // method throws instead of casting the wrong views.
        if (!"layout/fg_main_pagermode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FgMainPagermodeBinding(bindingComponent, view);
    }
}
