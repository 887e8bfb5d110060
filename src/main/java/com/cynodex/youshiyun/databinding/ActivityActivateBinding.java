/*
 * Binds the activity_activate view tree to typed fields: the toolbar and title, a notice row with
 * skip and close controls, a spinner, the study-code input, a scan row and the confirm and
 * look-for buttons. The constructor runs mapBindings against a static table of view ids, and each
 * filled slot is cast into a final field, with slot 0 holding the root LinearLayout. No variables
 * or observable fields exist, so the dirty flag only records a requested rebind, which
 * executeBindings clears. Instances are made by the inflate overloads or by bind, which first
 * checks that the root tag names this layout.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.cynodex.youshiyun.R;

public class ActivityActivateBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is assigned a slot in the bindings array. For example, R.id.btn_sure_activ_ac
        // takes slot 10, which becomes the Button btnSureActivAc. Slots 1 to 11 are assigned, and
        // the root keeps slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.ll_notice, 3);
        sViewsWithIds.put(R.id.tv_skip_activ_ac, 4);
        sViewsWithIds.put(R.id.iv_close_notice, 5);
        sViewsWithIds.put(R.id.sp_proslect_activ_ac, 6);
        sViewsWithIds.put(R.id.et_study_code_activ_ac, 7);
        sViewsWithIds.put(R.id.ll_scan, 8);
        sViewsWithIds.put(R.id.iv_scan, 9);
        sViewsWithIds.put(R.id.btn_sure_activ_ac, 10);
        sViewsWithIds.put(R.id.tv_lookforpro_activ_ac, 11);
    }
    @NonNull
    public final Button btnSureActivAc;
    @NonNull
    public final EditText etStudyCodeActivAc;
    @NonNull
    public final ImageView ivCloseNotice;
    @NonNull
    public final ImageView ivScan;
    @NonNull
    public final LinearLayout llNotice;
    @NonNull
    public final LinearLayout llScan;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Spinner spProslectActivAc;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvLookforproActivAc;
    @NonNull
    public final TextView tvSkipActivAc;

    /**
     * All bits set means a rebind is pending from the start, and the constructor's invalidateAll
     * then reduces the value to bit 0.
     */
    private long mDirtyFlags = -1;

    public ActivityActivateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that no observable local fields are tracked.
        super(bindingComponent, root, 0);
        // The array size of 12 is the root plus the 11 registered ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnSureActivAc = (Button) bindings[10];
        this.etStudyCodeActivAc = (EditText) bindings[7];
        this.ivCloseNotice = (ImageView) bindings[5];
        this.ivScan = (ImageView) bindings[9];
        this.llNotice = (LinearLayout) bindings[3];
        this.llScan = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag has served its purpose once bind has checked it, so it is removed from the root.
        this.mboundView0.setTag(null);
        this.spProslectActivAc = (Spinner) bindings[6];
        this.title = (TextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        this.tvLookforproActivAc = (TextView) bindings[11];
        this.tvSkipActivAc = (TextView) bindings[4];
        // Stores the binding against the root so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the single flag dirty under the lock, then asks the framework to schedule
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any flag bit remains set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared for this layout, yet every id is reported as accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No field is observed, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags to zero under the same lock used by invalidateAll. Nothing else is bound,
     * so the reset is the whole effect.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityActivateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and may attach to the given parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityActivateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates the layout and builds the binding for its
        // root.
        return DataBindingUtil.<ActivityActivateBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.activity_activate, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityActivateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityActivateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates a detached tree, then sends it through bind so the tag is checked.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.activity_activate, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityActivateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityActivateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view inflated from any other layout by throwing a RuntimeException that names
        // the tag it found.
        if (!"layout/activity_activate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityActivateBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
