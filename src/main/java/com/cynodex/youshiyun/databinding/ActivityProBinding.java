/*
 * Wraps the activity_pro_ layout, whose LinearLayout root holds a SwipeLoadDataLayout reached
 * through the loadingLayot field; nothing is bound from data. The static table gives that view
 * slot 1, mapBindings collects the root and it, and the constructor casts them, attaches the
 * binding to the root and calls invalidateAll. Later, executeBindings clears the one dirty flag,
 * which is all a pass does here.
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

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.LoadingLayout.SwipeLoadDataLayout;

/**
 * Typed view holder for the activity_pro_ layout. No variables are bound.
 */
public class ActivityProBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final SwipeLoadDataLayout loadingLayot;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 keeps hasPendingBindings true from construction onward until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        // The one id-bearing child takes slot 1; with the root at 0, two slots are mapped.
        sViewsWithIds.put(R.id.loading_layot, 1);
    }

    public ActivityProBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // The cast requires the view with id loading_layot to be a SwipeLoadDataLayout or a
        // subclass of it.
        this.loadingLayot = (SwipeLoadDataLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With its tag cleared the root no longer matches the string bind checks, so it cannot be
        // bound twice through bind.
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The flag is 1 after every invalidation; hasPendingBindings then reports true until
            // executeBindings zeroes it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every id although the layout defines no variables to set.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change can mark anything dirty.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityProBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pro_, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityProBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Skips DataBindingUtil and passes the freshly inflated root to bind with the given
        // component.
        return bind(inflater.inflate(R.layout.activity_pro_, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityProBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag is layout/ plus the layout name activity_pro_ plus _0, hence the double
        // underscore.
        if ("layout/activity_pro__0".equals(view.getTag())) {
            return new ActivityProBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
