/*
 * Exposes the activity_safe layout's views as typed fields: a toolbar, a login-time text, rows for
 * password setting, phone binding, ID-card binding and a black list, their status texts and
 * buttons, and a ListViewForScrollView. Either an inflate overload or bind() creates the instance,
 * and bind() first insists the root carries this layout's tag. The constructor reads each view
 * from a twelve-slot array the library fills using the static id table, then requests a rebind.
 * That rebind only clears the dirty flag, so every value and listener on these views has to be set
 * by the caller.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.ListViewForScrollView;

/**
 * Typed view holder for the activity_safe layout. No variables are bound.
 */
public class ActivitySafeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each of the eleven ids gets a fixed slot from 1 to 11, matching the indices read in the
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnBind;
    @NonNull
    public final Button btnBindId;
    @NonNull
    public final LinearLayout llBindIdCard;
    @NonNull
    public final LinearLayout llBindPhone;
    @NonNull
    public final LinearLayout llBlackList;
    @NonNull
    public final LinearLayout llSettingPassword;
    @NonNull
    public final ListViewForScrollView lvEqu;
    /**
     * The untagged root LinearLayout sits in slot 0.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvBindId;
    @NonNull
    public final TextView tvBindSatu;
    @NonNull
    public final TextView tvLoginTime;
    /**
     * -1 keeps hasPendingBindings true from construction onward until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_login_time, 2);
        sViewsWithIds.put(R.id.ll_setting_password, 3);
        sViewsWithIds.put(R.id.ll_bind_phone, 4);
        sViewsWithIds.put(R.id.tv_bind_satu, 5);
        sViewsWithIds.put(R.id.btn_bind, 6);
        sViewsWithIds.put(R.id.ll_bind_id_card, 7);
        sViewsWithIds.put(R.id.tv_bind_id, 8);
        sViewsWithIds.put(R.id.btn_bind_id, 9);
        sViewsWithIds.put(R.id.ll_black_list, 10);
        // lv_equ takes the highest slot, 11, so the array needs 12 entries.
        sViewsWithIds.put(R.id.lv_equ, 11);
    }

    public ActivitySafeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 is the root plus eleven mapped views; the constructor reads indices 0 to 11.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // For example, btn_bind was put at 6, so btnBind comes from bindings[6].
        this.btnBind = (Button) bindings[6];
        this.btnBindId = (Button) bindings[9];
        this.llBindIdCard = (LinearLayout) bindings[7];
        this.llBindPhone = (LinearLayout) bindings[4];
        this.llBlackList = (LinearLayout) bindings[10];
        this.llSettingPassword = (LinearLayout) bindings[3];
        // The cast requires the layout to declare ListViewForScrollView itself under lv_equ, or
        // construction throws ClassCastException.
        this.lvEqu = (ListViewForScrollView) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the root tag cleared, a second bind() on this view fails the tag check.
        this.mboundView0.setTag((Object) null);
        this.toolBar = (Toolbar) bindings[1];
        this.tvBindId = (TextView) bindings[8];
        this.tvBindSatu = (TextView) bindings[5];
        this.tvLoginTime = (TextView) bindings[2];
        // Attaches this binding to the root so it can be recovered from the view.
        setRootTag(root);
        // Placed last so the scheduled rebind runs on a fully built binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Synchronized on the instance because the flag is also read and reset in other
            // methods that may run on another thread.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // Any non-zero flag reports pending work, so the binding stays pending from
            // construction until the first pass.
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing it; the layout has no variables.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so nothing here schedules a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flags are captured and zeroed in one locked step, which is all the pass does.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the new view to root; false only uses root for layout params.
        return (ActivitySafeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_safe, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind() to confirm the tag.
        return bind(inflater.inflate(R.layout.activity_safe, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySafeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySafeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout, or one already bound here, has a different or null tag and
        // reaches the exception.
        if ("layout/activity_safe_0".equals(view.getTag())) {
            return new ActivitySafeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
