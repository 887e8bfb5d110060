/*
 * Exposes the twenty identified views of the activity_change_rouls_of_sign layout as typed fields,
 * including two ListViewForScrollView lists and a SmartRefreshLayout, so callers can attach
 * adapters and listeners directly. Both inflate paths and both bind overloads end in the
 * constructor, which fills a 21-slot array through mapBindings and casts each slot into its field.
 * No binding expressions are present, so setVariable, onFieldChange and executeBindings only keep
 * the pending-flag bookkeeping: the constructor raises a flag and the first execution clears it.
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.ListViewForScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityChangeRoulsOfSignBinding extends ViewDataBinding {
    /**
     * With no included layouts, every slot in the bindings array comes from a view inside this
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Static id-to-slot table, filled once when the class loads and read by every constructor call
     * through mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnBack;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final Button btnSaveLoca;
    @NonNull
    public final ImageView ivCode;
    @NonNull
    public final LinearLayout llAddCheckinLoca;
    @NonNull
    public final LinearLayout llChoseDuring;
    @NonNull
    public final LinearLayout llCodeway;
    @NonNull
    public final LinearLayout llLocaway;
    @NonNull
    public final LinearLayout llSetLocaTimes;
    @NonNull
    public final LinearLayout llSettingTimes;
    @NonNull
    public final LinearLayout llSettingWay;
    @NonNull
    public final LinearLayout llSignway;
    @NonNull
    public final ListViewForScrollView lvDate;
    @NonNull
    public final ListViewForScrollView lvLoca;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout srfresh;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvDuring;
    @NonNull
    public final TextView tvNumTimes;
    @NonNull
    public final TextView tvSignCount;
    @NonNull
    public final TextView tvTitle;
    /**
     * The initial -1 sets every bit, so a binding counts as dirty from the moment it exists;
     * access happens only inside synchronized(this) blocks.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.srfresh, 4);
        sViewsWithIds.put(R.id.ll_setting_way, 5);
        sViewsWithIds.put(R.id.ll_signway, 6);
        sViewsWithIds.put(R.id.tv_sign_count, 7);
        sViewsWithIds.put(R.id.ll_codeway, 8);
        sViewsWithIds.put(R.id.ll_setting_times, 9);
        sViewsWithIds.put(R.id.tv_num_times, 10);
        sViewsWithIds.put(R.id.lv_date, 11);
        sViewsWithIds.put(R.id.iv_code, 12);
        sViewsWithIds.put(R.id.btn_save, 13);
        sViewsWithIds.put(R.id.ll_locaway, 14);
        sViewsWithIds.put(R.id.ll_setLocaTimes, 15);
        sViewsWithIds.put(R.id.lv_loca, 16);
        sViewsWithIds.put(R.id.ll_chose_during, 17);
        sViewsWithIds.put(R.id.tv_during, 18);
        sViewsWithIds.put(R.id.ll_add_checkin_loca, 19);
        sViewsWithIds.put(R.id.btn_save_loca, 20);
    }

    public ActivityChangeRoulsOfSignBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Indices run from 1 to 20 with the root at 0, hence 21 slots; for example,
        // R.id.btn_save_loca maps to 20 and ends up in btnSaveLoca. Adding a view id past 20 would
        // need a larger count here.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btnBack = (Button) bindings[2];
        this.btnSave = (Button) bindings[13];
        this.btnSaveLoca = (Button) bindings[20];
        this.ivCode = (ImageView) bindings[12];
        this.llAddCheckinLoca = (LinearLayout) bindings[19];
        this.llChoseDuring = (LinearLayout) bindings[17];
        this.llCodeway = (LinearLayout) bindings[8];
        this.llLocaway = (LinearLayout) bindings[14];
        this.llSetLocaTimes = (LinearLayout) bindings[15];
        this.llSettingTimes = (LinearLayout) bindings[9];
        this.llSettingWay = (LinearLayout) bindings[5];
        this.llSignway = (LinearLayout) bindings[6];
        // If the view with this slot's id has another type, this cast throws ClassCastException
        // while the binding is being built.
        this.lvDate = (ListViewForScrollView) bindings[11];
        this.lvLoca = (ListViewForScrollView) bindings[16];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout marker tag is dropped once the binding owns the view.
        this.mboundView0.setTag(null);
        // A library view type like the others, so a mismatched layout fails here as well.
        this.srfresh = (SmartRefreshLayout) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        this.tvDuring = (TextView) bindings[18];
        this.tvNumTimes = (TextView) bindings[10];
        this.tvSignCount = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[3];
        // Attaches this binding to the root so the binding can later be found from the view.
        setRootTag(root);
        // Moves the flags from -1 to 1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and answers true for every variable id.
        boolean variableSet = true;

        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        // The snapshot and reset happen under one lock, so a concurrent invalidateAll is either
        // cleared here or left set for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    @NonNull
    public static ActivityChangeRoulsOfSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeRoulsOfSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout under root and add it to root when attachToRoot
        // is true.
        return DataBindingUtil.<ActivityChangeRoulsOfSignBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.activity_change_rouls_of_sign, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChangeRoulsOfSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeRoulsOfSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes through bind, so the tag check applies to this
        // path too.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.activity_change_rouls_of_sign, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChangeRoulsOfSignBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeRoulsOfSignBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag fails this equality test and throws, and the message
        // includes the tag that was found.
        if (!"layout/activity_change_rouls_of_sign_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangeRoulsOfSignBinding(bindingComponent, view);
    }
}
