/*
 * Wraps the inflated activity_setting_learn_nead view tree and exposes its id-bearing views as
 * typed public fields, including a picture RecyclerView and a ListViewForScrollView. The static id
 * table decides which array slot each view lands in. The constructor maps the tree once, casts
 * each slot to its field, tags the root with this binding and schedules one rebind. Nothing is
 * bound to the views, so the dirty-flag methods only record whether that pass has run. Instances
 * come from the inflate overloads or from bind, which checks the root's layout tag first.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.ListViewForScrollView;

/**
 * Typed view holder for the activity_setting_learn_nead layout. No variables are bound.
 */
public class ActivitySettingLearnNeadBinding extends ViewDataBinding {
    /**
     * The layout pulls in no included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its index in the bindings array; filled once by the static block below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final EditText etCount;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final LinearLayout llAddaccessary;
    @NonNull
    public final LinearLayout llAddPic;
    @NonNull
    public final ListViewForScrollView lvAccessary;
    /**
     * The root LinearLayout, taken from slot 0; it needs no id entry in the table and stays
     * private.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvPicGroup;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvSure;
    /**
     * -1 keeps hasPendingBindings true from construction onward until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots run 1 to 8 in table order, e.g. tool_bar lands in bindings[1] and ll_addaccessary
        // in bindings[8]; the constructor's casts must use the same indices.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_sure, 2);
        sViewsWithIds.put(R.id.et_title, 3);
        sViewsWithIds.put(R.id.et_count, 4);
        sViewsWithIds.put(R.id.rv_pic_group, 5);
        sViewsWithIds.put(R.id.ll_add_pic, 6);
        sViewsWithIds.put(R.id.lv_accessary, 7);
        sViewsWithIds.put(R.id.ll_addaccessary, 8);
    }

    public ActivitySettingLearnNeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local observable fields are registered, which is why onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0);
        // Nine slots: the root at index 0 plus the eight ids from the table.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Each cast must match the view class declared in the layout; a mismatch throws
        // ClassCastException while the binding is being built.
        this.etCount = (EditText) bindings[4];
        this.etTitle = (EditText) bindings[3];
        this.llAddaccessary = (LinearLayout) bindings[8];
        this.llAddPic = (LinearLayout) bindings[6];
        this.lvAccessary = (ListViewForScrollView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker from the root's plain tag, so passing this same root to bind
        // again fails the tag check.
        this.mboundView0.setTag((Object) null);
        this.rvPicGroup = (RecyclerView) bindings[5];
        this.toolBar = (Toolbar) bindings[1];
        this.tvSure = (TextView) bindings[2];
        // Stores this binding on the root so the data binding utilities can find it from the view
        // later.
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Written under the binding's monitor so hasPendingBindings and executeBindings see a
            // consistent value.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True after construction or any invalidateAll, until executeBindings sets the flag back to
     * zero.
     */
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    /**
     * Accepts any variable id and value, stores nothing and reports true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * With no observable fields registered, no change here ever asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zeroing the flag is the whole pass; hasPendingBindings then returns false until the
            // next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySettingLearnNeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingLearnNeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding made for it; with
        // attachToRoot true the new view is added to root.
        return (ActivitySettingLearnNeadBinding) DataBindingUtil.inflate(inflater, R.layout.activity_setting_learn_nead, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingLearnNeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingLearnNeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so no parent's layout params are applied to the root, then
        // checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_setting_learn_nead, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingLearnNeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingLearnNeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag passes; any other view, or one already
        // bound, fails.
        if ("layout/activity_setting_learn_nead_0".equals(view.getTag())) {
            return new ActivitySettingLearnNeadBinding(bindingComponent, view);
        }
        // The message carries whatever tag was found, which may be null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
