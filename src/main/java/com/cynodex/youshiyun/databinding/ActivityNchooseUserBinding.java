/*
 * Binds the activity_nchoose_user layout's views to typed fields, using a layout the static
 * factories inflate or a root view the caller passes in. The constructor asks mapBindings to fill
 * one array, places each listed view id at its slot, and casts each slot into its field. A single
 * dirty flag, guarded by the instance lock, is set on construction and by invalidateAll. It is
 * cleared by executeBindings, which writes no values, so hasPendingBindings is true only between a
 * rebind request and the next binding pass.
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynodex.youshiyun.R;

public class ActivityNchooseUserBinding extends ViewDataBinding  {

    /**
     * No included layouts, so mapBindings walks only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is kept for the root,
     * so the eight ids take slots 1 to 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.rv_option, 3);
        sViewsWithIds.put(R.id.lv_org, 4);
        sViewsWithIds.put(R.id.lv_user, 5);
        sViewsWithIds.put(R.id.ll_sure, 6);
        sViewsWithIds.put(R.id.tv_hasslect, 7);
        sViewsWithIds.put(R.id.btn_sure, 8);
    }
    // views
    @NonNull
    public final android.widget.Button btnSure;
    @NonNull
    public final android.widget.LinearLayout llSure;
    @NonNull
    public final com.cynodex.youshiyun.View.ListViewForScrollView lvOrg;
    @NonNull
    public final com.cynodex.youshiyun.View.ListViewForScrollView lvUser;
    /**
     * Root view of the layout, held in slot 0 and not exposed.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvOption;
    @NonNull
    public final android.support.v7.widget.Toolbar toolBar;
    @NonNull
    public final android.widget.TextView tvHasslect;
    @NonNull
    public final android.widget.TextView tvTitle;

    public ActivityNchooseUserBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 9 must exceed the highest slot in sViewsWithIds: for example R.id.btn_sure sits
        // at slot 8 and becomes btnSure below. A view whose real type differs from its field's
        // cast fails here with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnSure = (android.widget.Button) bindings[8];
        this.llSure = (android.widget.LinearLayout) bindings[6];
        this.lvOrg = (com.cynodex.youshiyun.View.ListViewForScrollView) bindings[4];
        this.lvUser = (com.cynodex.youshiyun.View.ListViewForScrollView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once it is mapped, so a second bind call on this same root
        // fails the tag check and throws.
        this.mboundView0.setTag(null);
        this.rvOption = (android.support.v7.widget.RecyclerView) bindings[3];
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvHasslect = (android.widget.TextView) bindings[7];
        this.tvTitle = (android.widget.TextView) bindings[2];
        // Attaches this binding to the root, then marks it dirty so the first binding pass is
        // scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the single bit this layout uses.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind never holds this binding's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityNchooseUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNchooseUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityNchooseUserBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.activity_nchoose_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNchooseUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNchooseUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.activity_nchoose_user, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNchooseUserBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNchooseUserBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_nchoose_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new ActivityNchooseUserBinding(bindingComponent, view);
    }
}
