/*
 * Exposes the views of an inflated layout_activeraolos tree, namely the code input, its clear icon
 * and the close and activate buttons, so callers can attach listeners and read input without
 * findViewById. Every factory method ends in the constructor, which maps the four ids in one walk
 * of the tree, tags the root with the binding and marks it dirty. No data flows through the
 * binding: the flag that invalidateAll sets is cleared by executeBindings with no view updated.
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
 * Binding for layout_activeraolos, the role activation dialog: the code input with its clear
 * icon, and the close and activate buttons. No variables are bound.
 */
public class LayoutActiveraolosBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnActive;
    @NonNull
    public final Button btnClose;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 keeps hasPendingBindings true from construction onward until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the root; the ids take slots 1 to 4, so mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.et_input, 1);
        sViewsWithIds.put(R.id.iv_clear, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.btn_active, 4);
    }

    public LayoutActiveraolosBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for five slots, the root plus four ids. Each field below takes the slot fixed in
        // the static map, for example btnActive slot 4 and etInput slot 1, whatever order the
        // assignments are written in. A view missing from the layout would leave its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnActive = (Button) bindings[4];
        this.btnClose = (Button) bindings[3];
        this.etInput = (EditText) bindings[1];
        this.ivClear = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag has been read; clearing it leaves the root's tag free for other use.
        this.mboundView0.setTag(null);
        // Records the binding on the root so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        // Schedules the first executeBindings pass; until it runs, hasPendingBindings is true.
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
        // The layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so the answer is false and no field change calls for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock makes the read-and-clear one step against a concurrent invalidateAll, so a
        // request made after the read stays pending.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutActiveraolosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutActiveraolosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root and picks this class from the layout's tag through
        // the library's generated mapper.
        return DataBindingUtil.<LayoutActiveraolosBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.layout_activeraolos, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutActiveraolosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutActiveraolosBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.layout_activeraolos, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutActiveraolosBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutActiveraolosBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from layout_activeraolos carries this tag; any other tag, or none, throws.
        if (!"layout/layout_activeraolos_0".equals(view.getTag())) {
            // The message shows the tag that was found, so a view from another layout can be told
            // apart.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutActiveraolosBinding(bindingComponent, view);
    }
}
