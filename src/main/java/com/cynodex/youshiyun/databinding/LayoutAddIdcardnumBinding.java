/*
 * Wraps the inflated ID-number dialog so that its seven id'd child views are reachable as typed
 * public fields. A static table maps each view id to an array slot. The constructor asks
 * mapBindings to walk the tree and fill those slots, then casts each slot to its field type. Every
 * inflate path ends in that constructor, either directly through DataBindingUtil or through bind
 * after its tag check. There are no variables or observed fields, so a binding pass only clears
 * the dirty flag.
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
import android.widget.TextView;

import com.cynodex.youshiyun.R;

/**
 * Binding for layout_add_idcardnum, the ID-number dialog: the input panel, the failure panel
 * with its message, and the confirm button. No variables are bound.
 */
public class LayoutAddIdcardnumBinding extends ViewDataBinding {
    /**
     * No include tags are resolved, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot; it is filled once in the static block before any instance is
     * built.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnSure;
    @NonNull
    public final EditText etCount;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout llInput;
    @NonNull
    public final LinearLayout llSoory;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvMsg;
    /**
     * -1 keeps hasPendingBindings true from construction onward until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the root; the ids take slots 1 to 7, so mapBindings is asked for 8 slots.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.ll_input, 2);
        sViewsWithIds.put(R.id.et_count, 3);
        sViewsWithIds.put(R.id.iv_clear, 4);
        sViewsWithIds.put(R.id.ll_soory, 5);
        sViewsWithIds.put(R.id.tv_msg, 6);
        sViewsWithIds.put(R.id.btn_sure, 7);
    }

    public LayoutAddIdcardnumBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are watched, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // The slot count must exceed the highest index in sViewsWithIds; adding an id at 8 without
        // raising this would leave it out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Slot 7 holds the view whose id is btn_sure, as put in the static block; a view of
        // another type there throws ClassCastException here.
        this.btnSure = (Button) bindings[7];
        // Fields are assigned in name order, not slot order; each cast simply reads the slot its
        // id was given, for example et_count at 3.
        this.etCount = (EditText) bindings[3];
        this.ivClear = (ImageView) bindings[4];
        this.ivClose = (ImageView) bindings[1];
        this.llInput = (LinearLayout) bindings[2];
        this.llSoory = (LinearLayout) bindings[5];
        // Slot 0 is always the root view that was passed in.
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag has been read; clearing it leaves the root's tag free for other use.
        this.mboundView0.setTag(null);
        this.tvMsg = (TextView) bindings[6];
        // Stores this binding on the root so DataBindingUtil.getBinding can return it from the
        // view.
        setRootTag(root);
        // Schedules the first pass; hasPendingBindings reports true until it runs.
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
            // Any nonzero value means pending, including the initial -1.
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
        // Any id is reported as accepted, and the value is dropped.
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
            // Reading and clearing under the lock shared with invalidateAll means a concurrent
            // invalidation is either consumed here or left pending.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutAddIdcardnumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutAddIdcardnumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutAddIdcardnumBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.layout_add_idcardnum, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutAddIdcardnumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutAddIdcardnumBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's XML layout_ attributes are not applied as layout
        // params; bind then checks the tag.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.layout_add_idcardnum, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutAddIdcardnumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutAddIdcardnumBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from layout_add_idcardnum carries this tag; any other tag, or none, throws.
        if (!"layout/layout_add_idcardnum_0".equals(view.getTag())) {
            // The message shows the tag that was found, or null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutAddIdcardnumBinding(bindingComponent, view);
    }
}
