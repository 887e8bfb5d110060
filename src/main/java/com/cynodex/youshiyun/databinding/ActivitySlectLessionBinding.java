/*
 * Wraps the activity_slect_lession view tree, giving typed access to its toolbar, several text
 * views, a ListView inside a SmartRefreshLayout and a confirm button. The static table fixes each
 * id's slot in the array that mapBindings fills, and the constructor casts those slots into final
 * fields once. No variables or observable fields are bound, so rebinding only clears a dirty flag.
 * Instances come from the inflate overloads or from bind, which checks the root's layout tag
 * first.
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
import android.widget.ListView;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Typed view holder for the activity_slect_lession layout. No variables are bound.
 */
public class ActivitySlectLessionBinding extends ViewDataBinding {
    /**
     * No included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id to slot index for mapBindings, filled in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnSure;
    @NonNull
    public final ListView lvLession;
    /**
     * The root LinearLayout from slot 0, private because it needs no id.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout srefresh;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvHasslect;
    @NonNull
    public final TextView tvLeastNumLession;
    @NonNull
    public final TextView tvMostNumLession;
    /**
     * -1 keeps hasPendingBindings true from construction onward until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Eight entries in slots 1 to 8, e.g. srefresh goes to bindings[5] and btn_sure to
        // bindings[8]; the casts below must use the same numbers.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tv_least_num_lession, 3);
        sViewsWithIds.put(R.id.tv_most_num_lession, 4);
        sViewsWithIds.put(R.id.srefresh, 5);
        sViewsWithIds.put(R.id.lv_lession, 6);
        sViewsWithIds.put(R.id.tv_hasslect, 7);
        sViewsWithIds.put(R.id.btn_sure, 8);
    }

    public ActivitySlectLessionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots in all: the root at 0 plus the eight table ids.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnSure = (Button) bindings[8];
        this.lvLession = (ListView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker from the root's tag, so this root cannot pass bind's check
        // again.
        this.mboundView0.setTag((Object) null);
        // The view at this id must be a SmartRefreshLayout, or this cast throws while the binding
        // is built.
        this.srefresh = (SmartRefreshLayout) bindings[5];
        this.title = (TextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        this.tvHasslect = (TextView) bindings[7];
        this.tvLeastNumLession = (TextView) bindings[3];
        this.tvMostNumLession = (TextView) bindings[4];
        // Records this binding on the root view for later lookup.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Set under the monitor so the pending check sees it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings runs.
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
     * Stores nothing for any id and returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No fields were registered at construction, so this always declines a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The pass only resets the flag; no view receives a value.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySlectLessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySlectLessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and builds the binding; attachToRoot true adds the view to
        // root.
        return (ActivitySlectLessionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_slect_lession, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySlectLessionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySlectLessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent no parent layout params reach the root before bind wraps it.
        return bind(inflater.inflate(R.layout.activity_slect_lession, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySlectLessionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySlectLessionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's marker tag, including a root already bound, fails here.
        if ("layout/activity_slect_lession_0".equals(view.getTag())) {
            return new ActivitySlectLessionBinding(bindingComponent, view);
        }
        // Reports the tag actually found, possibly null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
