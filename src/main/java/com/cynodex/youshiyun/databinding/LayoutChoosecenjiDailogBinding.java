/*
 * Wraps the inflated level picker so that its four id'd child views are reachable as typed public
 * fields, including a ListView and a support-library RecyclerView. A static table maps each id to
 * an array slot. The constructor lets mapBindings fill those slots from the view tree and casts
 * each slot to its field. All inflate overloads reach the constructor, either through
 * DataBindingUtil or through bind after the tag check. Nothing is bound as a variable or observed,
 * so executeBindings only resets the dirty flag.
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cynodex.youshiyun.R;

/**
 * Binding for layout_choosecenji_dailog, the level-by-level picker: the path of chosen levels
 * above the list of the current level, with a no-data image and a close icon. No variables are bound.
 */
public class LayoutChoosecenjiDailogBinding extends ViewDataBinding {
    /**
     * No include tags are present, so null goes to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot table, filled once in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final ListView lvXx;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvZsq;
    /**
     * -1 keeps hasPendingBindings true from construction onward until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the root; the ids take slots 1 to 4, so mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.rv_zsq, 2);
        sViewsWithIds.put(R.id.lv_xx, 3);
        sViewsWithIds.put(R.id.iv_no_data, 4);
    }

    public LayoutChoosecenjiDailogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of watched observable fields; with none, onFieldChange stays false.
        super(bindingComponent, root, 0);
        // Five slots cover the root and ids 1 to 4; a new id at slot 5 would need this raised to
        // 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // iv_close was put at slot 1, so bindings[1] is read as an ImageView; another view type
        // there throws ClassCastException.
        this.ivClose = (ImageView) bindings[1];
        this.ivNoData = (ImageView) bindings[4];
        // Slot 3 holds lv_xx, which must be a ListView for this cast to succeed.
        this.lvXx = (ListView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag has been read; clearing it leaves the root's tag free for other use.
        this.mboundView0.setTag(null);
        // Slot 2 is cast to the support-library RecyclerView, so the layout must declare that
        // class for this view.
        this.rvZsq = (RecyclerView) bindings[2];
        // Stores this binding on the root for later lookup from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling does not hold this binding's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value is pending, the starting -1 included.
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
        // Any id gets true, and the value is ignored.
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
            // consumed here or remain pending.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutChoosecenjiDailogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChoosecenjiDailogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutChoosecenjiDailogBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.layout_choosecenji_dailog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutChoosecenjiDailogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChoosecenjiDailogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with a null parent, so the root's XML layout_ attributes are not applied; bind
        // then checks the tag.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.layout_choosecenji_dailog, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutChoosecenjiDailogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChoosecenjiDailogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from layout_choosecenji_dailog carries this tag; any other tag, or none, throws.
        if (!"layout/layout_choosecenji_dailog_0".equals(view.getTag())) {
            // The message includes the tag that was found, or null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutChoosecenjiDailogBinding(bindingComponent, view);
    }
}
