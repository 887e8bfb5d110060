/*
 * Gives typed access to the views of the activity_gloab_sign_setting layout: a toolbar with back
 * button, title and confirm text, plus three LinearLayout rows, each paired with a count TextView.
 * Every inflate overload and bind ends in the constructor, which maps an 11-slot array from the
 * static id table and casts each slot to its field. No variables or expressions are bound. The
 * single piece of state is mDirtyFlags, which invalidateAll sets and executeBindings clears under
 * the object's lock.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;

public class ActivityGloabSignSettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnBack;
    @NonNull
    public final LinearLayout llCd;
    @NonNull
    public final LinearLayout llTx;
    @NonNull
    public final LinearLayout llZz;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Begins as -1L, every bit on, so the binding reports pending work until executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCdCount;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTxCount;
    @NonNull
    public final TextView tvZzCount;

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = true;
            if (this.mDirtyFlags == 0) {
                z = false;
            }
            return z;
        }
    }

    public ActivityGloabSignSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots cover the root in slot 0 and ids 1 to 10. For example, R.id.tv_cd_count is
        // given slot 10 and read back here as tvCdCount, while R.id.ll_cd in slot 9 becomes llCd.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnBack = (Button) bindings[2];
        this.llCd = (LinearLayout) bindings[9];
        this.llTx = (LinearLayout) bindings[5];
        this.llZz = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once it has been mapped, and setRootTag below links the
        // root to this binding.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.tvCdCount = (TextView) bindings[10];
        this.tvSure = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        this.tvTxCount = (TextView) bindings[6];
        this.tvZzCount = (TextView) bindings[8];
        setRootTag(root);
        // Starts a rebind at once. It has nothing to apply and only zeroes the flags.
        invalidateAll();
    }

    /**
     * Sets the flags to 1 under the lock before requestRebind schedules executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No variables are declared, so true is returned for any id and the value is dropped.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Never reports a change, since no observable fields are tracked.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reads and zeroes the flags in one locked step. After that, hasPendingBindings
            // returns false until invalidateAll runs again.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityGloabSignSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGloabSignSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Cast to this class, valid because the resource passed is activity_gloab_sign_setting.
        // The view is attached to root only when attachToRoot is true.
        return (ActivityGloabSignSettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_gloab_sign_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGloabSignSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGloabSignSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then runs the result through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_gloab_sign_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGloabSignSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGloabSignSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout's tag. A null or foreign tag raises a
        // RuntimeException that shows the tag found.
        if ("layout/activity_gloab_sign_setting_0".equals(view.getTag())) {
            return new ActivityGloabSignSettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // There are no included layouts to map.
        sIncludes = null;
        // Maps R.id values to slots 1 to 10, leaving slot 0 for the root. Each slot must match the
        // cast the constructor applies to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_sure, 4);
        sViewsWithIds.put(R.id.ll_tx, 5);
        sViewsWithIds.put(R.id.tv_tx_count, 6);
        sViewsWithIds.put(R.id.ll_zz, 7);
        sViewsWithIds.put(R.id.tv_zz_count, 8);
        sViewsWithIds.put(R.id.ll_cd, 9);
        sViewsWithIds.put(R.id.tv_cd_count, 10);
    }
}
