/*
 * Gives typed, final references to the views of the layout_weixinshare layout: six LinearLayouts,
 * two RelativeLayouts and a TextView. A static table assigns each view id a slot, and the
 * constructor has mapBindings walk the inflated tree into an array indexed by those slots, then
 * casts each entry into a field. The bind overloads and the parent-less inflate overloads check
 * the root tag before reaching the constructor, while the others hand the work to DataBindingUtil.
 * With no variables, the dirty flag only records and clears a pending rebind.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;

public class LayoutWeixinshareBinding extends ViewDataBinding {

    /**
     * Null because no included sub-layouts need bindings of their own in mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its index in the array that mapBindings fills; index 0 belongs to the
     * root, so ids start at 1, and the highest index, 8, is why the constructor asks for 9 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.plent, 1);
        sViewsWithIds.put(R.id.cv_share, 2);
        sViewsWithIds.put(R.id.ll_tof, 3);
        sViewsWithIds.put(R.id.ll_tpq, 4);
        sViewsWithIds.put(R.id.ll_qq, 5);
        sViewsWithIds.put(R.id.ll_qzone, 6);
        sViewsWithIds.put(R.id.ll_sc, 7);
        sViewsWithIds.put(R.id.tv_cancal, 8);
    }

    @NonNull
    public final LinearLayout cvShare;
    @NonNull
    public final LinearLayout llQq;
    @NonNull
    public final LinearLayout llQzone;
    @NonNull
    public final LinearLayout llSc;
    @NonNull
    public final LinearLayout llTof;
    @NonNull
    public final LinearLayout llTpq;
    /**
     * Root of the layout in slot 0; it has no entry in the id table and is kept private.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout plent;
    @NonNull
    public final TextView tvCancal;

    public LayoutWeixinshareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each slot follows the table, e.g. the view with id ll_qq lands in bindings[5] and
        // becomes llQq; a view of another type there makes the cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cvShare = (LinearLayout) bindings[2];
        this.llQq = (LinearLayout) bindings[5];
        this.llQzone = (LinearLayout) bindings[6];
        this.llSc = (LinearLayout) bindings[7];
        this.llTof = (LinearLayout) bindings[3];
        this.llTpq = (LinearLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag once mapping is done; setRootTag below then records this binding
        // on the same root view.
        this.mboundView0.setTag(null);
        this.plent = (RelativeLayout) bindings[1];
        this.tvCancal = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock and asks the library to schedule executeBindings;
     * hasPendingBindings stays true until that runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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

    /**
     * No binding variables are declared, so nothing is stored and every id gets true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and resets the flags in one locked step so an invalidateAll from another thread is not
     * lost; nothing is written to views afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static LayoutWeixinshareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWeixinshareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutWeixinshareBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_weixinshare, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutWeixinshareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and unattached, then goes through bind, so the tag check still
     * applies.
     */
    @NonNull
    public static LayoutWeixinshareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_weixinshare, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutWeixinshareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view whose tag differs from this layout's root tag, null included, gets a RuntimeException
     * instead of a binding with wrong casts.
     */
    @NonNull
    public static LayoutWeixinshareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_weixinshare_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutWeixinshareBinding(bindingComponent, view);
    }
}
