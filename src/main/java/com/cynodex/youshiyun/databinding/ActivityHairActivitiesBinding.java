/*
 * Gives typed, ready-cast references to the views of the activity_hair_activities layout, so
 * callers need no view lookups. Each static inflate or bind entry point ends in the constructor.
 * The bind route first checks that the root view carries this layout's tag. The constructor has
 * mapBindings collect the views into slots numbered by sViewsWithIds, then casts each slot into
 * its field. No binding variables or observed fields exist, so the rebind cycle that invalidateAll
 * starts only clears mDirtyFlags and never changes a view.
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.ListViewForScrollView;

public class ActivityHairActivitiesBinding extends ViewDataBinding {
    
    /**
     * Null because the layout has no included layouts that need their own nested binding objects.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to its slot in the array that mapBindings returns. Slot 0 is
        // reserved for the root, so ids run from 1 to 34. Renumbering an entry here also requires
        // changing the matching bindings[] index in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_cancal, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.btn_publish, 4);
        sViewsWithIds.put(R.id.iv_cover, 5);
        sViewsWithIds.put(R.id.iv_edit_cover, 6);
        sViewsWithIds.put(R.id.ll_choose_cover, 7);
        sViewsWithIds.put(R.id.ll_tv_name, 8);
        sViewsWithIds.put(R.id.et_activity_name, 9);
        sViewsWithIds.put(R.id.ll_jion_part, 10);
        sViewsWithIds.put(R.id.tv_xjion_part, 11);
        sViewsWithIds.put(R.id.iv_right_jion_part, 12);
        sViewsWithIds.put(R.id.ll_choose_jion_part, 13);
        sViewsWithIds.put(R.id.rv_choose_jion_user, 14);
        sViewsWithIds.put(R.id.rv_choose_jion_group, 15);
        sViewsWithIds.put(R.id.ll_activity_way, 16);
        sViewsWithIds.put(R.id.tv_xactivity_way, 17);
        sViewsWithIds.put(R.id.tv_activity_way, 18);
        sViewsWithIds.put(R.id.ll_xueduanxueke, 19);
        sViewsWithIds.put(R.id.tv_x_xueduanxueke, 20);
        sViewsWithIds.put(R.id.tv_show_xueduanxueke, 21);
        sViewsWithIds.put(R.id.ll_setting_time, 22);
        sViewsWithIds.put(R.id.tv_xsetting_time, 23);
        sViewsWithIds.put(R.id.iv_ringht_settingtme, 24);
        sViewsWithIds.put(R.id.ll_time_show, 25);
        sViewsWithIds.put(R.id.tv_start_time, 26);
        sViewsWithIds.put(R.id.tv_end_time, 27);
        sViewsWithIds.put(R.id.ll_location, 28);
        sViewsWithIds.put(R.id.ll_activity_manager, 29);
        sViewsWithIds.put(R.id.et_activity_maneage, 30);
        sViewsWithIds.put(R.id.ll_accessory, 31);
        sViewsWithIds.put(R.id.iv_ringht_accessary, 32);
        sViewsWithIds.put(R.id.lv_accessary, 33);
        sViewsWithIds.put(R.id.ll_add_accessagy, 34);
    }
    // views
    @NonNull
    public final Button btnPublish;
    @NonNull
    public final EditText etActivityManeage;
    @NonNull
    public final EditText etActivityName;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivEditCover;
    @NonNull
    public final ImageView ivRightJionPart;
    @NonNull
    public final ImageView ivRinghtAccessary;
    @NonNull
    public final ImageView ivRinghtSettingtme;
    @NonNull
    public final LinearLayout llAccessory;
    @NonNull
    public final LinearLayout llActivityManager;
    @NonNull
    public final LinearLayout llActivityWay;
    @NonNull
    public final LinearLayout llAddAccessagy;
    @NonNull
    public final LinearLayout llChooseCover;
    @NonNull
    public final LinearLayout llChooseJionPart;
    @NonNull
    public final LinearLayout llJionPart;
    @NonNull
    public final LinearLayout llLocation;
    @NonNull
    public final LinearLayout llSettingTime;
    @NonNull
    public final LinearLayout llTimeShow;
    @NonNull
    public final LinearLayout llTvName;
    @NonNull
    public final LinearLayout llXueduanxueke;
    @NonNull
    public final ListViewForScrollView lvAccessary;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvChooseJionGroup;
    @NonNull
    public final RecyclerView rvChooseJionUser;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvActivityWay;
    @NonNull
    public final TextView tvCancal;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvShowXueduanxueke;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvXXueduanxueke;
    @NonNull
    public final TextView tvXactivityWay;
    @NonNull
    public final TextView tvXjionPart;
    @NonNull
    public final TextView tvXsettingTime;

    /**
     * Bit set of pending work. It starts as -1L, with every bit set, so the binding counts as
     * stale from the moment it exists; invalidateAll then narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityHairActivitiesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 35 slots are the root at index 0 plus the 34 ids above. Each cast below relies on the
        // layout holding a view of that exact class at that id; a different widget type throws
        // ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.btnPublish = (Button) bindings[4];
        this.etActivityManeage = (EditText) bindings[30];
        this.etActivityName = (EditText) bindings[9];
        this.ivCover = (ImageView) bindings[5];
        this.ivEditCover = (ImageView) bindings[6];
        this.ivRightJionPart = (ImageView) bindings[12];
        this.ivRinghtAccessary = (ImageView) bindings[32];
        this.ivRinghtSettingtme = (ImageView) bindings[24];
        this.llAccessory = (LinearLayout) bindings[31];
        this.llActivityManager = (LinearLayout) bindings[29];
        this.llActivityWay = (LinearLayout) bindings[16];
        this.llAddAccessagy = (LinearLayout) bindings[34];
        this.llChooseCover = (LinearLayout) bindings[7];
        this.llChooseJionPart = (LinearLayout) bindings[13];
        this.llJionPart = (LinearLayout) bindings[10];
        this.llLocation = (LinearLayout) bindings[28];
        this.llSettingTime = (LinearLayout) bindings[22];
        this.llTimeShow = (LinearLayout) bindings[25];
        this.llTvName = (LinearLayout) bindings[8];
        this.llXueduanxueke = (LinearLayout) bindings[19];
        this.lvAccessary = (ListViewForScrollView) bindings[33];
        // The root has no id, so it sits in the reserved slot 0.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, now that the tag has served to identify the
        // layout.
        this.mboundView0.setTag(null);
        this.rvChooseJionGroup = (RecyclerView) bindings[15];
        this.rvChooseJionUser = (RecyclerView) bindings[14];
        this.title = (TextView) bindings[3];
        this.toolBar = (Toolbar) bindings[1];
        this.tvActivityWay = (TextView) bindings[18];
        this.tvCancal = (TextView) bindings[2];
        this.tvEndTime = (TextView) bindings[27];
        this.tvShowXueduanxueke = (TextView) bindings[21];
        this.tvStartTime = (TextView) bindings[26];
        this.tvXXueduanxueke = (TextView) bindings[20];
        this.tvXactivityWay = (TextView) bindings[17];
        this.tvXjionPart = (TextView) bindings[11];
        this.tvXsettingTime = (TextView) bindings[23];
        // Attaches this binding to the root view, which lets DataBindingUtil.getBinding find it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, which here only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps writes to mDirtyFlags consistent with the read-and-clear in
        // executeBindings, which may run on another thread.
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // requestRebind posts the pending executeBindings call; the flag must already be set so
        // that hasPendingBindings reports true until then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending; after construction this is 1 until
            // executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is reported as set, and the value is discarded because the layout
        // declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so change notifications never mark anything dirty.
        return false;
    }



    @Override
    protected void executeBindings() {
        // Snapshots and zeroes the flags under the lock. No binding expressions exist, so the
        // snapshot is not used further.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static ActivityHairActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide component from DataBindingUtil, which is null unless
        // setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHairActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root (attaching it when attachToRoot is true)
        // and returns the binding it builds for that layout.
        return (ActivityHairActivitiesBinding)DataBindingUtil.<ActivityHairActivitiesBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.activity_hair_activities, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHairActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHairActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent leaves the new view detached, so the root's layout_*
        // attributes get no LayoutParams. Going through bind still applies the tag check.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.activity_hair_activities, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityHairActivitiesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHairActivitiesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. A view from any other layout, or
        // one whose tag was already replaced, fails here instead of being mis-cast in the
        // constructor.
        if (!"layout/activity_hair_activities_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHairActivitiesBinding(bindingComponent, view);
    }
}
