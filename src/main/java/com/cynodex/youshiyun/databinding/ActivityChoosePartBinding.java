/*
 * Turns the activity_choose_part layout into typed fields: a toolbar with its title and cancel
 * text, a search field, several LinearLayout rows with their TextViews, two ListViews, a CheckBox,
 * a count label and a confirm button. All static factories arrive at the constructor, which lets
 * mapBindings place views in a 20-slot array and casts each slot into its field. With no bound
 * expressions, the remaining overrides only maintain mDirtyFlags: it is raised on construction or
 * invalidateAll and cleared by executeBindings.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cynodex.youshiyun.R;

public class ActivityChoosePartBinding extends ViewDataBinding {
    /**
     * Kept null because no layouts are included, so every slot is filled from this layout's own
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Static table from view id to slot index; it is populated once and reused by each constructor
     * call.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnSure;
    @NonNull
    public final EditText etSeacch;
    @NonNull
    public final LinearLayout llCity;
    @NonNull
    public final LinearLayout llErea;
    @NonNull
    public final LinearLayout llSelcete;
    @NonNull
    public final LinearLayout llSelectAll;
    @NonNull
    public final LinearLayout llSelectShow;
    @NonNull
    public final LinearLayout llType;
    @NonNull
    public final ListView lvSlectarea;
    @NonNull
    public final ListView lvUserType;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final CheckBox radioAll;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvCancal;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvErea;
    @NonNull
    public final TextView tvNumSelect;
    @NonNull
    public final TextView tvShow;
    @NonNull
    public final TextView tvType;
    /**
     * The initial -1 means all bits are set, so the binding is pending from the start; every read
     * and write happens under this object's lock.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tv_cancal, 3);
        sViewsWithIds.put(R.id.et_seacch, 4);
        sViewsWithIds.put(R.id.ll_selcete, 5);
        sViewsWithIds.put(R.id.ll_type, 6);
        sViewsWithIds.put(R.id.tv_type, 7);
        sViewsWithIds.put(R.id.ll_erea, 8);
        sViewsWithIds.put(R.id.tv_erea, 9);
        sViewsWithIds.put(R.id.ll_city, 10);
        sViewsWithIds.put(R.id.tv_city, 11);
        sViewsWithIds.put(R.id.tv_show, 12);
        sViewsWithIds.put(R.id.lv_user_type, 13);
        sViewsWithIds.put(R.id.ll_select_show, 14);
        sViewsWithIds.put(R.id.ll_select_all, 15);
        sViewsWithIds.put(R.id.radio_all, 16);
        sViewsWithIds.put(R.id.lv_slectarea, 17);
        sViewsWithIds.put(R.id.tv_num_select, 18);
        sViewsWithIds.put(R.id.btn_sure, 19);
    }

    public ActivityChoosePartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nineteen ids occupy slots 1 to 19 and the root takes slot 0, giving 20; for example,
        // R.id.radio_all maps to 16 and is cast to the CheckBox radioAll. A new id above 19 would
        // need this count raised.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.btnSure = (Button) bindings[19];
        this.etSeacch = (EditText) bindings[4];
        this.llCity = (LinearLayout) bindings[10];
        this.llErea = (LinearLayout) bindings[8];
        this.llSelcete = (LinearLayout) bindings[5];
        this.llSelectAll = (LinearLayout) bindings[15];
        this.llSelectShow = (LinearLayout) bindings[14];
        this.llType = (LinearLayout) bindings[6];
        // The two ListView fields come from slots 17 and 13; a different view type in the layout
        // at those ids throws ClassCastException here.
        this.lvSlectarea = (ListView) bindings[17];
        this.lvUserType = (ListView) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root marker tag that bind compared before construction.
        this.mboundView0.setTag(null);
        this.radioAll = (CheckBox) bindings[16];
        this.title = (TextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        this.tvCancal = (TextView) bindings[3];
        this.tvCity = (TextView) bindings[11];
        this.tvErea = (TextView) bindings[9];
        this.tvNumSelect = (TextView) bindings[18];
        this.tvShow = (TextView) bindings[12];
        this.tvType = (TextView) bindings[7];
        // Records this binding on the root so the binding can be found from the view afterwards.
        setRootTag(root);
        // Resets the flags to 1 and requests a rebind, so the binding stays pending until
        // executeBindings runs.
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
        // True while any flag bit is set; only executeBindings clears them.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing.
        boolean variableSet = true;

        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Snapshot and reset share one synchronized block, so a flag raised concurrently is not
        // lost between the read and the clear.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    @NonNull
    public static ActivityChoosePartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChoosePartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under root, attaches the view when attachToRoot is true and
        // returns this binding type.
        return DataBindingUtil.<ActivityChoosePartBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.activity_choose_part, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChoosePartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChoosePartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent container and then applies the same tag check as bind.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.activity_choose_part, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChoosePartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChoosePartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not tagged "layout/activity_choose_part_0", including a view with a
        // null tag, before any field cast can run.
        if (!"layout/activity_choose_part_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChoosePartBinding(bindingComponent, view);
    }
}
