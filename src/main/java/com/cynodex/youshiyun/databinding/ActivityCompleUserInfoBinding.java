/*
 * Gives typed access to the views of the activity_comple_user_info layout so callers don't look
 * each one up by id. Every inflate overload ends in bind or in DataBindingUtil, and both reach the
 * constructor, which walks the view tree once with mapBindings and the static id table and casts
 * each slot to its field. The layout declares no variables or expressions, so the only state is
 * mDirtyFlags. invalidateAll sets it and executeBindings clears it, both under the object's lock.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;

public class ActivityCompleUserInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnBaocun;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etUsername;
    @NonNull
    public final LinearLayout llXueduan;
    @NonNull
    public final LinearLayout llXueke;
    @NonNull
    public final LinearLayout llXuexiao;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1L with every bit set, so hasPendingBindings reports true from construction until
     * the first executeBindings sets it to zero.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView tvXueduan;
    @NonNull
    public final TextView tvXueke;
    @NonNull
    public final TextView tvXuexiao;

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = true;
            if (this.mDirtyFlags == 0) {
                z = false;
            }
            return z;
        }
    }

    public ActivityCompleUserInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 10 covers the root in slot 0 plus the nine ids in sViewsWithIds, numbered 1
        // to 9. Each cast below reads the slot that table gave its id, so R.id.et_name lands in
        // slot 2 and becomes etName. A view of another type under that id would fail the cast.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnBaocun = (Button) bindings[9];
        this.etName = (EditText) bindings[2];
        this.etUsername = (EditText) bindings[1];
        this.llXueduan = (LinearLayout) bindings[3];
        this.llXueke = (LinearLayout) bindings[5];
        this.llXuexiao = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, which bind checked, before setRootTag below links the root
        // to this binding.
        this.mboundView0.setTag(null);
        this.tvXueduan = (TextView) bindings[4];
        this.tvXueke = (TextView) bindings[6];
        this.tvXuexiao = (TextView) bindings[8];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; with no expressions, that rebind only
        // clears the flags.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * The layout has no variables, so nothing is stored and true comes back for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observable fields are registered, so a field change never asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The copy and the reset happen inside one lock, so an invalidateAll on another thread
            // can't slip between them.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCompleUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompleUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the resource, attaches the result to root only when
        // attachToRoot is true, and returns the binding for this layout.
        return (ActivityCompleUserInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_comple_user_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCompleUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompleUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root's XML layout params aren't
        // applied. The result then passes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_comple_user_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCompleUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompleUserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this exact layout tag passes. Any other view, including one with a
        // null tag, throws, and the message shows the tag that was found, for example "null".
        if ("layout/activity_comple_user_info_0".equals(view.getTag())) {
            return new ActivityCompleUserInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // The layout has no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Keys are R.id view ids and values are slots in the bindings array. Slots must stay
        // unique, above 0 (which is the root) and below the count given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_username, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.ll_xueduan, 3);
        sViewsWithIds.put(R.id.tv_xueduan, 4);
        sViewsWithIds.put(R.id.ll_xueke, 5);
        sViewsWithIds.put(R.id.tv_xueke, 6);
        sViewsWithIds.put(R.id.ll_xuexiao, 7);
        sViewsWithIds.put(R.id.tv_xuexiao, 8);
        sViewsWithIds.put(R.id.btn_baocun, 9);
    }
}
