/*
 * Wraps the activity_home_work layout. A single mapBindings walk of the inflated tree fills a
 * 22-slot array, and the constructor casts each slot into a typed view field, so callers reach the
 * app bar, status and count rows, user and date text, picture block, accessory list, toolbar, tabs
 * and pager without findViewById. Every static inflate and bind entry point ends in the
 * constructor, which tags the root and schedules a pass. The layout has no variables or observable
 * fields, so the dirty flag and executeBindings only track and clear one pending pass and never
 * write to a view.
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
import android.support.v7.widget.Toolbar;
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

public class ActivityHomeWorkBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
     * root, so the numbering runs from 1 to 21.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.ll_statu, 2);
        sViewsWithIds.put(R.id.tv_statu, 3);
        sViewsWithIds.put(R.id.tv_tag_statu, 4);
        sViewsWithIds.put(R.id.ll_homework_count, 5);
        sViewsWithIds.put(R.id.iv_head_pic, 6);
        sViewsWithIds.put(R.id.tv_username, 7);
        sViewsWithIds.put(R.id.iv_phone_tag, 8);
        sViewsWithIds.put(R.id.tv_phone_name, 9);
        sViewsWithIds.put(R.id.tv_date, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.iv_accessary, 12);
        sViewsWithIds.put(R.id.tv_count, 13);
        sViewsWithIds.put(R.id.rl_pic, 14);
        sViewsWithIds.put(R.id.iv_cover, 15);
        sViewsWithIds.put(R.id.tv_pic_num, 16);
        sViewsWithIds.put(R.id.lv_accessary, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.title, 19);
        sViewsWithIds.put(R.id.tab_pager, 20);
        sViewsWithIds.put(R.id.vp_pager, 21);
    }
    /**
     * Bit 0 is the only flag this binding uses; the constructor's call to invalidateAll replaces
     * the all-ones start value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    @NonNull
    public final ImageView ivAccessary;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivHeadPic;
    @NonNull
    public final ImageView ivPhoneTag;
    @NonNull
    public final LinearLayout llHomeworkCount;
    @NonNull
    public final LinearLayout llStatu;
    @NonNull
    public final ListViewForScrollView lvAccessary;
    /**
     * The root CoordinatorLayout sits in slot 0 and has no entry in sViewsWithIds.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    public final RelativeLayout rlPic;
    @NonNull
    public final TabLayout tabPager;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvPhoneName;
    @NonNull
    public final TextView tvPicNum;
    @NonNull
    public final TextView tvStatu;
    @NonNull
    public final TextView tvTagStatu;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUsername;
    @NonNull
    public final ViewPager vpPager;

    public ActivityHomeWorkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 22 is the 21 id slots plus the root; each cast below must match the view type
        // the layout declares at that slot, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.ivAccessary = (ImageView) bindings[12];
        this.ivCover = (ImageView) bindings[15];
        this.ivHeadPic = (ImageView) bindings[6];
        this.ivPhoneTag = (ImageView) bindings[8];
        this.llHomeworkCount = (LinearLayout) bindings[5];
        this.llStatu = (LinearLayout) bindings[2];
        this.lvAccessary = (ListViewForScrollView) bindings[17];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the layout marker tag that bind() checked on the root.
        this.mboundView0.setTag(null);
        this.rlPic = (RelativeLayout) bindings[14];
        this.tabPager = (TabLayout) bindings[20];
        this.title = (TextView) bindings[19];
        this.toolbar = (Toolbar) bindings[18];
        this.tvCount = (TextView) bindings[13];
        this.tvDate = (TextView) bindings[10];
        this.tvPhoneName = (TextView) bindings[9];
        this.tvPicNum = (TextView) bindings[16];
        this.tvStatu = (TextView) bindings[3];
        this.tvTagStatu = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[11];
        this.tvUsername = (TextView) bindings[7];
        this.vpPager = (ViewPager) bindings[21];
        // Links the root view to this binding so a later DataBindingUtil lookup on that view
        // returns this object.
        setRootTag(root);
        // Marks the single flag dirty and asks for a first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock pairs with the one in executeBindings, so a flag set here after a pass has
        // taken its snapshot is kept for the next pass.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or any invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is not stored anywhere and any id gets
        // true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock; no view updates follow, so each pass only
        // resets the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Uses the default component; with attachToRoot false, root only supplies layout parameters.
     */
    public static ActivityHomeWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHomeWorkBinding)DataBindingUtil.inflate(inflater, R.layout.activity_home_work, root, attachToRoot, bindingComponent);
    }
    public static ActivityHomeWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and routes through bind, so the root-tag check also
        // guards this path.
        return bind(inflater.inflate(R.layout.activity_home_work, null, false), bindingComponent);
    }
    public static ActivityHomeWorkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeWorkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or the tag of any other layout fails this check, and the message shows the
        // tag actually found.
        if (!"layout/activity_home_work_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeWorkBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
