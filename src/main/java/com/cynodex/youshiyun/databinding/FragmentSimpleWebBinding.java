/*
 * Wraps an inflated fragment_simple_web view tree so callers reach its progress bar, web view and
 * full-screen video frame as typed fields. Every static inflate and bind path ends in the
 * constructor, which walks the tree once, stores the views, tags the root with this binding and
 * schedules a first pass. The dirty flag is the only mutable state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, all under the object's lock.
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
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.cynodex.youshiyun.R;

/**
 * Binding for fragment_simple_web: the page progress bar, the web view and the frame that
 * holds full-screen video. No variables are bound.
 */
public class FragmentSimpleWebBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final ProgressBar pbProgress;
    @NonNull
    public final FrameLayout videoFullView;
    @NonNull
    public final WebView webviewDetail;
    /**
     * -1 keeps hasPendingBindings true from construction onward until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the root; the ids take slots 1 to 3, so mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.pb_progress, 1);
        sViewsWithIds.put(R.id.webview_detail, 2);
        sViewsWithIds.put(R.id.video_full_view, 3);
    }

    public FragmentSimpleWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree from root and puts each view whose id is in sViewsWithIds
        // into the slot mapped to that id, with the root in slot 0. The casts below rely on the
        // layout holding all three ids with these view types.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The layout tag has been read; clearing it leaves the root's tag free for other use.
        this.mboundView0.setTag(null);
        this.pbProgress = (ProgressBar) bindings[1];
        this.videoFullView = (FrameLayout) bindings[3];
        this.webviewDetail = (WebView) bindings[2];
        // setRootTag stores this binding on the root under a keyed tag, so
        // DataBindingUtil.getBinding on the same view can return it later.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a first executeBindings pass is
        // scheduled even though no variable was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, since the superclass was given 0, so no field change
        // can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flag in one locked step means an invalidateAll landing during
        // the pass is either consumed here or left set for the next pass. The copy goes unused
        // because the layout has no expressions.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSimpleWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSimpleWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSimpleWebBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.fragment_simple_web, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSimpleWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSimpleWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the inflater builds no layout params from the root's layout
        // attributes; bind then checks the tag before constructing.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.fragment_simple_web, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSimpleWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSimpleWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_simple_web carries this tag; any other tag, or none, throws.
        if (!"layout/fragment_simple_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSimpleWebBinding(bindingComponent, view);
    }
}
