/*
 * Gives typed access to the ImageView and ViewPager of the activity_gallary layout. The static
 * table assigns their ids to slots 1 and 2, and the constructor pulls them out of the array that
 * mapBindings fills from the root. The inflate and bind factories lead to that constructor or to
 * DataBindingUtil. The dirty flags only track a pending rebind, since no values are bound.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cynodex.youshiyun.R;

/**
 * Typed view holder for the activity_gallary layout. No variables are bound.
 */
public class ActivityGallaryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ViewPager vpPic;
    /**
     * -1 keeps hasPendingBindings true from construction onward until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.vp_pic, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
    }

    public ActivityGallaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two mapped views, whose highest index is 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes from the root view the layout tag that bind checked.
        this.mboundView0.setTag((Object) null);
        this.vpPic = (ViewPager) bindings[1];
        setRootTag(root);
        // Leaves the flag nonzero and schedules a rebind, so a new binding starts out pending.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // Read under the same lock that executeBindings clears it under.
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and value and returns true without storing anything.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (0 in the super call), so this returns false.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Only zeroing the flags is needed, since the layout binds no expressions.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityGallaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGallaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding class mapped to
        // R.layout.activity_gallary.
        return (ActivityGallaryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_gallary, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGallaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGallaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent view and passes the result through the tag check.
        return bind(inflater.inflate(R.layout.activity_gallary, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGallaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGallaryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with no tag, fails this check.
        if ("layout/activity_gallary_0".equals(view.getTag())) {
            return new ActivityGallaryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
