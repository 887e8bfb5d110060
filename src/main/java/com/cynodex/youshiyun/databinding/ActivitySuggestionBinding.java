/*
 * Gives an activity typed access to the views of the activity_suggestion layout: a radio group
 * with four buttons, a text field, a picture list with an add area, a phone field and a submit
 * button. A static id table assigns each view a slot, mapBindings fills an array in that order,
 * and the constructor casts the slots into fields. The inflate and bind factories all lead to the
 * constructor after the root tag has been checked. The layout has no bound variables, so the dirty
 * flag is the only state.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.cynodex.youshiyun.R;

public class ActivitySuggestionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnSummit;
    @NonNull
    public final EditText etCount;
    @NonNull
    public final EditText etPhoneNum;
    @NonNull
    public final LinearLayout llAddPic;
    /**
     * -1 means every bit is dirty; invalidateAll narrows it to 1, and executeBindings brings it to
     * 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RadioGroup radio;
    @NonNull
    public final RadioButton rb1;
    @NonNull
    public final RadioButton rb2;
    @NonNull
    public final RadioButton rb3;
    @NonNull
    public final RadioButton rb4;
    @NonNull
    public final RecyclerView rvPicGroup;
    @NonNull
    public final Toolbar toolBar;

    static {
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.radio, 2);
        sViewsWithIds.put(R.id.rb_1, 3);
        sViewsWithIds.put(R.id.rb_2, 4);
        sViewsWithIds.put(R.id.rb_3, 5);
        sViewsWithIds.put(R.id.rb_4, 6);
        sViewsWithIds.put(R.id.et_count, 7);
        sViewsWithIds.put(R.id.rv_pic_group, 8);
        sViewsWithIds.put(R.id.ll_add_pic, 9);
        sViewsWithIds.put(R.id.et_phone_num, 10);
        sViewsWithIds.put(R.id.btn_summit, 11);
    }

    public ActivitySuggestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 slots are the eleven ids above plus the root; an index added to the table beyond 11
        // would need this count raised.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnSummit = (Button) bindings[11];
        this.etCount = (EditText) bindings[7];
        this.etPhoneNum = (EditText) bindings[10];
        this.llAddPic = (LinearLayout) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removing the plain root tag after mapping means that tag no longer identifies this root
        // as an unbound layout.
        this.rootLayout.setTag((Object) null);
        this.radio = (RadioGroup) bindings[2];
        this.rb1 = (RadioButton) bindings[3];
        this.rb2 = (RadioButton) bindings[4];
        this.rb3 = (RadioButton) bindings[5];
        this.rb4 = (RadioButton) bindings[6];
        this.rvPicGroup = (RecyclerView) bindings[8];
        this.toolBar = (Toolbar) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and asks the base class to schedule a rebind, which leads to
        // executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout, so the id and value are ignored and success
        // is reported.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The lock pairs with invalidateAll; since nothing is bound, resetting the flags to 0
            // is all this pass does.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil builds the binding class registered for
        // R.layout.activity_suggestion.
        return (ActivitySuggestionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_suggestion, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The null parent and false attach flag return a detached tree, which bind() then checks
        // and wraps.
        return bind(inflater.inflate(R.layout.activity_suggestion, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySuggestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySuggestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_suggestion_0 is accepted; any other tag, or none,
        // leads to the RuntimeException naming that tag.
        if ("layout/activity_suggestion_0".equals(view.getTag())) {
            return new ActivitySuggestionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
