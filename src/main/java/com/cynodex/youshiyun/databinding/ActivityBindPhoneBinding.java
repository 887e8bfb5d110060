/*
 * Gives callers typed references to the toolbar, two text fields and two buttons of the
 * activity_bind_phone layout, so they do not need findViewById. Every static inflate and bind
 * factory ends in the constructor, which fills a slot array through mapBindings and casts each
 * slot into its field. With no binding expressions, the dirty-flag methods only record and clear a
 * pending state and never update a view.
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

import com.cynodex.youshiyun.R;

public class ActivityBindPhoneBinding extends ViewDataBinding {
    /**
     * No included sub-layouts are passed to mapBindings, so every slot is filled from views of
     * this layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; it is filled once in the static block
     * and shared by every instance.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnGetCode;
    @NonNull
    public final Button btnSure;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPhoeNum;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolBar;
    /**
     * Starts with all bits set, so a new binding reports pending work until executeBindings clears
     * it; it is read and written only while holding this object's lock.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.et_phoe_num, 2);
        sViewsWithIds.put(R.id.et_code, 3);
        sViewsWithIds.put(R.id.btn_getCode, 4);
        sViewsWithIds.put(R.id.btn_sure, 5);
    }

    public ActivityBindPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 holds the root and the ids map to slots 1 to 5, so the size 6 must stay one above
        // the highest index; for example, R.id.et_code lands in bindings[3] and becomes etCode.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnGetCode = (Button) bindings[4];
        this.btnSure = (Button) bindings[5];
        this.etCode = (EditText) bindings[3];
        this.etPhoeNum = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, the same tag that bind checked before calling this
        // constructor.
        this.mboundView0.setTag(null);
        this.toolBar = (Toolbar) bindings[1];
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Leaves the flags at 1, so hasPendingBindings stays true until the first executeBindings
        // pass runs.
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
        boolean variableSet = true;

        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock; with no views to update, the only effect is
        // that hasPendingBindings turns false. Trace: -1 for a new object, 1 after the
        // constructor, 0 after this pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBindPhoneBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.activity_bind_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, and then routes through
        // bind for the tag check.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.activity_bind_phone, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBindPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker throws here, and so does a view with a
        // null tag, so a root from another layout is never cast into these fields.
        if (!"layout/activity_bind_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindPhoneBinding(bindingComponent, view);
    }
}
