/*
 * Gives typed access to the sixteen mapped views of the activity_login layout, among them the
 * AutoCompleteTextView etMobile, the EditText etPassword, buttons, ImageViews and TextViews. The
 * id table assigns each view a slot from 1 to 16. The constructor casts the slots of the array
 * that mapBindings fills from the root into public fields, and the root itself, slot 0, is kept
 * public as root. The inflate and bind factories lead to that constructor or to DataBindingUtil.
 * No values are bound, so the dirty flag only marks a pending rebind.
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
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cynodex.youshiyun.R;

/**
 * Typed view holder for the activity_login layout. No variables are bound.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnGetmessgecode;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final ImageView cleanPassword;
    @NonNull
    public final TextView customLogin;
    @NonNull
    public final AutoCompleteTextView etMobile;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final TextView forgetPassword;
    @NonNull
    public final ImageView ivCleanPhone;
    @NonNull
    public final ImageView ivQq;
    @NonNull
    public final ImageView ivShowPwd;
    @NonNull
    public final ImageView ivWechat;
    @NonNull
    public final LinearLayout ivWeixin;
    @NonNull
    public final TextView regist;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout service;
    @NonNull
    public final TextView tvMessageCodeLogin;
    /**
     * -1 keeps hasPendingBindings true from construction onward until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        // scroll_view takes slot 1, so scrollView below reads bindings[1].
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.et_mobile, 2);
        sViewsWithIds.put(R.id.iv_clean_phone, 3);
        sViewsWithIds.put(R.id.et_password, 4);
        sViewsWithIds.put(R.id.clean_password, 5);
        sViewsWithIds.put(R.id.iv_show_pwd, 6);
        sViewsWithIds.put(R.id.btn_getmessgecode, 7);
        sViewsWithIds.put(R.id.btn_login, 8);
        sViewsWithIds.put(R.id.tv_message_code_login, 9);
        sViewsWithIds.put(R.id.forget_password, 10);
        sViewsWithIds.put(R.id.regist, 11);
        sViewsWithIds.put(R.id.custom_login, 12);
        sViewsWithIds.put(R.id.service, 13);
        sViewsWithIds.put(R.id.iv_weixin, 14);
        sViewsWithIds.put(R.id.iv_wechat, 15);
        sViewsWithIds.put(R.id.iv_qq, 16);
    }

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seventeen slots: the highest index, 16 for iv_qq, plus one; ivQq therefore reads
        // bindings[16].
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnGetmessgecode = (Button) bindings[7];
        this.btnLogin = (Button) bindings[8];
        this.cleanPassword = (ImageView) bindings[5];
        this.customLogin = (TextView) bindings[12];
        // Cast to AutoCompleteTextView, so the et_mobile view in the layout must be that type or a
        // subclass.
        this.etMobile = (AutoCompleteTextView) bindings[2];
        this.etPassword = (EditText) bindings[4];
        this.forgetPassword = (TextView) bindings[10];
        this.ivCleanPhone = (ImageView) bindings[3];
        this.ivQq = (ImageView) bindings[16];
        this.ivShowPwd = (ImageView) bindings[6];
        this.ivWechat = (ImageView) bindings[15];
        // iv_weixin in slot 14 is cast to LinearLayout, not ImageView, so the view in the layout
        // must be one.
        this.ivWeixin = (LinearLayout) bindings[14];
        this.regist = (TextView) bindings[11];
        // Unlike the other layouts, the root is exposed here as a public field rather than a
        // private one.
        this.root = (RelativeLayout) bindings[0];
        // Clears the root's layout tag that bind checked.
        this.root.setTag((Object) null);
        this.scrollView = (ScrollView) bindings[1];
        this.service = (LinearLayout) bindings[13];
        this.tvMessageCodeLogin = (TextView) bindings[9];
        // root here is the View parameter, which shadows the field of the same name; the field is
        // this.root.
        setRootTag(root);
        // The binding is left dirty, with a rebind requested, when construction ends.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only 1 or 0 after construction; -1 is the initial value.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // Pending whenever the flag is nonzero, read under the lock.
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every id and value.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields, no field change triggers work.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing is the whole rebind; no view values are set here.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_login and returns the binding mapped to it, cast here.
        return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout parameters stay unset, then checks the tag.
        return bind(inflater.inflate(R.layout.activity_login, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag is exactly this string; null fails too.
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
