/*
 * Gives code typed access to the fragment_pro_ac_res_layout tree. The root LinearLayout is taken
 * by its layout tag, while a SmartTabLayout and a ViewPager are found by id and exposed as stab
 * and vp. The constructor does all the mapping once, and the inflate and bind methods exist only
 * to hand it a root view. No expression is bound, so the dirty flag only reports a pending pass,
 * and executeBindings clears it without touching any view.
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cynodex.youshiyun.R;
import com.het.smarttab.SmartTabLayout;

/**
 * Binding for fragment_pro_ac_res_layout: the tab strip over the pager of resource, topic
 * and comment pages. No variables are bound.
 */
public class FragmentProAcResLayoutBinding extends ViewDataBinding {
    /**
     * No nested layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table that mapBindings uses to place stab and vp.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Kept only so its layout tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SmartTabLayout stab;
    @NonNull
    public final ViewPager vp;
    /**
     * -1 keeps hasPendingBindings true from construction onward until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the root; the ids take slots 1 to 2, so mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.stab, 1);
        sViewsWithIds.put(R.id.vp, 2);
    }

    /**
     * All fields are final, so one binding always refers to the views of one inflated tree.
     */
    public FragmentProAcResLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The view in each slot is cast to the type expected there, so a layout change that swaps
        // a view type makes this throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag has been read; clearing it leaves the root's tag free for other use.
        this.mboundView0.setTag(null);
        // Public, so callers attach the pager and fill the tabs themselves; this binding never
        // configures them.
        this.stab = (SmartTabLayout) bindings[1];
        this.vp = (ViewPager) bindings[2];
        // Ties the binding to the root for later lookup from the view.
        setRootTag(root);
        // Starts the binding with a pending pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the one bit in use.
            mDirtyFlags = 0x1L;
        }
        // Only asks for a pass; executeBindings runs later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means invalidateAll ran and no pass has cleared it yet.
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
        // True is returned for every id, though nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared together under the lock, so a concurrent invalidateAll is never
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentProAcResLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProAcResLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates both inflation and binding to DataBindingUtil.
        return DataBindingUtil.<FragmentProAcResLayoutBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.fragment_pro_ac_res_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentProAcResLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProAcResLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and passed through the tag check in bind.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.fragment_pro_ac_res_layout, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentProAcResLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProAcResLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_pro_ac_res_layout carries this tag; any other tag, or none, throws.
        if (!"layout/fragment_pro_ac_res_layout_0".equals(view.getTag())) {
            // Thrown when the view did not come from this layout.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A new binding is built on every call.
        return new FragmentProAcResLayoutBinding(bindingComponent, view);
    }
}
