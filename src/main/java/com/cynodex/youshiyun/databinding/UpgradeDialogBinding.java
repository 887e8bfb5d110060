/*
 * Binds the upgrade_dialog layout to typed view fields. It pulls six id-registered views and the
 * root LinearLayout out of the inflated tree, and it declares no data variables and observes no
 * fields. The inflate overloads that take a parent go through DataBindingUtil. The others inflate
 * the layout themselves and pass the view to bind, which accepts only a root tagged as this
 * layout. With nothing to bind, the dirty-flag cycle only marks the binding dirty at construction
 * and clears the flag when executeBindings runs.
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

public class UpgradeDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnUpdateNow;
    @NonNull
    public final ImageView logoIcon;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    @NonNull
    public final TextView updatNextTime;
    @NonNull
    public final TextView updatTitle;
    @NonNull
    public final TextView updataInfo;
    @NonNull
    public final TextView updateDetail;

    static {
        // Keys are view ids and values are slot indexes into the array that mapBindings returns.
        // Slot 0 is left for the root, which has no entry here. The constructor reads slots 1 to 6
        // by these same indexes, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_icon, 1);
        sViewsWithIds.put(R.id.updat_title, 2);
        sViewsWithIds.put(R.id.updata_info, 3);
        sViewsWithIds.put(R.id.update_detail, 4);
        sViewsWithIds.put(R.id.updat_nextTime, 5);
        sViewsWithIds.put(R.id.btn_update_now, 6);
    }
    public UpgradeDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Seven slots: the root at index 0 plus the six ids registered in the static block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnUpdateNow = (TextView) bindings[6];
        this.logoIcon = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked before setRootTag attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);
        this.updatNextTime = (TextView) bindings[5];
        this.updatTitle = (TextView) bindings[2];
        this.updataInfo = (TextView) bindings[3];
        this.updateDetail = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a pending rebind; this class only ever uses the single bit
            // 1.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled while storing nothing, since the layout declares no
        // variables.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only resets the dirty flags, because with no variables there are no view setters to
            // run; hasPendingBindings returns false afterwards.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (UpgradeDialogBinding) DataBindingUtil.inflate(inflater, R.layout.upgrade_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the view to bind, so the result is not attached;
        // callers add getRoot() where they need it.
        return bind(inflater.inflate(R.layout.upgrade_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static UpgradeDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpgradeDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag marks a root inflated from upgrade_dialog; any other view, including one with no
        // tag at all, makes bind throw.
        if ("layout/upgrade_dialog_0".equals(view.getTag())) {
            return new UpgradeDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
