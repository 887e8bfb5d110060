/*
 * Binds the screen_setion_item layout: a title TextView filled from an NCNLBean's name, and a
 * TagFlowLayout exposed as the public field flow for callers to fill. setBean sets dirty bit 0x1
 * and requests a rebind, and invalidateAll sets bit 0x2. executeBindings then clears the bits and,
 * if either was set, writes the bean's name into tvTitle, or null when no bean is set. The static
 * inflate and bind methods end in the constructor, which checks the root view's tag.
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.FlowLayout.TagFlowLayout;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCNLBean;

public class ScreenSetionItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The flow layout has no binding expression, so it is located by id into slot 2. Slot 0 is
        // the root and slot 1 is the tagged title.
        sViewsWithIds.put(R.id.flow, 2);
    }

    @NonNull
    public final TagFlowLayout flow;
    @Nullable
    private NCNLBean mBean;
    // 0x1: bean changed, 0x2: rebind everything
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvTitle;

    public ScreenSetionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root LinearLayout, tvTitle, and the flow layout found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.flow = (TagFlowLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        // Drops the binding tag once the title view is captured. The flow layout keeps its own
        // tag, since it was found by id.
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules an initial pass so tvTitle shows the current bean, or null, before setBean is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial -1 with only the rebind-all bit.
            mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is accepted. Other ids return false, and a non-NCNLBean value throws
        // at the cast.
        if (7 == variableId) {
            setBean((NCNLBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable NCNLBean Bean) {
        // Assigned before the dirty bit is set, so the scheduled pass reads this bean.
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public NCNLBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bean is not observed field by field, so no field change is ever handled here.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock keeps a concurrent setBean from losing its
        // bit.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanName = null;
        com.cynodex.youshiyun.util.NetUtil.NetBean.NCNLBean bean = mBean;

        // Mask 0x3 means either a new bean (0x1) or a full rebind (0x2). With no bean, beanName
        // stays null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (bean != null) {
                // read bean.name
                beanName = bean.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null name passed here leaves the title with no text.
            TextViewBindingAdapter.setText(this.tvTitle, beanName);
        }
    }

    @NonNull
    public static ScreenSetionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScreenSetionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ScreenSetionItemBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.screen_setion_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ScreenSetionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScreenSetionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and then checked by bind, so a view carrying the wrong tag
        // fails with a RuntimeException.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.screen_setion_item, null, false), bindingComponent);
    }

    @NonNull
    public static ScreenSetionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScreenSetionItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag, otherwise construction is refused.
        if (!"layout/screen_setion_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScreenSetionItemBinding(bindingComponent, view);
    }
}
