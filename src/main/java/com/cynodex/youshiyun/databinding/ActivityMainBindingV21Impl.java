/*
 * Wraps the inflated main activity layout so each of its seventeen id-bearing views is reached as
 * a typed field, with nothing bound from data. The static table sends each view id to a slot,
 * mapBindings fills an array of those slots from the view tree, and the private constructor casts
 * the slots into the superclass fields. A single dirty flag is set on construction and cleared by
 * executeBindings, and hasPendingBindings reports whether that pass is still due.
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

/**
 * The layout-v21/activity_main variant of ActivityMainBinding. No variables are bound.
 */
public class ActivityMainBindingV21Impl extends ActivityMainBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers 1 to 17 index the array mapBindings returns; slot 0 is kept for the root,
        // which is why 18 slots are asked for below.
        sViewsWithIds.put(R.id.ll_titlebar_main_ac, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_news_main_ac, 3);
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.vp_main_ac, 5);
        sViewsWithIds.put(R.id.bne_option_mian_ac, 6);
        sViewsWithIds.put(R.id.layout_menu, 7);
        sViewsWithIds.put(R.id.tv_date, 8);
        sViewsWithIds.put(R.id.tv_week, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.rv_option, 11);
        sViewsWithIds.put(R.id.fab, 12);
        sViewsWithIds.put(R.id.rl_lead, 13);
        sViewsWithIds.put(R.id.iv_lead, 14);
        sViewsWithIds.put(R.id.iv_skip, 15);
        sViewsWithIds.put(R.id.iv_sure, 16);
        sViewsWithIds.put(R.id.iv_sure2, 17);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1;

    /**
     * Collects the views into an array of 18 slots by id, then hands the array to the private
     * constructor that casts each slot.
     */
    public ActivityMainBindingV21Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingV21Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order, so each cast
        // picks its slot by index; a slot number changed in the table above must be changed here
        // too.
        super(bindingComponent, root, 0,
                (BottomNavigationViewEx) bindings[6],
                (ImageView) bindings[12],
                (ImageView) bindings[2],
                (ImageView) bindings[14],
                (TextView) bindings[15],
                (TextView) bindings[16],
                (TextView) bindings[17],
                (RelativeLayout) bindings[7],
                (LinearLayout) bindings[1],
                (RelativeLayout) bindings[13],
                (RecyclerView) bindings[11],
                (Toolbar) bindings[4],
                (TextView) bindings[8],
                (TextView) bindings[3],
                (TextView) bindings[10],
                (TextView) bindings[9],
                (ViewPager) bindings[5]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Slot 0 is the root; once its tag is cleared the view no longer carries the layout marker
        // string it was inflated with.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending pass; bit 1 is the only one this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id without storing it, as this layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
