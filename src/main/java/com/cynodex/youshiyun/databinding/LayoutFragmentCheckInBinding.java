/*
 * Holds direct references to the seventeen id-bearing views of the layout_fragment_check_in tree,
 * among them a SmartRefreshLayout, a NestedScrollView, a RecyclerView and two
 * ListViewForScrollView lists. Construction goes through inflate or bind, and both reach the
 * constructor. The constructor walks the tree once with mapBindings and casts each slot to its
 * field type. After that, the only changing state is mDirtyFlags: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, all while holding the instance lock.
 * Nothing is bound from variables, so the content of these views is not set here.
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.ListViewForScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LayoutFragmentCheckInBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each resource id to an array slot numbered 1 to 17, and mapBindings drops each matching
     * view into that slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivHeadOne;
    @NonNull
    public final ImageView ivHeadTow;
    @NonNull
    public final ImageView ivIconCheckin;
    @NonNull
    public final LinearLayout llChecking;
    @NonNull
    public final LinearLayout llJianbian;
    @NonNull
    public final ListViewForScrollView lvAcccesss;
    @NonNull
    public final ListViewForScrollView lvMySignData;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * A value of -1 sets every bit, so the binding counts as pending from the moment the field is
     * initialised.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final RecyclerView rvPicGroup;
    @NonNull
    public final NestedScrollView scroll;
    @NonNull
    public final SmartRefreshLayout srfresh;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvNameOne;
    @NonNull
    public final TextView tvNameTow;
    @NonNull
    public final TextView tvNoCheck;
    @NonNull
    public final TextView tvPicText;
    @NonNull
    public final TextView tvRoal;
    @NonNull
    public final TextView tvTimeChoose;

    static {
        sViewsWithIds.put(R.id.srfresh, 1);
        sViewsWithIds.put(R.id.scroll, 2);
        sViewsWithIds.put(R.id.iv_head_one, 3);
        sViewsWithIds.put(R.id.tv_name_one, 4);
        sViewsWithIds.put(R.id.tv_roal, 5);
        sViewsWithIds.put(R.id.tv_count, 6);
        sViewsWithIds.put(R.id.rv_pic_group, 7);
        sViewsWithIds.put(R.id.lv_acccesss, 8);
        sViewsWithIds.put(R.id.iv_head_tow, 9);
        sViewsWithIds.put(R.id.tv_name_tow, 10);
        sViewsWithIds.put(R.id.tv_time_choose, 11);
        sViewsWithIds.put(R.id.lv_mySign_data, 12);
        sViewsWithIds.put(R.id.tv_no_check, 13);
        sViewsWithIds.put(R.id.ll_jianbian, 14);
        sViewsWithIds.put(R.id.ll_checking, 15);
        sViewsWithIds.put(R.id.iv_icon_checkin, 16);
        sViewsWithIds.put(R.id.tv_pic_text, 17);
    }

    public LayoutFragmentCheckInBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed up is the number of observed local fields, which matches onFieldChange
        // never reacting.
        super(bindingComponent, root, 0);
        // There are 18 slots: index 0 for the root plus ids 1 to 17. The count must stay one above
        // the largest slot number in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.ivHeadOne = (ImageView) bindings[3];
        this.ivHeadTow = (ImageView) bindings[9];
        this.ivIconCheckin = (ImageView) bindings[16];
        this.llChecking = (LinearLayout) bindings[15];
        this.llJianbian = (LinearLayout) bindings[14];
        this.lvAcccesss = (ListViewForScrollView) bindings[8];
        this.lvMySignData = (ListViewForScrollView) bindings[12];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's marker tag is cleared once mapping is done, so passing this same view to
        // bind() again throws.
        this.mboundView0.setTag(null);
        this.rvPicGroup = (RecyclerView) bindings[7];
        this.scroll = (NestedScrollView) bindings[2];
        this.srfresh = (SmartRefreshLayout) bindings[1];
        this.tvCount = (TextView) bindings[6];
        this.tvNameOne = (TextView) bindings[4];
        this.tvNameTow = (TextView) bindings[10];
        this.tvNoCheck = (TextView) bindings[13];
        this.tvPicText = (TextView) bindings[17];
        this.tvRoal = (TextView) bindings[5];
        this.tvTimeChoose = (TextView) bindings[11];
        // Links this binding to the root view before invalidateAll queues the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag value this class sets, and any non-zero value counts as pending.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z;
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
        return true;
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and clearing the flags under the lock means a concurrent invalidateAll lands
            // either before (and is consumed by this pass) or after (and leaves 1 for the next
            // pass).
            long mDirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static LayoutFragmentCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutFragmentCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutFragmentCheckInBinding) DataBindingUtil.inflate(inflater, R.layout.layout_fragment_check_in, root, attachToRoot, bindingComponent);
    }

    public static LayoutFragmentCheckInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutFragmentCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then routes through bind so the marker
        // tag check still applies.
        return bind(inflater.inflate(R.layout.layout_fragment_check_in, null, false), bindingComponent);
    }

    public static LayoutFragmentCheckInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutFragmentCheckInBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only views carrying this layout's marker tag. Anything else throws a
        // RuntimeException with the found tag in the message.
        if ("layout/layout_fragment_check_in_0".equals(view.getTag())) {
            return new LayoutFragmentCheckInBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
