/*
 * Wraps the activity_list_notice layout. mapBindings walks the inflated tree once into a 6-slot
 * array, and the constructor casts the slots into fields for the toolbar, its title, a delete
 * image, the SmartRefreshLayout and a ListView. Every static inflate or bind path reaches the
 * constructor. With no variables or observed fields, the single dirty flag only records whether a
 * pass is pending.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityListNoticeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 go to the views with ids; slot 0 holds the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.iv_delete, 3);
        sViewsWithIds.put(R.id.srefresh, 4);
        sViewsWithIds.put(R.id.re_list_notice, 5);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll leaves just 0x1, the one flag
     * in use.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ListView reListNotice;
    @NonNull
    public final SmartRefreshLayout srefresh;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolBar;

    public ActivityListNoticeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots are five ids plus the root; a cast that does not match the inflated view type
        // throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivDelete = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root once mapping is done.
        this.mboundView0.setTag(null);
        this.reListNotice = (ListView) bindings[5];
        this.srefresh = (SmartRefreshLayout) bindings[4];
        this.title = (TextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        // Registers this binding on the root view so DataBindingUtil can find it from that view;
        // the pass scheduled next is what first clears the dirty flag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, then requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the layout has no variables and every id reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and zeroes the flags under the same lock invalidateAll uses; nothing is
        // written to the views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityListNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityListNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityListNoticeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_list_notice, root, attachToRoot, bindingComponent);
    }
    public static ActivityListNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityListNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then handed to bind so the tag check runs.
        return bind(inflater.inflate(R.layout.activity_list_notice, null, false), bindingComponent);
    }
    public static ActivityListNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityListNoticeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails for a null tag as well as for a view inflated from a different layout.
        if (!"layout/activity_list_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityListNoticeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
