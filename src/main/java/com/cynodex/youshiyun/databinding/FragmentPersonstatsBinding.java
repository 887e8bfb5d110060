/*
 * Gives typed, final access to the views of the fragment_personstats layout. The id table assigns
 * eight views to slots 1 to 8, mapBindings fills a nine-slot array from the inflated tree, and the
 * constructor casts each slot into a field, keeping the root LinearLayout private. Every inflate
 * and bind path reaches that constructor, and bind does so only after checking the root's tag.
 * With nothing to bind, the dirty flags merely record that one pass is owed, and executeBindings
 * clears them.
 */
package com.cynodex.youshiyun.databinding;

import android.view.View;

import com.cynodex.youshiyun.R;

@SuppressWarnings("unchecked")
public class FragmentPersonstatsBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.lv_pstats_fg maps to slot 8, so bindings[8] becomes lvPstatsFg; slot 0
        // is reserved for the root.
        sViewsWithIds.put(R.id.tv_username_pstats_fg, 1);
        sViewsWithIds.put(R.id.iv_uhead_pstats_fg, 2);
        sViewsWithIds.put(R.id.iv_femal_pstats_fg, 3);
        sViewsWithIds.put(R.id.tv_role_pstats_fg, 4);
        sViewsWithIds.put(R.id.tv_alstudy_pstats_fg, 5);
        sViewsWithIds.put(R.id.tv_state_pstats_fg, 6);
        sViewsWithIds.put(R.id.tv_core_pstats_fg, 7);
        sViewsWithIds.put(R.id.lv_pstats_fg, 8);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivFemalPstatsFg;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivUheadPstatsFg;
    @android.support.annotation.NonNull
    public final com.cynodex.youshiyun.View.ListViewForScrollView lvPstatsFg;
    /**
     * The root, kept private unlike the other views; callers reach it through the base class's
     * root view instead.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAlstudyPstatsFg;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCorePstatsFg;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvRolePstatsFg;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvStatePstatsFg;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvUsernamePstatsFg;

    /**
     * All bits are set at construction; afterwards only 1 (after invalidateAll) and 0 (after
     * executeBindings) are written.
     */
    private long mDirtyFlags = -1L;
    public FragmentPersonstatsBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus the eight mapped ids; the count must stay one above the
        // highest slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivFemalPstatsFg = (android.widget.ImageView) bindings[3];
        this.ivUheadPstatsFg = (android.widget.ImageView) bindings[2];
        this.lvPstatsFg = (com.cynodex.youshiyun.View.ListViewForScrollView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that bind() verified, so the same view fails that check if
        // it is bound a second time.
        this.mboundView0.setTag(null);
        this.tvAlstudyPstatsFg = (android.widget.TextView) bindings[5];
        this.tvCorePstatsFg = (android.widget.TextView) bindings[7];
        this.tvRolePstatsFg = (android.widget.TextView) bindings[4];
        this.tvStatePstatsFg = (android.widget.TextView) bindings[6];
        this.tvUsernamePstatsFg = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings is true until the next
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks the same monitor as invalidateAll and executeBindings, so the long flag is read
        // whole and up to date.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Accepts any id and value, keeps nothing, and reports true each time.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed (the constructor passed 0), so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the pending state and writes no view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static FragmentPersonstatsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentPersonstatsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentPersonstatsBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.fragment_personstats, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentPersonstatsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentPersonstatsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout_ attributes are dropped before bind() checks
        // the tag.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.fragment_personstats, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentPersonstatsBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentPersonstatsBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view without this exact tag, including one whose tag was cleared by an earlier bind,
        // throws with the tag it had.
        if (!"layout/fragment_personstats_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPersonstatsBinding(bindingComponent, view);
    }
}
