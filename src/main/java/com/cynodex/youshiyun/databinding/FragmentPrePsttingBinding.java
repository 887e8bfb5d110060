/*
 * Gives typed, final access to the views of the fragment_pre_pstting layout. Five views are mapped
 * by id to slots 1 to 5, and the root RelativeLayout sits at slot 0 of a six-slot array that
 * mapBindings fills and the constructor casts into fields. Every static factory ends in the
 * constructor, and bind() first checks the root's tag. No variables or observed fields exist, so
 * the dirty flags only track one pending pass.
 */
package com.cynodex.youshiyun.databinding;

import android.view.View;

import com.cynodex.youshiyun.R;

@SuppressWarnings("unchecked")
public class FragmentPrePsttingBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each pair is a view id, then a slot. btn_add maps to slot 5, the highest, which is why
        // the array below has six entries.
        sViewsWithIds.put(R.id.ll_need, 1);
        sViewsWithIds.put(R.id.tv_need, 2);
        sViewsWithIds.put(R.id.et_experter, 3);
        sViewsWithIds.put(R.id.lv_expert, 4);
        sViewsWithIds.put(R.id.btn_add, 5);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnAdd;
    @android.support.annotation.NonNull
    public final android.widget.EditText etExperter;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llNeed;
    @android.support.annotation.NonNull
    public final com.cynodex.youshiyun.View.ListViewForScrollView lvExpert;
    /**
     * The root view from slot 0; it is found as the root rather than by id, so sViewsWithIds has
     * no entry for it.
     */
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rl;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvNeed;

    /**
     * -1 sets every bit, so a fresh binding counts as pending; the constructor then narrows it to
     * 1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public FragmentPrePsttingBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills six slots in one tree walk: the root at 0 and each id-mapped view at its own slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnAdd = (android.widget.Button) bindings[5];
        this.etExperter = (android.widget.EditText) bindings[3];
        this.llNeed = (android.widget.LinearLayout) bindings[1];
        this.lvExpert = (com.cynodex.youshiyun.View.ListViewForScrollView) bindings[4];
        this.rl = (android.widget.RelativeLayout) bindings[0];
        // The marker tag is cleared after bind() has checked it, so binding this view again
        // throws.
        this.rl.setTag(null);
        this.tvNeed = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only nonzero value written after construction; it just marks that one
                // binding pass is owed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // No variable exists to set, yet true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping to 0 under the lock is the whole pass: afterwards hasPendingBindings
            // returns false, and no view is changed.
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static FragmentPrePsttingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentPrePsttingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentPrePsttingBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.fragment_pre_pstting, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentPrePsttingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentPrePsttingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent and then validates through bind(), so the resulting
        // view must carry the layout's root tag.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.fragment_pre_pstting, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentPrePsttingBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentPrePsttingBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this string, null included, throws a RuntimeException naming the tag
        // found.
        if (!"layout/fragment_pre_pstting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPrePsttingBinding(bindingComponent, view);
    }
}
