/*
 * Wraps an inflated layout_card_rouls card view and exposes its seven id-bearing children as final
 * fields, so callers do not have to look them up again. Every static factory either inflates the
 * layout or takes an existing view, and all of them end in the constructor. The constructor maps
 * the view tree once through sViewsWithIds and then marks the binding dirty. mDirtyFlags is the
 * only state that changes: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reads it, each under the instance lock. No variables or observed fields feed the views, so a
 * rebind changes nothing on screen.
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

public class LayoutCardRoulsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child resource id to its slot in the array that mapBindings returns. Slot 0 is
     * read as the root, so the seven entries use slots 1 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1, which sets every bit, so hasPendingBindings is true even before the
     * constructor's invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView tvChangeRuls;
    @NonNull
    public final TextView tvClassmater;
    @NonNull
    public final TextView tvGroupCount;
    @NonNull
    public final TextView tvGroupName;
    @NonNull
    public final TextView tvSignCount;
    @NonNull
    public final TextView tvSignWay;

    static {
        sViewsWithIds.put(R.id.tv_group_name, 1);
        sViewsWithIds.put(R.id.iv_delete, 2);
        sViewsWithIds.put(R.id.tv_group_count, 3);
        sViewsWithIds.put(R.id.tv_classmater, 4);
        sViewsWithIds.put(R.id.tv_sign_way, 5);
        sViewsWithIds.put(R.id.tv_sign_count, 6);
        sViewsWithIds.put(R.id.tv_change_ruls, 7);
    }

    public LayoutCardRoulsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 8 is the root plus the seven mapped ids. For example, tv_group_name is
        // registered as 1, comes back in bindings[1] and is cast to TextView below.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivDelete = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's string tag means a later bind() on this same view fails the tag
        // check and throws.
        this.mboundView0.setTag(null);
        this.tvChangeRuls = (TextView) bindings[7];
        this.tvClassmater = (TextView) bindings[4];
        this.tvGroupCount = (TextView) bindings[3];
        this.tvGroupName = (TextView) bindings[1];
        this.tvSignCount = (TextView) bindings[6];
        this.tvSignWay = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Reports every variable id as accepted without storing anything, since this binding keeps
        // no variable fields.
        return true;
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long mDirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static LayoutCardRoulsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCardRoulsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutCardRoulsBinding) DataBindingUtil.inflate(inflater, R.layout.layout_card_rouls, root, attachToRoot, bindingComponent);
    }

    public static LayoutCardRoulsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCardRoulsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_card_rouls, null, false), bindingComponent);
    }

    public static LayoutCardRoulsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCardRoulsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly this layout's marker string is accepted. Any other
        // view, including one already bound whose tag was cleared to null, raises a
        // RuntimeException.
        if ("layout/layout_card_rouls_0".equals(view.getTag())) {
            return new LayoutCardRoulsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
