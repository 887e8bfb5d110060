/*
 * Holds typed references to the views of the activity_rouls_of_location layout: a location chooser
 * row, two station text views, a times row and its count text, a time ListView and a save button.
 * Construction goes through the inflate overloads or bind(), which checks the root's layout tag
 * before calling the constructor. The constructor pulls each view from an eight-slot array built
 * by the library from the static id table, then schedules a rebind. That rebind only clears the
 * dirty flag, because the layout has no variables or observable fields.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cynodex.youshiyun.R;

/**
 * Typed view holder for the activity_rouls_of_location layout. No variables are bound.
 */
public class ActivityRoulsOfLocationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View ids map to slots 1 through 7; the root LinearLayout takes slot 0 without needing an id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnSave;
    @NonNull
    public final LinearLayout llChooseLocation;
    @NonNull
    public final LinearLayout llStTimes;
    @NonNull
    public final ListView lvTime;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvStDetail;
    @NonNull
    public final TextView tvStName;
    @NonNull
    public final TextView tvStTimes;
    /**
     * -1 keeps hasPendingBindings true from construction onward until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        // For example, ll_choose_location maps to slot 1, so llChooseLocation is read from
        // bindings[1] below.
        sViewsWithIds.put(R.id.ll_choose_location, 1);
        sViewsWithIds.put(R.id.tv_st_name, 2);
        sViewsWithIds.put(R.id.tv_st_detail, 3);
        sViewsWithIds.put(R.id.ll_st_times, 4);
        sViewsWithIds.put(R.id.tv_st_times, 5);
        sViewsWithIds.put(R.id.lv_time, 6);
        // btn_save holds the highest slot, 7, which sets the array size to 8.
        sViewsWithIds.put(R.id.btn_save, 7);
    }

    public ActivityRoulsOfLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 entries cover the root at 0 and the seven mapped views at 1 to 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // A type mismatch between a cast and the layout's widget surfaces here as
        // ClassCastException.
        this.btnSave = (Button) bindings[7];
        this.llChooseLocation = (LinearLayout) bindings[1];
        this.llStTimes = (LinearLayout) bindings[4];
        this.lvTime = (ListView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // After this, the root carries no layout tag, so passing it to bind() a second time
        // throws.
        this.mboundView0.setTag((Object) null);
        this.tvStDetail = (TextView) bindings[3];
        this.tvStName = (TextView) bindings[2];
        this.tvStTimes = (TextView) bindings[5];
        // Links the root view back to this binding object.
        setRootTag(root);
        // Comes after every field assignment so the scheduled pass finds them set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The write happens under the lock shared with hasPendingBindings and executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // Any non-zero flag means pending, which covers the -1 initial value and the 1 set
            // above.
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id reports success and is dropped, since the layout defines no variables.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is ever reported as needing a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The read and reset happen in one locked block; the pass changes no view.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityRoulsOfLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRoulsOfLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which uses the layout id to build this class and
        // optionally attaches the view to root.
        return (ActivityRoulsOfLocationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_rouls_of_location, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRoulsOfLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRoulsOfLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then validates the tag via bind().
        return bind(inflater.inflate(R.layout.activity_rouls_of_location, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRoulsOfLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRoulsOfLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the tag written for this layout passes; other layouts or a view already bound fall
        // through to the exception.
        if ("layout/activity_rouls_of_location_0".equals(view.getTag())) {
            return new ActivityRoulsOfLocationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
