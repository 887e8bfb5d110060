/*
 * Binds the activity_add_accessary view tree to typed fields: a toolbar with a title and cancel
 * text, eleven LinearLayout rows for picking files by type or source, and three plain text labels.
 * The constructor passes a static id table to mapBindings and casts each resulting slot into a
 * final field, with slot 0 holding the root LinearLayout. With no variables or observable fields,
 * the dirty flag only records that a rebind was requested, and executeBindings simply clears it.
 * Callers obtain instances through the inflate overloads or through bind, which refuses any view
 * whose tag names a different layout.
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
import android.widget.TextView;

import com.cynodex.youshiyun.R;

public class ActivityAddAccessaryBinding extends ViewDataBinding {
    /**
     * No included layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each view id a slot in the bindings array. For example,
        // R.id.ll_recent_filepick_ac takes the highest slot, 17, which becomes llRecentFilepickAc.
        // Slots 1 to 17 are used, and 0 stays reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tv_cancal, 3);
        sViewsWithIds.put(R.id.ll_doc_filepic_ac, 4);
        sViewsWithIds.put(R.id.ll_ppt_filepick_ac, 5);
        sViewsWithIds.put(R.id.textView3, 6);
        sViewsWithIds.put(R.id.ll_xls_fliepick_ac, 7);
        sViewsWithIds.put(R.id.ll_pdf_pickfile_ac, 8);
        sViewsWithIds.put(R.id.ll_txt_filepick_ac, 9);
        sViewsWithIds.put(R.id.ll_other_filepick_ac, 10);
        sViewsWithIds.put(R.id.ll_sourcedb_filepick_ac, 11);
        sViewsWithIds.put(R.id.ll_QQ_filepick_ac, 12);
        sViewsWithIds.put(R.id.ll_wechat_filepick_ac, 13);
        sViewsWithIds.put(R.id.textView5, 14);
        sViewsWithIds.put(R.id.ll_QQmail_filepick_ac, 15);
        sViewsWithIds.put(R.id.textView6, 16);
        sViewsWithIds.put(R.id.ll_recent_filepick_ac, 17);
    }
    @NonNull
    public final LinearLayout llDocFilepicAc;
    @NonNull
    public final LinearLayout llOtherFilepickAc;
    @NonNull
    public final LinearLayout llPdfPickfileAc;
    @NonNull
    public final LinearLayout llPptFilepickAc;
    @NonNull
    public final LinearLayout llQQFilepickAc;
    @NonNull
    public final LinearLayout llQQmailFilepickAc;
    @NonNull
    public final LinearLayout llRecentFilepickAc;
    @NonNull
    public final LinearLayout llSourcedbFilepickAc;
    @NonNull
    public final LinearLayout llTxtFilepickAc;
    @NonNull
    public final LinearLayout llWechatFilepickAc;
    @NonNull
    public final LinearLayout llXlsFliepickAc;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvCancal;

    /**
     * Starts with every bit set so the binding is pending before the constructor's invalidateAll
     * sets only bit 0.
     */
    private long mDirtyFlags = -1;

    public ActivityAddAccessaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observable local fields, consistent with onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        // 18 slots cover the root at index 0 plus the 17 registered ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // Slot numbers follow the static table, not field order. For example, the doc row is slot
        // 4 and the ppt row is slot 5.
        this.llDocFilepicAc = (LinearLayout) bindings[4];
        this.llOtherFilepickAc = (LinearLayout) bindings[10];
        this.llPdfPickfileAc = (LinearLayout) bindings[8];
        this.llPptFilepickAc = (LinearLayout) bindings[5];
        this.llQQFilepickAc = (LinearLayout) bindings[12];
        this.llQQmailFilepickAc = (LinearLayout) bindings[15];
        this.llRecentFilepickAc = (LinearLayout) bindings[17];
        this.llSourcedbFilepickAc = (LinearLayout) bindings[11];
        this.llTxtFilepickAc = (LinearLayout) bindings[9];
        this.llWechatFilepickAc = (LinearLayout) bindings[13];
        this.llXlsFliepickAc = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag is only needed for the check in bind, so it is cleared from the root
        // after mapping.
        this.mboundView0.setTag(null);
        this.textView3 = (TextView) bindings[6];
        this.textView5 = (TextView) bindings[14];
        this.textView6 = (TextView) bindings[16];
        this.title = (TextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        this.tvCancal = (TextView) bindings[3];
        // Attaches this binding to the root view so DataBindingUtil can retrieve it from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0, the only flag in use, and schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        // Written under the lock that hasPendingBindings and executeBindings also take.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from an invalidateAll until the next executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no variables in this layout, but true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Captures and zeroes the flags atomically under the lock. No expressions are bound, so the
     * only outcome is that no rebind remains pending.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Uses the default binding component and may attach to the given parent.
     */
    @NonNull
    public static ActivityAddAccessaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddAccessaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and returns the binding
        // created for it.
        return DataBindingUtil.<ActivityAddAccessaryBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.activity_add_accessary, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddAccessaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddAccessaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so attachment is up to the caller, then validates and wraps
        // the view through bind.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.activity_add_accessary, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddAccessaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddAccessaryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Guards against wrapping a view from another layout, and the exception message includes
        // the tag that was actually found.
        if (!"layout/activity_add_accessary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddAccessaryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
