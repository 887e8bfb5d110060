/*
 * Wraps the inflated status overlay so that its five id'd child views are reachable as typed
 * public fields, with a RelativeLayout as the root. A static table maps each id to a slot. The
 * constructor has mapBindings fill those slots from the view tree and casts each slot to its
 * field. All inflate overloads reach the constructor, either through DataBindingUtil or through
 * bind after the tag check. No variables or observed fields exist, so executeBindings only resets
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cynodex.youshiyun.R;

/**
 * Binding for layout_base_status, the state overlay laid over a screen's content: the
 * loading card with its frame animation, the error panel and the empty panel. No variables are
 * bound.
 */
public class LayoutBaseStatusBinding extends ViewDataBinding {
    /**
     * Null because the layout has no include tags for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot table, filled in the static block before the first constructor call.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout cardLoading;
    @NonNull
    public final ImageView imgProgress;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final LinearLayout llErrorRefresh;
    @NonNull
    public final LinearLayout llProgressBar;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * -1 keeps hasPendingBindings true from construction onward until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the root; the ids take slots 1 to 5, so mapBindings is asked for 6 slots.
        sViewsWithIds.put(R.id.ll_progress_bar, 1);
        sViewsWithIds.put(R.id.card_loading, 2);
        sViewsWithIds.put(R.id.img_progress, 3);
        sViewsWithIds.put(R.id.ll_error_refresh, 4);
        sViewsWithIds.put(R.id.ll_empty, 5);
    }

    public LayoutBaseStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of watched observable fields; with none, onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        // The size 6 covers the root plus slots 1 to 5; an id given a higher slot would need a
        // larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // card_loading was given slot 2, so its view is read from bindings[2]; a view that is not
        // a LinearLayout throws ClassCastException.
        this.cardLoading = (LinearLayout) bindings[2];
        // Slot 3 holds the img_progress view, typed as an ImageView.
        this.imgProgress = (ImageView) bindings[3];
        this.llEmpty = (LinearLayout) bindings[5];
        this.llErrorRefresh = (LinearLayout) bindings[4];
        this.llProgressBar = (LinearLayout) bindings[1];
        // Slot 0 is the root, cast to RelativeLayout; a root of any other type fails at this cast.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The layout tag has been read; clearing it leaves the root's tag free for other use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up again from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs outside the lock, so scheduling does not hold this binding's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the starting -1.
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
        // Any id is answered with true, and the value is discarded.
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
            // Clearing under the lock shared with invalidateAll means a concurrent invalidation is
            // either consumed by this pass or kept pending.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutBaseStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBaseStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutBaseStatusBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.layout_base_status, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutBaseStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBaseStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root's XML layout_ attributes are not turned into layout params;
        // bind then checks the tag.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.layout_base_status, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutBaseStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBaseStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from layout_base_status carries this tag; any other tag, or none, throws.
        if (!"layout/layout_base_status_0".equals(view.getTag())) {
            // The thrown message includes the tag that was found, or null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutBaseStatusBinding(bindingComponent, view);
    }
}
