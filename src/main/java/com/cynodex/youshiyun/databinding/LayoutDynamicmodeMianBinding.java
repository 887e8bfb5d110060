/*
 * Gives typed access to the current-tasks block once its view tree exists. The static inflate and
 * bind methods produce or check the layout tag, and the constructor walks the tree once with
 * mapBindings to fetch the root and the list. The data binding runtime then drives invalidateAll,
 * hasPendingBindings and executeBindings through the one shared mDirtyFlags word, and with nothing
 * bound a binding pass only resets that word.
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
import android.widget.LinearLayout;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.ListViewForScrollView;

/**
 * Binding for layout_dynamicmode_mian, the current-tasks block of the home page (included in
 * fg_mian). Its root is llRootDynamicmodeMain. No variables are bound.
 */
public class LayoutDynamicmodeMianBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout llRootDynamicmodeMain;
    @NonNull
    public final ListViewForScrollView lvDynamicmodeMainAc;
    /**
     * -1 keeps hasPendingBindings true from construction onward until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the root; the ids take slots 1 to 1, so mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.lv_dynamicmode_main_ac, 1);
    }

    public LayoutDynamicmodeMianBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observable fields to watch, so this binding registers no change
        // listeners and onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // If no view with lv_dynamicmode_main_ac is found, index 1 stays null, and so does
        // lvDynamicmodeMainAc despite its annotation.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llRootDynamicmodeMain = (LinearLayout) bindings[0];
        // The layout tag has been read; clearing it leaves the root's tag free for other use.
        this.llRootDynamicmodeMain.setTag(null);
        // Throws ClassCastException if that view is not a ListViewForScrollView.
        this.lvDynamicmodeMainAc = (ListViewForScrollView) bindings[1];
        // Stores this binding on root, which is how DataBindingUtil.getBinding finds it again
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Only schedules a pass; calls made before that pass runs share it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapped under the same lock invalidateAll uses, so an invalidation racing this pass
            // is either cleared here or sets the flag again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutDynamicmodeMianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDynamicmodeMianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate and bind in one step; when attachToRoot is true and root is
        // given, the new tree is added to root.
        return DataBindingUtil.<LayoutDynamicmodeMianBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.layout_dynamicmode_mian, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutDynamicmodeMianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDynamicmodeMianBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not checked against any
        // container, then sends the view through bind for the tag check.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.layout_dynamicmode_mian, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutDynamicmodeMianBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDynamicmodeMianBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from layout_dynamicmode_mian carries this tag; any other tag, or none, throws.
        if (!"layout/layout_dynamicmode_mian_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutDynamicmodeMianBinding(bindingComponent, view);
    }
}
