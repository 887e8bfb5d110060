/*
 * Exposes the eight id-bearing views of the layout_fragment_sign_setting tree as final fields: a
 * SmartRefreshLayout root, four LinearLayouts, two TextViews and a ListViewForScrollView. Every
 * factory ends in the constructor, which resolves all of them in one mapBindings pass, links the
 * root to this binding and marks it dirty. The root is stored in the public srfresh field rather
 * than a private one, so callers reach it directly. mDirtyFlags, guarded by the instance lock, is
 * the only state that changes after construction.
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
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.ListViewForScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LayoutFragmentSignSettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The seven ids take slots 1 to 7. The root is not listed because the constructor reads it
     * from slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout llAddGroup;
    @NonNull
    public final LinearLayout llAddGroupDetail;
    @NonNull
    public final LinearLayout llSettingGloableRoal;
    @NonNull
    public final LinearLayout llSettingNeed;
    @NonNull
    public final ListViewForScrollView lvCard;
    /**
     * Initialised to -1 so the binding reports pending work before the first invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final SmartRefreshLayout srfresh;
    @NonNull
    public final TextView tvHelpVodio;
    @NonNull
    public final TextView tvLookforHelpFunction;

    static {
        sViewsWithIds.put(R.id.ll_setting_need, 1);
        sViewsWithIds.put(R.id.ll_add_group, 2);
        sViewsWithIds.put(R.id.ll_add_group_detail, 3);
        sViewsWithIds.put(R.id.ll_setting_gloable_roal, 4);
        sViewsWithIds.put(R.id.tv_help_vodio, 5);
        sViewsWithIds.put(R.id.tv_lookfor_help_function, 6);
        sViewsWithIds.put(R.id.lv_card, 7);
    }

    public LayoutFragmentSignSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 8 is the root slot plus the seven mapped ids. For instance, lv_card is
        // registered as 7 and is read back from bindings[7].
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.llAddGroup = (LinearLayout) bindings[2];
        this.llAddGroupDetail = (LinearLayout) bindings[3];
        this.llSettingGloableRoal = (LinearLayout) bindings[4];
        this.llSettingNeed = (LinearLayout) bindings[1];
        this.lvCard = (ListViewForScrollView) bindings[7];
        // Slot 0, the root, is also the public srfresh field here, so clearing its tag below
        // affects a view that callers hold.
        this.srfresh = (SmartRefreshLayout) bindings[0];
        // With the marker tag gone, a second bind() on this view throws instead of creating
        // another binding.
        this.srfresh.setTag(null);
        this.tvHelpVodio = (TextView) bindings[5];
        this.tvLookforHelpFunction = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single pending bit, and requestRebind then arranges for executeBindings to
            // run.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z;
            // Any non-zero flag means pending, whether it is the initial -1 or the 1 set by
            // invalidateAll.
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
            return z;
        }
    }

    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and value and stores nothing.
        return true;
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long mDirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static LayoutFragmentSignSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutFragmentSignSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutFragmentSignSettingBinding) DataBindingUtil.inflate(inflater, R.layout.layout_fragment_sign_setting, root, attachToRoot, bindingComponent);
    }

    public static LayoutFragmentSignSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutFragmentSignSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached (null parent, no attach) and hands the view to bind, which checks the
        // marker tag.
        return bind(inflater.inflate(R.layout.layout_fragment_sign_setting, null, false), bindingComponent);
    }

    public static LayoutFragmentSignSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutFragmentSignSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The string must match exactly. A null tag fails equals and falls through to the
        // exception.
        if ("layout/layout_fragment_sign_setting_0".equals(view.getTag())) {
            return new LayoutFragmentSignSettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
