/*
 * Exposes six views of child_layout as typed fields beside the private root. The static id table
 * assigns each view a slot, the constructor casts the slots that mapBindings fills into those
 * fields, and the inflate and bind factories both end in that constructor once the root's tag
 * matches. Callers set row content through the fields themselves, because the binding writes
 * nothing to the views; executeBindings only clears the flag that construction raises.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;

/**
 * Binding for child_layout, one task row of the learning-step list: the timeline
 * connectors above and below, the status icon, the title and the arrow. No variables are bound.
 */
public class ChildLayoutBinding extends ViewDataBinding {
    /**
     * No layout is included, so every slot is filled from this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivChildRight;
    @NonNull
    public final LinearLayout llChildLayoutTitle;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvChildCount;
    @NonNull
    public final ImageView tvChildIco;
    @NonNull
    public final View vBotton;
    @NonNull
    public final View vTop;
    /**
     * -1 keeps hasPendingBindings true from construction onward until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the root; the ids take slots 1 to 6, so mapBindings is asked for 7 slots.
        sViewsWithIds.put(R.id.v_top, 1);
        sViewsWithIds.put(R.id.ll_child_layout_title, 2);
        sViewsWithIds.put(R.id.tv_child_ico, 3);
        sViewsWithIds.put(R.id.tv_child_count, 4);
        sViewsWithIds.put(R.id.iv_child_right, 5);
        sViewsWithIds.put(R.id.v_botton, 6);
    }

    public ChildLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type in child_layout; vBotton and vTop are read as plain
        // View, so any view type fits there.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivChildRight = (ImageView) bindings[5];
        this.llChildLayoutTitle = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag has been read; clearing it leaves the root's tag free for other use.
        this.mboundView0.setTag(null);
        this.tvChildCount = (TextView) bindings[4];
        this.tvChildIco = (ImageView) bindings[3];
        this.vBotton = (View) bindings[6];
        this.vTop = (View) bindings[1];
        // Records this binding on the root view under a separate key, leaving the plain tag
        // cleared above untouched.
        setRootTag(root);
        // Raises the dirty flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending; 1 is the only bit this class uses.
            mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings to a later frame, so several invalidations collapse
        // into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, so a reader off the
        // UI thread sees a settled value.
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
        // No observable object is registered, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing is all the pass does; nothing in the views is changed.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ChildLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChildLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only when attachToRoot is true, and builds
        // this binding from the layout's root.
        return DataBindingUtil.<ChildLayoutBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.child_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChildLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root is left unattached and its layout_ attributes are not
        // applied; bind then verifies the tag.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.child_layout, null, false), bindingComponent);
    }

    @NonNull
    public static ChildLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChildLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from child_layout carries this tag; any other tag, or none, throws.
        if (!"layout/child_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A second bind on the same root throws, since the constructor cleared the tag this check
        // reads.
        return new ChildLayoutBinding(bindingComponent, view);
    }
}
