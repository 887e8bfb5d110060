/*
 * Binds the activity_other_space layout, whose root is a CoordinatorLayout, to typed fields for
 * its app bar, images, text views, toolbar, two buttons and list. The inflate and bind factories
 * all end in the constructor, which fills a 13-entry array through mapBindings and casts each slot
 * into its field. A dirty flag guarded by the instance lock links invalidateAll,
 * hasPendingBindings and executeBindings. Because no variable or observed field exists, the
 * binding pass only clears that flag.
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynodex.youshiyun.R;

public class ActivityOtherSpaceBinding extends ViewDataBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to array slot; twelve ids fill slots 1 to 12, and slot 0 is reserved for the root,
     * so the array in the constructor has 13 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.iv_bg_other_space_ac, 2);
        sViewsWithIds.put(R.id.iv_head_other_space_ac, 3);
        sViewsWithIds.put(R.id.tv_name_other_space_ac, 4);
        sViewsWithIds.put(R.id.iv_famal_other_space_ac, 5);
        sViewsWithIds.put(R.id.tv_vpower_other_space_ac, 6);
        sViewsWithIds.put(R.id.tv_publish_other_space_ac, 7);
        sViewsWithIds.put(R.id.tv_care_for_other_space_ac, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.btn_care_other_space_ac, 10);
        sViewsWithIds.put(R.id.btn_send_message_other_space_ac, 11);
        sViewsWithIds.put(R.id.lv_dynamic_other_space_ac, 12);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    @NonNull
    public final android.widget.Button btnCareOtherSpaceAc;
    @NonNull
    public final android.widget.Button btnSendMessageOtherSpaceAc;
    @NonNull
    public final android.widget.ImageView ivBgOtherSpaceAc;
    @NonNull
    public final android.widget.ImageView ivFamalOtherSpaceAc;
    @NonNull
    public final android.widget.ImageView ivHeadOtherSpaceAc;
    @NonNull
    public final android.widget.ListView lvDynamicOtherSpaceAc;
    /**
     * Root CoordinatorLayout in slot 0, kept private because callers reach it through the
     * binding's root.
     */
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvCareForOtherSpaceAc;
    @NonNull
    public final android.widget.TextView tvNameOtherSpaceAc;
    @NonNull
    public final android.widget.TextView tvPublishOtherSpaceAc;
    @NonNull
    public final android.widget.TextView tvVpowerOtherSpaceAc;

    public ActivityOtherSpaceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Passing 13 covers the highest slot, 12, which holds R.id.lv_dynamic_other_space_ac and
        // becomes lvDynamicOtherSpaceAc. If a smaller size were passed, slot 12 would not exist
        // and that view could not be placed. A view of another type than its cast throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.btnCareOtherSpaceAc = (android.widget.Button) bindings[10];
        this.btnSendMessageOtherSpaceAc = (android.widget.Button) bindings[11];
        this.ivBgOtherSpaceAc = (android.widget.ImageView) bindings[2];
        this.ivFamalOtherSpaceAc = (android.widget.ImageView) bindings[5];
        this.ivHeadOtherSpaceAc = (android.widget.ImageView) bindings[3];
        this.lvDynamicOtherSpaceAc = (android.widget.ListView) bindings[12];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clearing the string tag after mapping means bind on this root a second time no longer
        // matches the expected tag and throws.
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[9];
        this.tvCareForOtherSpaceAc = (android.widget.TextView) bindings[8];
        this.tvNameOtherSpaceAc = (android.widget.TextView) bindings[4];
        this.tvPublishOtherSpaceAc = (android.widget.TextView) bindings[7];
        this.tvVpowerOtherSpaceAc = (android.widget.TextView) bindings[6];
        // Records this binding on the root before the first dirty mark, then schedules a rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is meaningful here since the layout has no variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the synchronized block so the monitor is not held while a rebind is
        // requested.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag, including the initial all-ones value, counts as pending.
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
    public static ActivityOtherSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOtherSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, returning this type.
        return android.databinding.DataBindingUtil.<ActivityOtherSpaceBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.activity_other_space, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOtherSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOtherSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the XML root's layout attributes are not applied to any
        // container before bind checks the tag.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.activity_other_space, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOtherSpaceBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOtherSpaceBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_other_space_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new ActivityOtherSpaceBinding(bindingComponent, view);
    }
}
