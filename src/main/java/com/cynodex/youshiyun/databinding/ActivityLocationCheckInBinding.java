/*
 * Wraps the activity_location_check_in layout. mapBindings fills a 7-slot array from the inflated
 * tree, and the constructor casts each slot into a field for the MapView, two LinearLayout rows
 * and three TextViews. All static inflate and bind overloads reach the constructor, which tags the
 * root and queues a pass. With no variables, that pass only clears the dirty flag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.cynodex.youshiyun.R;

public class ActivityLocationCheckInBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 6; slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map, 1);
        sViewsWithIds.put(R.id.ll_re_loca, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_loca, 4);
        sViewsWithIds.put(R.id.ll_checking, 5);
        sViewsWithIds.put(R.id.tv_can_loca, 6);
    }
    /**
     * Bit 0 alone is used; the constructor overwrites the all-ones initial value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final LinearLayout llChecking;
    @NonNull
    public final LinearLayout llReLoca;
    @NonNull
    public final MapView map;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvCanLoca;
    @NonNull
    public final TextView tvLoca;
    @NonNull
    public final TextView tvTime;

    public ActivityLocationCheckInBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots are six ids plus the root; a mismatched view type at any slot fails its
        // cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llChecking = (LinearLayout) bindings[5];
        this.llReLoca = (LinearLayout) bindings[2];
        this.map = (MapView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout marker tag from the root after mapping.
        this.mboundView0.setTag(null);
        this.tvCanLoca = (TextView) bindings[6];
        this.tvLoca = (TextView) bindings[4];
        this.tvTime = (TextView) bindings[3];
        // Ties the root to this binding for DataBindingUtil lookups; the next line then queues the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag under the lock, and requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables, the argument is ignored and every id yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so nothing here can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock; no view is written, so a pass just resets
        // the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityLocationCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLocationCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLocationCheckInBinding)DataBindingUtil.inflate(inflater, R.layout.activity_location_check_in, root, attachToRoot, bindingComponent);
    }
    public static ActivityLocationCheckInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLocationCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then applies bind's tag check.
        return bind(inflater.inflate(R.layout.activity_location_check_in, null, false), bindingComponent);
    }
    public static ActivityLocationCheckInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLocationCheckInBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or one from another layout throws, naming the tag found.
        if (!"layout/activity_location_check_in_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLocationCheckInBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
