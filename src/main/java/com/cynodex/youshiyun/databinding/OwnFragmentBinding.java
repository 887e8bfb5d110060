/*
 * Gives typed, final references to the views of the own_fragment layout, from the title and header
 * block through four LinearLayout rows with their TextViews to a RecyclerView and two
 * ListViewForScrollView lists. A static table assigns each of 21 view ids a slot; the constructor
 * has mapBindings fill a 22-entry array from the inflated tree and casts each entry into its
 * field, with slot 0 kept as the private root. Factories reach the constructor either through
 * DataBindingUtil or through bind, which checks the root tag first. With no variables,
 * invalidateAll, hasPendingBindings and executeBindings only set, read and clear one dirty flag.
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class OwnFragmentBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to bind separately.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its index in the bindings array; slot 0 is the root, ids run from 1 to 21,
     * and that top index is why the constructor requests 22 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_message, 2);
        sViewsWithIds.put(R.id.ll_head_own_fg, 3);
        sViewsWithIds.put(R.id.iv_head_own_fg, 4);
        sViewsWithIds.put(R.id.iv_sex_own_fg, 5);
        sViewsWithIds.put(R.id.tv_username_own_fg, 6);
        sViewsWithIds.put(R.id.tv_tag_own_fg, 7);
        sViewsWithIds.put(R.id.tv_id_own_fg, 8);
        sViewsWithIds.put(R.id.tv_loca_own_fg, 9);
        sViewsWithIds.put(R.id.iv_into, 10);
        sViewsWithIds.put(R.id.ll_my_training, 11);
        sViewsWithIds.put(R.id.tv_my_trianing_own_fg, 12);
        sViewsWithIds.put(R.id.ll_my_study, 13);
        sViewsWithIds.put(R.id.tv_my_study_own_fg, 14);
        sViewsWithIds.put(R.id.ll_mylesson, 15);
        sViewsWithIds.put(R.id.tv_my_course_own_fg, 16);
        sViewsWithIds.put(R.id.ll_myRes, 17);
        sViewsWithIds.put(R.id.tv_my_source_own_fg, 18);
        sViewsWithIds.put(R.id.rv_option_own_fg, 19);
        sViewsWithIds.put(R.id.lv_setion_own_fg, 20);
        sViewsWithIds.put(R.id.lv_function_own_fg, 21);
    }

    @NonNull
    public final ImageView ivHeadOwnFg;
    @NonNull
    public final ImageView ivInto;
    @NonNull
    public final ImageView ivMessage;
    @NonNull
    public final ImageView ivSexOwnFg;
    @NonNull
    public final LinearLayout llHeadOwnFg;
    @NonNull
    public final LinearLayout llMyRes;
    @NonNull
    public final LinearLayout llMyStudy;
    @NonNull
    public final LinearLayout llMyTraining;
    @NonNull
    public final LinearLayout llMylesson;
    /**
     * Filled from slot 21; the view with id lv_function_own_fg must be a ListViewForScrollView or
     * the constructor's cast throws ClassCastException.
     */
    @NonNull
    public final ListViewForScrollView lvFunctionOwnFg;
    @NonNull
    public final ListViewForScrollView lvSetionOwnFg;
    /**
     * Root LinearLayout in slot 0; it has no id entry and is not exposed.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Filled from slot 19, where mapBindings puts the view with id rv_option_own_fg.
     */
    @NonNull
    public final RecyclerView rvOptionOwnFg;
    @NonNull
    public final TextView tvIdOwnFg;
    @NonNull
    public final TextView tvLocaOwnFg;
    @NonNull
    public final TextView tvMyCourseOwnFg;
    @NonNull
    public final TextView tvMySourceOwnFg;
    @NonNull
    public final TextView tvMyStudyOwnFg;
    @NonNull
    public final TextView tvMyTrianingOwnFg;
    @NonNull
    public final TextView tvTagOwnFg;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUsernameOwnFg;

    public OwnFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots follow the table, e.g. id tv_my_study_own_fg maps to 14, so bindings[14] becomes
        // tvMyStudyOwnFg; fields are assigned in name order, not slot order, which is harmless
        // because each reads its own index.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.ivHeadOwnFg = (ImageView) bindings[4];
        this.ivInto = (ImageView) bindings[10];
        this.ivMessage = (ImageView) bindings[2];
        this.ivSexOwnFg = (ImageView) bindings[5];
        this.llHeadOwnFg = (LinearLayout) bindings[3];
        this.llMyRes = (LinearLayout) bindings[17];
        this.llMyStudy = (LinearLayout) bindings[13];
        this.llMyTraining = (LinearLayout) bindings[11];
        this.llMylesson = (LinearLayout) bindings[15];
        this.lvFunctionOwnFg = (ListViewForScrollView) bindings[21];
        this.lvSetionOwnFg = (ListViewForScrollView) bindings[20];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag after mapping; setRootTag then ties this binding to the root so
        // later lookups on the view can find it.
        this.mboundView0.setTag(null);
        this.rvOptionOwnFg = (RecyclerView) bindings[19];
        this.tvIdOwnFg = (TextView) bindings[8];
        this.tvLocaOwnFg = (TextView) bindings[9];
        this.tvMyCourseOwnFg = (TextView) bindings[16];
        this.tvMySourceOwnFg = (TextView) bindings[18];
        this.tvMyStudyOwnFg = (TextView) bindings[14];
        this.tvMyTrianingOwnFg = (TextView) bindings[12];
        this.tvTagOwnFg = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[1];
        this.tvUsernameOwnFg = (TextView) bindings[6];
        setRootTag(root);
        // Starts with a dirty flag so the first rebind is scheduled even though nothing is bound.
        invalidateAll();
    }

    /**
     * Overwrites the flags with the single bit 0x1 under the lock, then schedules executeBindings
     * through requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Checks the flag under the same lock that invalidateAll and executeBindings use, so it sees a
     * consistent value.
     */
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
     * No variables exist in this layout, so any id is accepted without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are tracked, so a field change never marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags atomically; since no expressions are bound, clearing is the only
     * effect.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static OwnFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout and returns its binding, attaching to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static OwnFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (OwnFragmentBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.own_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OwnFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent, unattached, then passes through bind so the root tag is
     * verified.
     */
    @NonNull
    public static OwnFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.own_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static OwnFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not the own_fragment root tag, null included, by throwing
     * RuntimeException before any cast runs.
     */
    @NonNull
    public static OwnFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/own_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OwnFragmentBinding(bindingComponent, view);
    }
}
