/*
 * Wraps the inflated bind-phone dialog so that its seven id'd child views are reachable as typed
 * public fields. A static table gives each view id an array slot. The constructor has mapBindings
 * fill the slots from the view tree, then casts each slot into its field. Every inflate overload
 * reaches the constructor, either through DataBindingUtil or through bind after the tag check. No
 * variables or observed fields exist, so a binding pass only clears the dirty flag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cynodex.youshiyun.R;

/**
 * Binding for layout_bind_phone, the bind-phone dialog: phone and code inputs with their
 * clear icons, the get-code button, close and confirm. No variables are bound.
 */
public class LayoutBindPhoneBinding extends ViewDataBinding {
    /**
     * No include tags exist, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot table; the static block fills it before any instance exists.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnGetcode;
    @NonNull
    public final Button btnSure;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPhoneNum;
    @NonNull
    public final ImageView ivClearCode;
    @NonNull
    public final ImageView ivClearPhone;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 keeps hasPendingBindings true from construction onward until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the root; the ids take slots 1 to 7, so mapBindings is asked for 8 slots.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.et_phone_num, 2);
        sViewsWithIds.put(R.id.iv_clear_phone, 3);
        sViewsWithIds.put(R.id.et_code, 4);
        sViewsWithIds.put(R.id.iv_clear_code, 5);
        sViewsWithIds.put(R.id.btn_getcode, 6);
        sViewsWithIds.put(R.id.btn_sure, 7);
    }

    public LayoutBindPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of watched observable fields, which is why onFieldChange has nothing
        // to do.
        super(bindingComponent, root, 0);
        // The count 8 is one more than the highest slot, 7; raising a slot past 7 would need this
        // number raised too.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // btn_getcode was given slot 6, so its view comes from bindings[6]; a view that is not a
        // Button throws ClassCastException.
        this.btnGetcode = (Button) bindings[6];
        this.btnSure = (Button) bindings[7];
        // et_code sits in slot 4 and et_phone_num in slot 2, so the two EditText fields cannot be
        // swapped by id order alone.
        this.etCode = (EditText) bindings[4];
        this.etPhoneNum = (EditText) bindings[2];
        this.ivClearCode = (ImageView) bindings[5];
        this.ivClearPhone = (ImageView) bindings[3];
        // Slot 1 holds iv_close, the first id put in the table.
        this.ivClose = (ImageView) bindings[1];
        // Slot 0 is always the root view that was passed in.
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag has been read; clearing it leaves the root's tag free for other use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Schedules the first pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so scheduling does not hold this binding's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, the initial -1 included.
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
        // Any id is reported as accepted, and the value is ignored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Sharing the lock with invalidateAll lets a concurrent invalidation either be
            // consumed here or stay pending.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutBindPhoneBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.layout_bind_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's XML layout_ attributes are not applied; bind
        // then enforces the tag.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.layout_bind_phone, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutBindPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBindPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from layout_bind_phone carries this tag; any other tag, or none, throws.
        if (!"layout/layout_bind_phone_0".equals(view.getTag())) {
            // The message reports the tag that was found, or null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutBindPhoneBinding(bindingComponent, view);
    }
}
