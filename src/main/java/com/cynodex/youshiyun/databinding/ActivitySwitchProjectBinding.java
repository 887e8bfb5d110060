/*
 * Binds the views of the activity_switch_project layout: a toolbar with a title, a pull-to-refresh
 * container with classic header and footer, a RecyclerView and a no-more-data label. The static
 * table gives each id a slot index, the constructor casts the array from mapBindings into fields,
 * and the inflate and bind factories reach the constructor after checking the root tag. Because no
 * variables or observables are bound, a rebind only clears the dirty flag.
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class ActivitySwitchProjectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ClassicsFooter fotterSwithproAc;
    @NonNull
    public final ClassicsHeader headerSwithproAc;
    /**
     * -1 at start marks all bits dirty until the first executeBindings resets the value to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final SmartRefreshLayout refreshSwitchproAc;
    @NonNull
    public final RecyclerView rvSwithproAc;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvNomoredataSproAc;

    static {
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.refresh_switchpro_ac, 3);
        sViewsWithIds.put(R.id.header_swithpro_ac, 4);
        sViewsWithIds.put(R.id.rv_swithpro_ac, 5);
        sViewsWithIds.put(R.id.tv_nomoredata_spro_ac, 6);
        sViewsWithIds.put(R.id.fotter_swithpro_ac, 7);
    }

    public ActivitySwitchProjectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is the seven table indexes plus the root slot; the size must exceed the largest index
        // in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.fotterSwithproAc = (ClassicsFooter) bindings[7];
        this.headerSwithproAc = (ClassicsHeader) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag from the root now that the binding owns this view tree.
        this.rootLayout.setTag((Object) null);
        this.refreshSwitchproAc = (SmartRefreshLayout) bindings[3];
        this.rvSwithproAc = (RecyclerView) bindings[5];
        this.title = (TextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        this.tvNomoredataSproAc = (TextView) bindings[6];
        // Records this binding on the root view before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 is the single dirty bit; the lock keeps it consistent across threads.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // True until executeBindings has run after the most recent invalidateAll.
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted without storing anything, since the layout declares none.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Taking and zeroing the flags under the lock is the whole pass, because there are no
            // expressions to apply.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySwitchProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySwitchProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding that DataBindingUtil creates for R.layout.activity_switch_project,
        // optionally attached to root.
        return (ActivitySwitchProjectBinding) DataBindingUtil.inflate(inflater, R.layout.activity_switch_project, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySwitchProjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySwitchProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind() for the tag test.
        return bind(inflater.inflate(R.layout.activity_switch_project, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySwitchProjectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySwitchProjectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must be exactly layout/activity_switch_project_0; a null or different tag falls
        // through to the exception.
        if ("layout/activity_switch_project_0".equals(view.getTag())) {
            return new ActivitySwitchProjectBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
