/*
 * Binds the activity_sign_rouls_setting layout, whose only tracked view is the root LinearLayout,
 * so the binding has no public view fields. The constructor maps a one-slot array, takes the root
 * from slot 0, tags it with this binding and schedules a rebind. That pass only clears the dirty
 * flag, since nothing is bound. Instances come from the inflate overloads or from bind, which
 * checks the root's layout tag first.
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

/**
 * Typed view holder for the activity_sign_rouls_setting layout. No variables are bound.
 */
public class ActivitySignRoulsSettingBinding extends ViewDataBinding {
    /**
     * No included layouts, so there are no include slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Stays empty: no view in this layout is given a slot of its own.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The root LinearLayout from slot 0, kept private.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 keeps hasPendingBindings true from construction onward until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    public ActivitySignRoulsSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Registers zero observable fields.
        super(bindingComponent, root, 0);
        // One slot, index 0, for the root; the empty id table adds no more.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's marker tag makes a second bind on this same view fail the tag check.
        this.mboundView0.setTag((Object) null);
        // Attaches this binding to the root view so it can be looked up from there.
        setRootTag(root);
        // Sets the flag and schedules the first rebind pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Guarded by the binding's monitor, like every other read and write of the flag.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports true until executeBindings has zeroed the flag.
     */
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

    /**
     * Any id and value are accepted, ignored and answered with true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Never asks for a rebind, since no fields are observed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only clears the flag; there are no views to update.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySignRoulsSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignRoulsSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding DataBindingUtil builds for this layout id, cast to this class.
        return (ActivitySignRoulsSettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_sign_rouls_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySignRoulsSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignRoulsSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the inflated root gets no parent layout params before bind checks
        // it.
        return bind(inflater.inflate(R.layout.activity_sign_rouls_setting, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySignRoulsSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignRoulsSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The marker tag must be present; otherwise the RuntimeException below is thrown with the
        // found tag.
        if ("layout/activity_sign_rouls_setting_0".equals(view.getTag())) {
            return new ActivitySignRoulsSettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
