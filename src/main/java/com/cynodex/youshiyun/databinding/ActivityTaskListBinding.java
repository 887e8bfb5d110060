/*
 * Wraps the activity_task_list view tree and exposes its toolbar, its SmartRefreshLayout, the task
 * RecyclerView and a no-more text view as typed fields. The static table assigns each id a slot,
 * the constructor casts those slots once after mapping, and the root is tagged with this binding.
 * Nothing is bound to the views, so the dirty-flag methods only record whether the scheduled pass
 * has run. Instances come from the inflate overloads or from bind, which checks the root's layout
 * tag first.
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Typed view holder for the activity_task_list layout. No variables are bound.
 */
public class ActivityTaskListBinding extends ViewDataBinding {
    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id to slot table, filled in the static block below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The root LinearLayout from slot 0, kept private.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView noMore;
    @NonNull
    public final RecyclerView rvTaskList;
    @NonNull
    public final SmartRefreshLayout srefresh;
    @NonNull
    public final Toolbar toolBar;
    /**
     * -1 keeps hasPendingBindings true from construction onward until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Four ids take slots 1 to 4, e.g. srefresh goes to bindings[2] and no_more to
        // bindings[4]; the casts below read those same indices.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.srefresh, 2);
        sViewsWithIds.put(R.id.rv_task_list, 3);
        sViewsWithIds.put(R.id.no_more, 4);
    }

    public ActivityTaskListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 plus the four ids.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's marker tag, so bind rejects this view if called on it again.
        this.mboundView0.setTag((Object) null);
        this.noMore = (TextView) bindings[4];
        this.rvTaskList = (RecyclerView) bindings[3];
        // Must be a SmartRefreshLayout in the layout, or the cast throws during construction.
        this.srefresh = (SmartRefreshLayout) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        // Stores the binding on the root for later lookup.
        setRootTag(root);
        // Sets the flag and schedules the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Under the monitor, paired with the reads in hasPendingBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True until executeBindings zeroes the flag.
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
     * Takes any id and value, keeps none and returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Zero fields were registered, so this never triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clears the flag; there is nothing to push to the views.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding; attachToRoot true attaches
        // it to root.
        return (ActivityTaskListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_task_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent, so the root gets no parent layout params before bind checks it.
        return bind(inflater.inflate(R.layout.activity_task_list, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTaskListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTaskListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the layout's marker tag passes; an already bound or unrelated view does not.
        if ("layout/activity_task_list_0".equals(view.getTag())) {
            return new ActivityTaskListBinding(bindingComponent, view);
        }
        // The found tag, possibly null, goes into the message.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
