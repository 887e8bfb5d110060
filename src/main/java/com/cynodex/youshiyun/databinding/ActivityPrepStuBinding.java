/*
 * Binds the views of the activity_prep_stu layout: a refresh layout around a nested scroll view,
 * with the header, text, picture list, attachment list and expert list inside it. Each view id has
 * a fixed slot in sViewsWithIds. The constructor has mapBindings fill a 16-slot array from the
 * tree and casts each slot to its field, and bind only accepts a root tagged with this layout's
 * marker. Without variables or expressions, invalidateAll, hasPendingBindings and executeBindings
 * only move the dirty flags between set and cleared.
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
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.ListViewForScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityPrepStuBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivHeadOne;
    @NonNull
    public final LinearLayout llAccessory;
    @NonNull
    public final LinearLayout llExpert;
    @NonNull
    public final LinearLayout llShowMore;
    @NonNull
    public final ListViewForScrollView lvAccessary;
    @NonNull
    public final ListViewForScrollView lvExpert;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Set to all bits at construction so a first binding pass counts as pending. Later values are
     * 1 after invalidateAll and 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final NestedScrollView nsvCount;
    @NonNull
    public final RecyclerView rvPicOne;
    @NonNull
    public final SmartRefreshLayout srfresh;
    @NonNull
    public final TextView tvCountCount;
    @NonNull
    public final TextView tvTageOne;
    @NonNull
    public final TextView tvTimeOne;
    @NonNull
    public final TextView tvTitleCount;
    @NonNull
    public final TextView tvTitleExpert;
    @NonNull
    public final TextView tvUsernameOne;

    static {
        sViewsWithIds = new SparseIntArray();
        // The constructor reads these exact slots. For example, R.id.lv_expert is put at 14, so
        // bindings[14] is cast to ListViewForScrollView for lvExpert. A layout change that gives a
        // slot a different view type would fail at that cast.
        sViewsWithIds.put(R.id.srfresh, 1);
        sViewsWithIds.put(R.id.nsv_count, 2);
        sViewsWithIds.put(R.id.iv_head_one, 3);
        sViewsWithIds.put(R.id.tv_username_one, 4);
        sViewsWithIds.put(R.id.tv_tage_one, 5);
        sViewsWithIds.put(R.id.tv_title_count, 6);
        sViewsWithIds.put(R.id.tv_count_count, 7);
        sViewsWithIds.put(R.id.rv_pic_one, 8);
        sViewsWithIds.put(R.id.tv_time_one, 9);
        sViewsWithIds.put(R.id.ll_accessory, 10);
        sViewsWithIds.put(R.id.lv_accessary, 11);
        sViewsWithIds.put(R.id.ll_expert, 12);
        sViewsWithIds.put(R.id.tv_title_expert, 13);
        sViewsWithIds.put(R.id.lv_expert, 14);
        sViewsWithIds.put(R.id.ll_show_more, 15);
    }

    public ActivityPrepStuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are registered, so onFieldChange never has anything to react to.
        super(bindingComponent, root, 0);
        // 16 slots: the 15 ids above plus the root LinearLayout at 0.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.ivHeadOne = (ImageView)bindings[3];
        this.llAccessory = (LinearLayout)bindings[10];
        this.llExpert = (LinearLayout)bindings[12];
        this.llShowMore = (LinearLayout)bindings[15];
        this.lvAccessary = (ListViewForScrollView)bindings[11];
        this.lvExpert = (ListViewForScrollView)bindings[14];
        this.mboundView0 = (LinearLayout)bindings[0];
        // The root was found through its marker tag; clearing it here leaves the view's plain tag
        // empty.
        this.mboundView0.setTag(null);
        this.nsvCount = (NestedScrollView)bindings[2];
        this.rvPicOne = (RecyclerView)bindings[8];
        this.srfresh = (SmartRefreshLayout)bindings[1];
        this.tvCountCount = (TextView)bindings[7];
        this.tvTageOne = (TextView)bindings[5];
        this.tvTimeOne = (TextView)bindings[9];
        this.tvTitleCount = (TextView)bindings[6];
        this.tvTitleExpert = (TextView)bindings[13];
        this.tvUsernameOne = (TextView)bindings[4];
        // Links this binding to the root so DataBindingUtil.getBinding can return it for that
        // view.
        setRootTag(root);
        // Sets the flags to 1 and asks for a rebind, which here only resets them.
        invalidateAll();
    }

    @NonNull
    public static ActivityPrepStuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPrepStuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated detached, with a null parent and attachToRoot false, and then
        // checked by bind.
        return bind(inflater.inflate(R.layout.activity_prep_stu, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPrepStuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPrepStuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The four-argument path lets DataBindingUtil pick this class from the layout id and
        // attach to root when asked.
        return (ActivityPrepStuBinding)DataBindingUtil.<ActivityPrepStuBinding>inflate(inflater, R.layout.activity_prep_stu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPrepStuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPrepStuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the activity_prep_stu root carries this marker. A view with any other tag, or none,
        // throws before the constructor runs.
        if (!"layout/activity_prep_stu_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityPrepStuBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        // Updates the flags under the binding's lock, then requests the rebind without holding it.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports whether invalidateAll or construction has set flags that no pass has cleared
            // yet.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags as one locked step. No view is updated, because the layout
        // has no expressions.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
       return true;
    }
}
