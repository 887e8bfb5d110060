/*
 * Binds the active_editactive_layout view tree to typed fields, so callers reach the toolbar, the
 * title and content editors, the counters and the attachment rows without looking views up. A
 * static table of view ids drives mapBindings in the constructor, which fills an array whose slots
 * are cast into the final fields, with slot 0 holding the root LinearLayout. The layout declares
 * no variables and no observable fields, so the dirty-flag methods only track whether a rebind was
 * requested, and executeBindings just clears the flag. Instances come from the inflate overloads
 * or from bind, and bind rejects any view whose tag does not match this layout.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.xrichtext.RichTextEditor;

public class ActiveEditactiveLayoutBinding extends ViewDataBinding {
    /**
     * There are no included sub-layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, R.id.et_content goes
        // to slot 13, which the constructor casts to RichTextEditor and stores as etContent. Slots
        // 1 to 15 are used here, which leaves 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_commit, 2);
        sViewsWithIds.put(R.id.tv_count, 3);
        sViewsWithIds.put(R.id.et_title, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.scroll_bottom, 6);
        sViewsWithIds.put(R.id.et_enclosure, 7);
        sViewsWithIds.put(R.id.et_pic, 8);
        sViewsWithIds.put(R.id.tv_right, 9);
        sViewsWithIds.put(R.id.tv_input_length, 10);
        sViewsWithIds.put(R.id.tv_left, 11);
        sViewsWithIds.put(R.id.ll_content, 12);
        sViewsWithIds.put(R.id.et_content, 13);
        sViewsWithIds.put(R.id.ll_update_file, 14);
        sViewsWithIds.put(R.id.ll_enclosure, 15);
    }
    @NonNull
    public final RichTextEditor etContent;
    @NonNull
    public final TextView etEnclosure;
    @NonNull
    public final TextView etPic;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llEnclosure;
    @NonNull
    public final LinearLayout llUpdateFile;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ScrollView scrollBottom;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvCommit;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvInputLength;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvRight;

    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to bit 0.
     */
    private long mDirtyFlags = -1;

    public ActiveEditactiveLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable local fields, which matches onFieldChange watching
        // nothing.
        super(bindingComponent, root, 0);
        // The 16 slots cover the root at index 0 plus the 15 ids registered in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.etContent = (RichTextEditor) bindings[13];
        this.etEnclosure = (TextView) bindings[7];
        this.etPic = (TextView) bindings[8];
        this.etTitle = (EditText) bindings[4];
        this.line = (View) bindings[5];
        this.llContent = (LinearLayout) bindings[12];
        this.llEnclosure = (LinearLayout) bindings[15];
        this.llUpdateFile = (LinearLayout) bindings[14];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag is only needed to check the view in bind, so it is cleared once mapping
        // is done.
        this.mboundView0.setTag(null);
        this.scrollBottom = (ScrollView) bindings[6];
        this.toolBar = (Toolbar) bindings[1];
        this.tvCommit = (TextView) bindings[2];
        this.tvCount = (TextView) bindings[3];
        this.tvInputLength = (TextView) bindings[10];
        this.tvLeft = (TextView) bindings[11];
        this.tvRight = (TextView) bindings[9];
        // Ties this binding to the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0, the only flag, and schedules executeBindings through requestRebind.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings reads and resets under the same
        // monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any flag bit is set, that is, from invalidateAll until executeBindings
     * runs.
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
     * The layout has no variables, yet any id is reported as accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flags to zero under the lock. With nothing bound, the only visible effect is that
     * hasPendingBindings turns false.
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
    public static ActiveEditactiveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActiveEditactiveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, honours root and attachToRoot, and returns the
        // binding built for the inflated view.
        return DataBindingUtil.<ActiveEditactiveLayoutBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.active_editactive_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActiveEditactiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActiveEditactiveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks and wraps the result through bind.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.active_editactive_layout, null, false), bindingComponent);
    }
    @NonNull
    public static ActiveEditactiveLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActiveEditactiveLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag differs, for example one inflated from another layout, throws a
        // RuntimeException that includes the actual tag.
        if (!"layout/active_editactive_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActiveEditactiveLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
