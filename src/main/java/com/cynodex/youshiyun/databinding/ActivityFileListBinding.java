/*
 * Gives typed access to the views of the activity_file_list layout. These include a toolbar, a
 * SmartRefreshLayout wrapping a RecyclerView and an empty-state text view. The constructor,
 * reached through bind or DataBindingUtil, fills a 7-slot array with mapBindings and casts each
 * slot to its field. The only state is mDirtyFlags, set by invalidateAll and cleared by
 * executeBindings under the object's lock.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityFileListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView lvFilelistAc;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * All bits set at start, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final SmartRefreshLayout srfresh;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvNofileFilelistAc;
    @NonNull
    public final TextView tvPublish;

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = true;
            if (this.mDirtyFlags == 0) {
                z = false;
            }
            return z;
        }
    }

    public ActivityFileListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots hold the root in slot 0 and the six ids numbered 1 to 6. R.id.srfresh sits
        // in slot 4, so that view must be a SmartRefreshLayout or the cast below throws.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.lvFilelistAc = (RecyclerView) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root is a RelativeLayout here. Its layout tag is cleared before setRootTag attaches
        // the binding to it.
        this.mboundView0.setTag(null);
        this.srfresh = (SmartRefreshLayout) bindings[4];
        this.title = (TextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        this.tvNofileFilelistAc = (TextView) bindings[6];
        this.tvPublish = (TextView) bindings[3];
        setRootTag(root);
        // Schedules a rebind that only resets the flags, because no expressions are bound.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No variables are declared for this layout, so every id reports true and nothing is kept.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Returns false because no observable fields are registered.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The copy and the zeroing share the lock with invalidateAll and hasPendingBindings,
            // so the three see a consistent value.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The binding comes back from DataBindingUtil, which attaches to root only when
        // attachToRoot is true.
        return (ActivityFileListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_file_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_file_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFileListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFileListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Anything other than this layout's root tag throws, with the found tag in the message. A
        // null tag also fails, because equals on null is false.
        if ("layout/activity_file_list_0".equals(view.getTag())) {
            return new ActivityFileListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // No included layouts.
        sIncludes = null;
        // Each entry pairs an R.id with its slot. Adding a view means a new slot below the count
        // passed to mapBindings, with the count raised to match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tv_publish, 3);
        sViewsWithIds.put(R.id.srfresh, 4);
        sViewsWithIds.put(R.id.lv_filelist_ac, 5);
        sViewsWithIds.put(R.id.tv_nofile_filelist_ac, 6);
    }
}
