/*
 * Wraps the activity_updata_user_data view tree, exposing its toolbar, a title, an input field, a
 * selection row with its text, and a save button as typed fields. A static table gives each id its
 * array slot, and the constructor maps the tree once, casts the slots and tags the root with this
 * binding. Nothing is bound, so the dirty-flag methods only track whether the single scheduled
 * pass has run. Instances come from the inflate overloads or from bind, which checks the root's
 * layout tag first.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;

/**
 * Typed view holder for the activity_updata_user_data layout. No variables are bound.
 */
public class ActivityUpdataUserDataBinding extends ViewDataBinding {
    /**
     * No included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot index, filled by the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final LinearLayout llSelect;
    /**
     * Root LinearLayout from slot 0, private as it has no id entry.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvSlect;
    @NonNull
    public final TextView tvTitle;
    /**
     * -1 keeps hasPendingBindings true from construction onward until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Six ids fill slots 1 to 6, e.g. et_input in bindings[3] and btn_save in bindings[6]; the
        // casts below must agree.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.et_input, 3);
        sViewsWithIds.put(R.id.ll_select, 4);
        sViewsWithIds.put(R.id.tv_slect, 5);
        sViewsWithIds.put(R.id.btn_save, 6);
    }

    public ActivityUpdataUserDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 plus six ids.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSave = (Button) bindings[6];
        this.etInput = (EditText) bindings[3];
        // The view with this id must be a LinearLayout, or the cast fails during construction.
        this.llSelect = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's marker tag makes bind reject this view if passed again.
        this.mboundView0.setTag((Object) null);
        this.toolBar = (Toolbar) bindings[1];
        this.tvSlect = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[2];
        // Links this binding to the root view for later lookup.
        setRootTag(root);
        // Sets the flag and schedules the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Changed under the binding's monitor only.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True until executeBindings has reset the flag.
     */
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    /**
     * Accepts any id and value without storing them and returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No field is observed, so this never asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resets the flag; no view gets a new value.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityUpdataUserDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdataUserDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding; attachToRoot true adds it
        // to root.
        return (ActivityUpdataUserDataBinding) DataBindingUtil.inflate(inflater, R.layout.activity_updata_user_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUpdataUserDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdataUserDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so parent layout params are not applied, then wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_updata_user_data, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUpdataUserDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdataUserDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root that still carries this layout's marker tag is accepted.
        if ("layout/activity_updata_user_data_0".equals(view.getTag())) {
            return new ActivityUpdataUserDataBinding(bindingComponent, view);
        }
        // The message holds the found tag, which may be null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
