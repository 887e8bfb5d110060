/*
 * Turns an inflated dialog_input tree into an object with one final field per identified view. The
 * id table fixes each view's slot, and the constructor casts the array from mapBindings into the
 * fields and schedules a pass. Every inflate or bind path reaches the constructor only after the
 * root's layout tag is checked. The binding writes nothing to the views, so callers act on them
 * through the fields.
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
 * Binding for dialog_input, the one-field edit dialog: a title, the input with its cancel
 * and confirm buttons, and a loading row shown while the value is saved. No variables are bound.
 */
public class DialogInputBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array mapBindings returns; it is filled once in the
     * static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnCancle;
    @NonNull
    public final Button btnSure;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final LinearLayout llInput;
    @NonNull
    public final LinearLayout llLoading;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvTitle;
    /**
     * -1 keeps hasPendingBindings true from construction onward until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the root; the ids take slots 1 to 6, so mapBindings is asked for 7 slots.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ll_input, 2);
        sViewsWithIds.put(R.id.et_input, 3);
        sViewsWithIds.put(R.id.btn_cancle, 4);
        sViewsWithIds.put(R.id.btn_sure, 5);
        sViewsWithIds.put(R.id.ll_loading, 6);
    }

    public DialogInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts rely on the layout's view types; if btnSure were changed to a plain TextView
        // in XML, for example, the cast here would throw ClassCastException while the field stays
        // Button.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnCancle = (Button) bindings[4];
        this.btnSure = (Button) bindings[5];
        this.etInput = (EditText) bindings[3];
        this.llInput = (LinearLayout) bindings[2];
        this.llLoading = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag has been read; clearing it leaves the root's tag free for other use.
        this.mboundView0.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        // Keeps this binding reachable from the root view without using the tag cleared above.
        setRootTag(root);
        // Schedules the single pass; until it runs on a later frame, the flag stays at 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since 1 is the only bit there is.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock so it never sees a half-done write of the long from another
            // thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        boolean variableSet = true;
        // Returns true for any id and keeps nothing, so a wrong id produces no failure.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is the entire pass; no view is touched.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root when one is given, attaching only if attachToRoot is true, and
        // returns the binding DataBindingUtil builds for the layout.
        return DataBindingUtil.<DialogInputBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.dialog_input, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then hands the root to bind for the tag check.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.dialog_input, null, false), bindingComponent);
    }

    @NonNull
    public static DialogInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInputBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from dialog_input carries this tag; any other tag, or none, throws.
        if (!"layout/dialog_input_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Binding the same root twice fails here, because the first constructor set its tag to
        // null.
        return new DialogInputBinding(bindingComponent, view);
    }
}
