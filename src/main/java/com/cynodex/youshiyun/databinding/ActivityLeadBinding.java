/*
 * Gives typed access to the ViewPager, the TextView held in ivInto, the LinearLayout pointGroup
 * and the ImageView whitePoint of the activity_lead layout. mapBindings fills a five-slot array
 * from the root using the id table below, and the constructor casts each slot into its field. The
 * inflate and bind factories all end in DataBindingUtil or the tag-checked bind. No values are
 * bound; a synchronized dirty flag only tracks a pending rebind.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;

/**
 * Typed view holder for the activity_lead layout. No variables are bound.
 */
public class ActivityLeadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps vp_lead, iv_into, point_group and white_point to slots 1 through 4, in that order.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView ivInto;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout pointGroup;
    @NonNull
    public final ViewPager vpLead;
    @NonNull
    public final ImageView whitePoint;
    /**
     * -1 keeps hasPendingBindings true from construction onward until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.vp_lead, 1);
        sViewsWithIds.put(R.id.iv_into, 2);
        sViewsWithIds.put(R.id.point_group, 3);
        sViewsWithIds.put(R.id.white_point, 4);
    }

    public ActivityLeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four mapped views after it.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // iv_into sits in slot 2 and is cast to TextView, so the view in the layout must be one.
        this.ivInto = (TextView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that the bind method matched on.
        this.mboundView0.setTag((Object) null);
        this.pointGroup = (LinearLayout) bindings[3];
        this.vpLead = (ViewPager) bindings[1];
        this.whitePoint = (ImageView) bindings[4];
        setRootTag(root);
        // Construction ends dirty, with a rebind already requested through invalidateAll.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock that hasPendingBindings reads under.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // True from construction until the first executeBindings call.
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps no value.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting to 0 is the whole rebind, as nothing is bound.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityLeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Returns whatever binding DataBindingUtil maps to R.layout.activity_lead, cast to this
        // class.
        return (ActivityLeadBinding) DataBindingUtil.inflate(inflater, R.layout.activity_lead, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent so that bind can check the fresh root's tag.
        return bind(inflater.inflate(R.layout.activity_lead, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or missing tag skips construction and reaches the throw below.
        if ("layout/activity_lead_0".equals(view.getTag())) {
            return new ActivityLeadBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
