/*
 * Gives callers typed handles on the root LinearLayout, the ProgressBar and the WebView of
 * activity_web_view, so they need no findViewById lookups. Every inflate overload ends in bind or
 * DataBindingUtil.inflate, and bind builds the object only when the root carries this layout's
 * tag. The constructor fills the fields from the slot array that mapBindings returns, using the
 * static id table, and then marks one pass pending. executeBindings has nothing to set, so that
 * pass only clears the flag.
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
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.cynodex.youshiyun.R;

/**
 * Typed view holder for the activity_web_view layout. No variables are bound.
 */
public class ActivityWebViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ProgressBar pbProgress;
    @NonNull
    public final WebView webviewDetail;
    /**
     * -1 keeps hasPendingBindings true from construction onward until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 belongs to the root, so the two ids take slots 1 and 2 and the constructor asks
        // for 3 slots.
        sViewsWithIds.put(R.id.pb_progress, 1);
        sViewsWithIds.put(R.id.webview_detail, 2);
    }

    public ActivityWebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts below assume each slot holds the view type the layout declares; a type changed
        // in XML but not here throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag means a later bind on this same root fails the tag check and
        // throws.
        this.mboundView0.setTag((Object) null);
        this.pbProgress = (ProgressBar) bindings[1];
        this.webviewDetail = (WebView) bindings[2];
        // Stores this binding on the root under its own key, so the binding can be looked up from
        // the view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a pass is pending; 1 is the only flag this class sets.
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zeroing the flags is the whole pass, after which hasPendingBindings reports false
            // until invalidateAll runs again.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWebViewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_web_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so nothing is attached, and then passes the root through bind's
        // tag check.
        return bind(inflater.inflate(R.layout.activity_web_view, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_web_view_0".equals(view.getTag())) {
            return new ActivityWebViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
