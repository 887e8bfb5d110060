/*
 * Gives typed access to the sixteen id-carrying views of the activity_re_set_pass_word layout: a
 * toolbar and title, a notice row, mobile, code and two password fields with their clear and show
 * icons, and the action, code-request and end views. The inflate overloads and bind() all end in
 * the constructor, either directly or through DataBindingUtil. The constructor uses the static
 * id-to-slot table to pull each view from the array mapBindings builds, then marks itself dirty.
 * Nothing is bound to the views, so the later executeBindings pass only resets the flag, and all
 * behaviour for these widgets has to be wired up by whoever holds the binding.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;

/**
 * Typed view holder for the activity_re_set_pass_word layout. No variables are bound.
 */
public class ActivityReSetPassWordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each view id maps to a fixed slot from 1 to 16, and the constructor reads the slots by those
     * numbers, so the table and the casts below must change together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnAction;
    @NonNull
    public final Button btnGetmessgecode;
    @NonNull
    public final ImageView cleanCode;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final EditText etNpassword;
    @NonNull
    public final EditText etRpassword;
    @NonNull
    public final ImageView ivCleanNpassword;
    @NonNull
    public final ImageView ivCleanPhone;
    @NonNull
    public final ImageView ivCleanRpassword;
    @NonNull
    public final ImageView ivShowPwd;
    @NonNull
    public final ImageView ivShowRpwd;
    @NonNull
    public final LinearLayout llNotice;
    /**
     * Slot 0 is the root LinearLayout itself, which the layout gives no id.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvEnd;
    /**
     * -1 keeps hasPendingBindings true from construction onward until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.ll_notice, 3);
        sViewsWithIds.put(R.id.et_mobile, 4);
        sViewsWithIds.put(R.id.iv_clean_phone, 5);
        sViewsWithIds.put(R.id.et_code, 6);
        sViewsWithIds.put(R.id.clean_code, 7);
        sViewsWithIds.put(R.id.btn_getmessgecode, 8);
        sViewsWithIds.put(R.id.et_npassword, 9);
        sViewsWithIds.put(R.id.iv_clean_npassword, 10);
        sViewsWithIds.put(R.id.iv_show_pwd, 11);
        sViewsWithIds.put(R.id.et_rpassword, 12);
        sViewsWithIds.put(R.id.iv_clean_rpassword, 13);
        sViewsWithIds.put(R.id.iv_show_rpwd, 14);
        // For example, R.id.btn_action maps to 15, so btnAction is read from bindings[15].
        sViewsWithIds.put(R.id.btn_action, 15);
        sViewsWithIds.put(R.id.tv_end, 16);
    }

    public ActivityReSetPassWordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 17 is the sixteen ids plus the root in slot 0; an id mapped to 17 or higher
        // would fall outside this array.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // Each cast throws ClassCastException if the layout puts a different widget type under
        // that id.
        this.btnAction = (Button) bindings[15];
        this.btnGetmessgecode = (Button) bindings[8];
        this.cleanCode = (ImageView) bindings[7];
        this.etCode = (EditText) bindings[6];
        this.etMobile = (EditText) bindings[4];
        this.etNpassword = (EditText) bindings[9];
        this.etRpassword = (EditText) bindings[12];
        this.ivCleanNpassword = (ImageView) bindings[10];
        this.ivCleanPhone = (ImageView) bindings[5];
        this.ivCleanRpassword = (ImageView) bindings[13];
        this.ivShowPwd = (ImageView) bindings[11];
        this.ivShowRpwd = (ImageView) bindings[14];
        this.llNotice = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root tag means a repeated bind() on this view fails the tag check.
        this.mboundView0.setTag((Object) null);
        this.title = (TextView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.tvEnd = (TextView) bindings[16];
        // Registers this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        // Runs after every field is set, because the rebind it schedules may touch the binding.
        invalidateAll();
    }

    public void invalidateAll() {
        // The flags are read and written under the instance lock so the pending check and the
        // reset in executeBindings see one another's writes.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // Both -1 from construction and 1 from invalidateAll count as pending; only
            // executeBindings returns the flag to 0.
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it, since this layout has none.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        // Taking and zeroing the flags together ends the pending state; with no expressions, no
        // view is written.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityReSetPassWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReSetPassWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityReSetPassWordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_re_set_pass_word, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityReSetPassWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReSetPassWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then goes through bind() for
        // the tag check.
        return bind(inflater.inflate(R.layout.activity_re_set_pass_word, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityReSetPassWordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReSetPassWordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes; any other tag, or null, leads to the
        // RuntimeException.
        if ("layout/activity_re_set_pass_word_0".equals(view.getTag())) {
            return new ActivityReSetPassWordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
