/*
 * Wraps the activity_loca_check_in layout, whose root RelativeLayout is exposed as the public
 * field cl rather than kept private. One mapBindings walk fills a 10-slot array, and the
 * constructor casts it into fields for the AMap MapView, the search box, a SlidingDrawer with its
 * handle and content, the location list, a text view and a progress bar. All inflate and bind
 * overloads lead to the constructor. The binding has no variables, so its dirty flag only marks
 * whether a pass is pending.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.cynodex.youshiyun.R;

public class ActivityLocaCheckInBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 9 of the mapped array; slot 0 belongs to the root, which has no
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.slidingdrawer, 3);
        sViewsWithIds.put(R.id.handle, 4);
        sViewsWithIds.put(R.id.iv_slide, 5);
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.loc_list, 7);
        sViewsWithIds.put(R.id.no_data, 8);
        sViewsWithIds.put(R.id.pb_list, 9);
    }
    /**
     * Only bit 0 is used; the constructor's invalidateAll overwrites this all-ones start value
     * with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final RelativeLayout cl;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final AutoCompleteTextView etSearch;
    @NonNull
    public final LinearLayout handle;
    @NonNull
    public final ImageView ivSlide;
    @NonNull
    public final ListView locList;
    @NonNull
    public final MapView map;
    @NonNull
    public final TextView noData;
    @NonNull
    public final ProgressBar pbList;
    @NonNull
    public final SlidingDrawer slidingdrawer;

    public ActivityLocaCheckInBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots cover nine ids plus the root; each cast relies on the layout declaring that
        // exact view type at the slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cl = (RelativeLayout) bindings[0];
        // Clears the layout marker tag that bind() checked, once the root is mapped.
        this.cl.setTag(null);
        this.content = (LinearLayout) bindings[6];
        this.etSearch = (AutoCompleteTextView) bindings[2];
        this.handle = (LinearLayout) bindings[4];
        this.ivSlide = (ImageView) bindings[5];
        this.locList = (ListView) bindings[7];
        // Only the reference is taken; this binding makes no MapView lifecycle calls.
        this.map = (MapView) bindings[1];
        this.noData = (TextView) bindings[8];
        this.pbList = (ProgressBar) bindings[9];
        this.slidingdrawer = (SlidingDrawer) bindings[3];
        // After this the root resolves back to this binding through DataBindingUtil, and
        // invalidateAll queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until a pass zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so the argument is dropped and true is returned for
        // any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and cleared under the lock, and nothing else happens, so a pass
        // only resets the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityLocaCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLocaCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLocaCheckInBinding)DataBindingUtil.inflate(inflater, R.layout.activity_loca_check_in, root, attachToRoot, bindingComponent);
    }
    public static ActivityLocaCheckInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLocaCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_loca_check_in, null, false), bindingComponent);
    }
    public static ActivityLocaCheckInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLocaCheckInBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag string passes; a null or foreign tag throws with the found tag in the
        // message.
        if (!"layout/activity_loca_check_in_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLocaCheckInBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
