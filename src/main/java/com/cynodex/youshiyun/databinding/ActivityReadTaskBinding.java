/*
 * Binds the activity_read_task layout to typed fields: a toolbar, a custom banner view, three text
 * views, a SmartRefreshLayout and the ListView inside the screen. The inflate and bind entry
 * points funnel into the constructor, which maps the view tree into an eight-slot array via the
 * library and reads each view by its fixed slot number. After construction the binding is marked
 * dirty until the library runs executeBindings, which has nothing to apply because the layout
 * declares no variables and no observable fields.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.Banner.MZBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Typed view holder for the activity_read_task layout. No variables are bound.
 */
public class ActivityReadTaskBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 7 by view id, in the order the ids are put below; the constructor reads
     * the same numbers back.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The cast to MZBannerView and SmartRefreshLayout only succeeds if the layout declares those
     * exact custom types under these ids.
     */
    @NonNull
    public final MZBannerView banner;
    @NonNull
    public final ListView list;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout srefresh;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvFil;
    @NonNull
    public final TextView tvPre;
    /**
     * -1 keeps hasPendingBindings true from construction onward until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.tv_all, 3);
        sViewsWithIds.put(R.id.tv_pre, 4);
        sViewsWithIds.put(R.id.tv_fil, 5);
        sViewsWithIds.put(R.id.srefresh, 6);
        // The list view gets the last slot, 7, so the array needs 8 entries with the root at 0.
        sViewsWithIds.put(R.id.list, 7);
    }

    public ActivityReadTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // With 7 ids plus the root, 8 is the smallest array that holds slot 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.banner = (MZBannerView) bindings[2];
        this.list = (ListView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the root tag cleared, calling bind() on this same view again throws instead of
        // making a second binding.
        this.mboundView0.setTag((Object) null);
        this.srefresh = (SmartRefreshLayout) bindings[6];
        this.toolBar = (Toolbar) bindings[1];
        this.tvAll = (TextView) bindings[3];
        this.tvFil = (TextView) bindings[5];
        this.tvPre = (TextView) bindings[4];
        // Stores the binding on the root so it can be fetched back from the view.
        setRootTag(root);
        // Called last so the scheduled rebind never sees unset fields.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The lock guards mDirtyFlags because invalidateAll may be called off the thread that
            // runs executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // Returns true for every non-zero state, so a fresh binding reports pending work.
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists, so every id is acknowledged and nothing is kept.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library no field change needs a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing in one locked step ends the pending state; no view changes
            // because nothing is bound.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityReadTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReadTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The library picks this class from the layout id; attachToRoot decides whether the new
        // view joins root.
        return (ActivityReadTaskBinding) DataBindingUtil.inflate(inflater, R.layout.activity_read_task, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityReadTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReadTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Skips the library's layout lookup and relies on bind() to verify the tag.
        return bind(inflater.inflate(R.layout.activity_read_task, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityReadTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReadTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view tagged for any other layout, or already bound, fails here and throws.
        if ("layout/activity_read_task_0".equals(view.getTag())) {
            return new ActivityReadTaskBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
