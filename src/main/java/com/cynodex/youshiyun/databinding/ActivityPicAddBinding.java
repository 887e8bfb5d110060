/*
 * Binds the activity_pic_add layout, a LinearLayout root with a toolbar, progress bar, title,
 * submit button and image grid container, to typed fields. The static factories inflate the layout
 * or check an existing root and pass it to the constructor. There, mapBindings fills a six-slot
 * array that is cast field by field. A lock-guarded dirty flag is set by invalidateAll and cleared
 * by executeBindings, which updates no view.
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynodex.youshiyun.R;

public class ActivityPicAddBinding extends ViewDataBinding  {

    /**
     * Null since this layout includes none.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five ids mapped to slots 1 to 5; slot 0 holds the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.pb_progress, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.btn_summit, 4);
        sViewsWithIds.put(R.id.image_grid, 5);
    }
    // views
    @NonNull
    public final android.widget.Button btnSummit;
    @NonNull
    public final android.widget.FrameLayout imageGrid;
    /**
     * Root LinearLayout, slot 0, private to the binding.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar pbProgress;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.support.v7.widget.Toolbar toolBar;

    public ActivityPicAddBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 6 is one past the highest slot: R.id.image_grid at slot 5 becomes imageGrid, a
        // FrameLayout, and a view of any other type there throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnSummit = (android.widget.Button) bindings[4];
        this.imageGrid = (android.widget.FrameLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag once mapped, so a later bind call on this root fails its check.
        this.mboundView0.setTag(null);
        this.pbProgress = (android.widget.ProgressBar) bindings[2];
        this.title = (android.widget.TextView) bindings[3];
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[1];
        // Tags the root with this binding, then sets the dirty flag and asks for the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag bit this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a rebind is requested but not yet executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityPicAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPicAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityPicAddBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.activity_pic_add, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPicAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPicAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, then validates the tag in bind.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.activity_pic_add, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPicAddBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPicAddBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_pic_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new ActivityPicAddBinding(bindingComponent, view);
    }
}
