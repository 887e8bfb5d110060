/*
 * Binds the screen_tv_item layout, whose root is itself a CheckBox, and sets the box's text from
 * an NCNLBean's name. Dirty bits here are 0x2 for a new bean and 0x4 for a full rebind, so
 * executeBindings tests them with mask 0x6. setVariable accepts id 7 for the bean and id 53 for a
 * second NCNLBean. setBean sets a dirty bit and requests a rebind, while setSbean only stores its
 * value for getSbean.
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
import android.widget.CheckBox;

import com.cynodex.youshiyun.util.NetUtil.NetBean.NCNLBean;

public class ScreenTvItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id, so every bound view comes from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final CheckBox cbCheckItem;
    @Nullable
    private NCNLBean mBean;
    @Nullable
    private NCNLBean mSbean;
    // 0x2: bean changed, 0x4: rebind everything
    private long mDirtyFlags = -1L;

    public ScreenTvItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot: the CheckBox is both the root and the only bound view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.cbCheckItem = (CheckBox) bindings[0];
        // The root's binding tag is cleared here, and setRootTag then attaches this binding to the
        // same view.
        this.cbCheckItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4 remains after this, replacing the initial all-ones value.
            mDirtyFlags = 0x4L;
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
        // Id 53 routes to setSbean and id 7 to setBean. Any other id returns false, and a value
        // that is not an NCNLBean throws at the cast.
        if (53 == variableId) {
            setSbean((NCNLBean) variable);
        } else if (7 == variableId) {
            setBean((NCNLBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSbean(@Nullable NCNLBean Sbean) {
        this.mSbean = Sbean;
    }

    @Nullable
    public NCNLBean getSbean() {
        return mSbean;
    }

    public void setBean(@Nullable NCNLBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // Bit 0x2 is the bean bit in this class. It lies inside the 0x6 mask that
            // executeBindings checks.
            mDirtyFlags |= 0x2L;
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
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the flags and zeroing them in one locked step means changes made after this
            // point trigger a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanName = null;
        com.cynodex.youshiyun.util.NetUtil.NetBean.NCNLBean bean = mBean;

        // 0x6 is 0x2 (bean) or 0x4 (rebind-all). Either one reloads the name, which stays null
        // when no bean is set.
        if ((dirtyFlags & 0x6L) != 0) {


            if (bean != null) {
                // read bean.name
                beanName = bean.getName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // CheckBox extends TextView, so the plain text adapter sets its label directly.
            TextViewBindingAdapter.setText(this.cbCheckItem, beanName);
        }
    }

    @NonNull
    public static ScreenTvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScreenTvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ScreenTvItemBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.screen_tv_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ScreenTvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScreenTvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the view through bind's tag check.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.screen_tv_item, null, false), bindingComponent);
    }

    @NonNull
    public static ScreenTvItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScreenTvItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including an untagged view.
        if (!"layout/screen_tv_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScreenTvItemBinding(bindingComponent, view);
    }
}
