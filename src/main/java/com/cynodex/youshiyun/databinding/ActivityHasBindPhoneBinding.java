/*
 * Gives typed access to the Toolbar, TextView and Button of the activity_has_bind_phone layout.
 * Their ids map to slots 1 to 3 of the array that mapBindings fills from the root, and the
 * constructor casts each slot into a public field. The factories either inflate through
 * DataBindingUtil or check the root's tag before constructing. No values are bound, so the only
 * state is a dirty flag guarded by synchronized blocks.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;

/**
 * Typed view holder for the activity_has_bind_phone layout. No variables are bound.
 */
public class ActivityHasBindPhoneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnChange;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvHadbind;
    /**
     * -1 keeps hasPendingBindings true from construction onward until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_hadbind, 2);
        sViewsWithIds.put(R.id.btn_change, 3);
    }

    public ActivityHasBindPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the three mapped views plus the root in slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        this.btnChange = (Button) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once the views are mapped.
        this.mboundView0.setTag((Object) null);
        this.toolBar = (Toolbar) bindings[1];
        this.tvHadbind = (TextView) bindings[2];
        // Stores this binding on the root view so it can be looked up later through
        // DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only value written here; executeBindings resets it to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // Nonzero means a rebind is still owed.
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always reports success; no variable exists to receive the value.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags inside the lock keeps hasPendingBindings consistent with a
            // concurrent invalidateAll.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityHasBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHasBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated layout is added to root before the binding is
        // returned.
        return (ActivityHasBindPhoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_has_bind_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHasBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHasBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached from any parent, then verified by the tag check.
        return bind(inflater.inflate(R.layout.activity_has_bind_phone, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHasBindPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHasBindPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Construction is allowed only when the root carries this layout's tag string.
        if ("layout/activity_has_bind_phone_0".equals(view.getTag())) {
            return new ActivityHasBindPhoneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
