/*
 * Holds typed references to the views of the activity_my_project layout, which is a coordinator
 * root with an app bar, toolbar, tabs, a pager, lists, text views and a progress bar. It binds no
 * data to them. The views are found once in the constructor. Because there are no variables or
 * observed models, executeBindings only clears the dirty flags, and callers fill the views
 * themselves through the public fields. Instances come from the inflate and bind factories, which
 * check the root's tag.
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.ListViewForScrollView;
import com.vondear.rxui.view.roundprogressbar.RxRoundProgressBar;

public class ActivityMyProjectBinding extends android.databinding.ViewDataBinding  {

    /**
     * The layout has no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot from 1 to 20 in the bindings array; slot 0 is kept for the
     * root, which is found by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.iv_bg_pro, 2);
        sViewsWithIds.put(R.id.tv_pro_havenodata, 3);
        sViewsWithIds.put(R.id.ll_pro_hasdata, 4);
        sViewsWithIds.put(R.id.ll_pro_data, 5);
        sViewsWithIds.put(R.id.tv_lev_promode_mpro_ac, 6);
        sViewsWithIds.put(R.id.tv_name_promode_mpro_ac, 7);
        sViewsWithIds.put(R.id.pb_progress, 8);
        sViewsWithIds.put(R.id.tv_progress, 9);
        sViewsWithIds.put(R.id.ll_myprofile_promode_mpro_ac, 10);
        sViewsWithIds.put(R.id.ll_myclassgroup_promode_mpro_ac, 11);
        sViewsWithIds.put(R.id.tv_my_class_group, 12);
        sViewsWithIds.put(R.id.ll_notice, 13);
        sViewsWithIds.put(R.id.lv_liset_noticemode_mpro_ac, 14);
        sViewsWithIds.put(R.id.ll_manger_meun, 15);
        sViewsWithIds.put(R.id.rv_manger_meun, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.title, 18);
        sViewsWithIds.put(R.id.tab_pagermode_mpro_ac, 19);
        sViewsWithIds.put(R.id.vp_pagermode_mpro_ac, 20);
    }
    // views
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ImageView ivBgPro;
    @NonNull
    public final LinearLayout llMangerMeun;
    @NonNull
    public final LinearLayout llMyclassgroupPromodeMproAc;
    @NonNull
    public final LinearLayout llMyprofilePromodeMproAc;
    @NonNull
    public final LinearLayout llNotice;
    @NonNull
    public final LinearLayout llProData;
    @NonNull
    public final LinearLayout llProHasdata;
    @NonNull
    public final ListViewForScrollView lvLisetNoticemodeMproAc;
    /**
     * The root coordinator is private and found by its binding tag rather than by an id.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    public final RxRoundProgressBar pbProgress;
    @NonNull
    public final RecyclerView rvMangerMeun;
    @NonNull
    public final TabLayout tabPagermodeMproAc;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvLevPromodeMproAc;
    @NonNull
    public final TextView tvMyClassGroup;
    @NonNull
    public final TextView tvNamePromodeMproAc;
    @NonNull
    public final TextView tvProHavenodata;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final ViewPager vpPagermodeMproAc;

    public ActivityMyProjectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means there are no observable slots, since no model is ever registered.
        super(bindingComponent, root, 0);
        // Builds 21 slots: the root plus the 20 views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        this.ivBgPro = (ImageView) bindings[2];
        this.llMangerMeun = (LinearLayout) bindings[15];
        this.llMyclassgroupPromodeMproAc = (LinearLayout) bindings[11];
        this.llMyprofilePromodeMproAc = (LinearLayout) bindings[10];
        this.llNotice = (LinearLayout) bindings[13];
        this.llProData = (LinearLayout) bindings[5];
        this.llProHasdata = (LinearLayout) bindings[4];
        this.lvLisetNoticemodeMproAc = (ListViewForScrollView) bindings[14];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Only the root carries a binding tag, so it is the only view whose tag is cleared.
        this.mboundView0.setTag(null);
        this.pbProgress = (RxRoundProgressBar) bindings[8];
        this.rvMangerMeun = (RecyclerView) bindings[16];
        this.tabPagermodeMproAc = (TabLayout) bindings[19];
        this.title = (TextView) bindings[18];
        this.toolbar = (Toolbar) bindings[17];
        this.tvLevPromodeMproAc = (TextView) bindings[6];
        this.tvMyClassGroup = (TextView) bindings[12];
        this.tvNamePromodeMproAc = (TextView) bindings[7];
        this.tvProHavenodata = (TextView) bindings[3];
        this.tvProgress = (TextView) bindings[9];
        this.vpPagermodeMproAc = (ViewPager) bindings[20];
        setRootTag(root);
        // Marks the binding as pending once all fields are set, so the first pass runs against a
        // complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 only makes hasPendingBindings report true until executeBindings runs; no
                // view depends on it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True after construction or invalidateAll, and false again once executeBindings has
        // cleared the flags.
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
        switch (localFieldId) {
        }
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
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the default component; when attachToRoot is true, the inflated view is added to root.
     */
    @NonNull
    public static ActivityMyProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil.inflate creates the binding for activity_my_project with the given parent
     * and component.
     */
    @NonNull
    public static ActivityMyProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMyProjectBinding>inflate(inflater, R.layout.activity_my_project, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyProjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root gets no container layout params, and then validates it
     * through bind.
     */
    @NonNull
    public static ActivityMyProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_project, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyProjectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must carry the tag "layout/activity_my_project_0"; any other or missing tag throws
     * a RuntimeException that reports the tag it found.
     */
    @NonNull
    public static ActivityMyProjectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_my_project_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyProjectBinding(bindingComponent, view);
    }
}
