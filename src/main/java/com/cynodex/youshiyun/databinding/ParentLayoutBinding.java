/*
 * Gives typed, final references to the views of the parent_layout layout: two plain spacer Views,
 * a count TextView and two ImageViews under a LinearLayout root. A static table assigns five view
 * ids to slots 1 through 5; the constructor has mapBindings fill a 6-entry array and casts each
 * entry into a field. Factories reach the constructor through DataBindingUtil or through bind
 * after a root tag check. No variables exist, so the dirty flag only tracks one pending rebind.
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
import android.widget.TextView;

import com.cynodex.youshiyun.R;

public class ParentLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Index 0 is the root, so the five ids take 1 to 5 and the constructor asks for 6 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.v_top, 1);
        sViewsWithIds.put(R.id.tv_parent_count, 2);
        sViewsWithIds.put(R.id.iv_parent_right, 3);
        sViewsWithIds.put(R.id.tv_parent_title, 4);
        sViewsWithIds.put(R.id.v_botton, 5);
    }

    @NonNull
    public final ImageView ivParentRight;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvParentCount;
    @NonNull
    public final ImageView tvParentTitle;
    /**
     * Cast to plain View, so any widget type under id v_botton is accepted.
     */
    @NonNull
    public final View vBotton;
    @NonNull
    public final View vTop;

    public ParentLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots follow the table, e.g. id iv_parent_right maps to 3, so bindings[3] becomes
        // ivParentRight.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivParentRight = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root after mapping; setRootTag then stores this binding on
        // it.
        this.mboundView0.setTag(null);
        this.tvParentCount = (TextView) bindings[2];
        this.tvParentTitle = (ImageView) bindings[4];
        this.vBotton = (View) bindings[5];
        this.vTop = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets one dirty bit under the lock and requests a rebind; hasPendingBindings reports true
     * until executeBindings clears it.
     */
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

    /**
     * Nothing is stored here and every id yields true, since the layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flags to zero under the lock; no view updates follow.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ParentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ParentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ParentLayoutBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.parent_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ParentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates unattached with no parent, then binds through bind so the tag check applies.
     */
    @NonNull
    public static ParentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.parent_layout, null, false), bindingComponent);
    }

    @NonNull
    public static ParentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException for a view whose tag is missing or belongs to another layout.
     */
    @NonNull
    public static ParentLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/parent_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ParentLayoutBinding(bindingComponent, view);
    }
}
