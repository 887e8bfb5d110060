/*
 * Backs the activity_screening layout with typed fields for its cancel row, its ListView and its
 * clear and confirm buttons. Instances come from the inflate overloads or from bind(), and bind()
 * verifies the root's layout tag before calling the constructor. The constructor has the library
 * fill a five-slot array from the static id table and reads each view by slot. The binding then
 * stays dirty until executeBindings clears the flag; it writes nothing to the views, since the
 * layout declares no variables.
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

import com.cynodex.youshiyun.R;

/**
 * Typed view holder for the activity_screening layout. No variables are bound.
 */
public class ActivityScreeningBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four ids to slots 1 to 4; the root takes slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnClearScreeningAc;
    @NonNull
    public final Button btnSureScreeningAc;
    @NonNull
    public final LinearLayout llCancalScreeningAc;
    /**
     * Slot 2, read from the ListView cast in the constructor.
     */
    @NonNull
    public final ListView lvScreeningAc;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 keeps hasPendingBindings true from construction onward until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.ll_cancal_screening_ac, 1);
        sViewsWithIds.put(R.id.lv_screening_ac, 2);
        sViewsWithIds.put(R.id.btn_clear_screening_ac, 3);
        // The confirm button is the last slot, 4, so the array is five entries long.
        sViewsWithIds.put(R.id.btn_sure_screening_ac, 4);
    }

    public ActivityScreeningBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 is the root plus the four mapped views, so indices 0 to 4 are all that exist.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // For example, btn_clear_screening_ac was put at 3, so btnClearScreeningAc comes from
        // bindings[3].
        this.btnClearScreeningAc = (Button) bindings[3];
        this.btnSureScreeningAc = (Button) bindings[4];
        this.llCancalScreeningAc = (LinearLayout) bindings[1];
        this.lvScreeningAc = (ListView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the root's layout tag removed, bind() on this view a second time throws.
        this.mboundView0.setTag((Object) null);
        // Makes the binding retrievable from its root view.
        setRootTag(root);
        // Called after every view field is assigned so the pending pass sees them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Held under the instance lock, as are the reads in the two methods below.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // Non-zero in either form, -1 or 1, means a rebind is still due.
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is treated as handled; nothing is stored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this never requests a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing together ends the pending state without touching any view.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityScreeningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScreeningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Builds the binding through the library from the layout id, optionally attaching it to
        // root.
        return (ActivityScreeningBinding) DataBindingUtil.inflate(inflater, R.layout.activity_screening, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityScreeningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScreeningBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and validates the result through bind().
        return bind(inflater.inflate(R.layout.activity_screening, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityScreeningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScreeningBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, including null after an earlier bind, makes this
        // throw.
        if ("layout/activity_screening_0".equals(view.getTag())) {
            return new ActivityScreeningBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
