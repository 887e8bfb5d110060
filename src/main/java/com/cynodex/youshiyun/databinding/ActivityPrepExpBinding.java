/*
 * Binds the views of the activity_prep_exp layout: a toolbar with a title and a text action, a
 * view pager and a bottom navigation bar. The static block assigns each view id a slot, the
 * constructor has mapBindings fill six slots and casts each one into its field, and bind refuses
 * any view whose tag is not this layout's marker. No variables or expressions are declared, so the
 * flag methods only record and clear pending state.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.NoScrollViewPager;

public class ActivityPrepExpBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final BottomNavigationViewEx bneOptionMian;
    @NonNull
    public final TextView ivSure;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits set at first, so hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final NoScrollViewPager vpMain;

    static {
        sViewsWithIds = new SparseIntArray();
        // These indices must match the casts in the constructor. For example, R.id.vp_main is put
        // at 4, so bindings[4] becomes vpMain.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_sure, 3);
        sViewsWithIds.put(R.id.vp_main, 4);
        sViewsWithIds.put(R.id.bne_option_mian, 5);
    }

    public ActivityPrepExpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: five mapped ids plus the root at 0.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bneOptionMian = (BottomNavigationViewEx)bindings[5];
        this.ivSure = (TextView)bindings[3];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Removes the layout marker tag from the root once it has been mapped.
        this.mboundView0.setTag(null);
        this.toolBar = (Toolbar)bindings[1];
        this.tvTitle = (TextView)bindings[2];
        this.vpMain = (NoScrollViewPager)bindings[4];
        // Registers this binding on the root so it can be looked up again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityPrepExpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPrepExpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Builds the view tree without a parent, then validates and wraps it through bind.
        return bind(inflater.inflate(R.layout.activity_prep_exp, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPrepExpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPrepExpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPrepExpBinding)DataBindingUtil.<ActivityPrepExpBinding>inflate(inflater, R.layout.activity_prep_exp, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPrepExpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPrepExpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without the activity_prep_exp marker, a null tag included, throws here and is
        // never cast.
        if (!"layout/activity_prep_exp_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityPrepExpBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flags under the lock keeps them consistent across threads, and the
            // rebind is requested outside it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clears the pending flags. Nothing else happens because the layout binds no
            // expressions.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
