/*
 * Exposes the refresh layout and the list inside an inflated rv_list_layout. The static methods
 * inflate or validate the tagged root, and the constructor makes one mapBindings pass that puts
 * each view at the index the static id map assigns. The runtime's rebind cycle runs on
 * mDirtyFlags, which a pass only resets since nothing is bound.
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cynodex.youshiyun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for rv_list_layout: a list inside a refresh layout. No variables are bound.
 */
public class RvListLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final SmartRefreshLayout srefresh;
    /**
     * -1 keeps hasPendingBindings true from construction onward until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the root; the ids take slots 1 to 2, so mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.srefresh, 1);
        // These indices are the contract with the constructor: rv is read from index 2 because
        // R.id.rv is given slot 2 here.
        sViewsWithIds.put(R.id.rv, 2);
    }

    public RvListLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: root at 0, srefresh at 1, rv at 2; an id not found in the tree leaves its
        // slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag has been read; clearing it leaves the root's tag free for other use.
        this.mboundView0.setTag(null);
        // Swapping the put calls above without swapping these indices would cast the refresh
        // layout to RecyclerView and throw ClassCastException.
        this.rv = (RecyclerView) bindings[2];
        this.srefresh = (SmartRefreshLayout) bindings[1];
        // Records the binding on root so DataBindingUtil.getBinding can hand it back.
        setRootTag(root);
        // Schedules the first pass instead of running it during construction.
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
        // The layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so there is no change here to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and reset share the lock with invalidateAll, so a racing invalidation is
            // either cleared here or leaves the flag set with a new pass queued.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RvListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and binds in one call; with attachToRoot true and a root given,
        // the tree is added to root.
        return DataBindingUtil.<RvListLayoutBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.rv_list_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RvListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the view stays detached and the root's layout parameters are not
        // built from a container; bind then checks the tag.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.rv_list_layout, null, false), bindingComponent);
    }

    @NonNull
    public static RvListLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvListLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from rv_list_layout carries this tag; any other tag, or none, throws.
        if (!"layout/rv_list_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RvListLayoutBinding(bindingComponent, view);
    }
}
