/*
 * Fills one comment row from an NProAcCommBean. setBean, or setVariable with id 7, stores the
 * bean, raises a dirty bit and schedules a pass. executeBindings then reads the head image
 * address, name, content and source and writes them to four tagged views. Seven more views, found
 * by id, are exposed as public fields that the binding itself never writes. The dirty flags,
 * guarded by the instance lock, are the state shared between the setter and the pass, and a pass
 * that finds no bit set leaves every view untouched.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.util.BindingCommend;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NProAcCommBean;

/**
 * Binds one NProAcCommBean (variable 7) to a row of the comment timeline: head image, name,
 * content and source. The date header, the time and the timeline marks are set by the adapter.
 */
public class FragmentProAcResCommentBinding extends ViewDataBinding {
    /**
     * The layout has no include tags, so mapBindings makes no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The bound views take slots 1 to 4, so the views found by id start at 5.
        sViewsWithIds.put(R.id.ll_data, 5);
        sViewsWithIds.put(R.id.tv_year, 6);
        sViewsWithIds.put(R.id.tv_month, 7);
        sViewsWithIds.put(R.id.v_line_up, 8);
        sViewsWithIds.put(R.id.v_one, 9);
        sViewsWithIds.put(R.id.v_end, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
    }

    /**
     * Found by id and never written by this binding.
     */
    @NonNull
    public final LinearLayout llData;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvYear;
    @NonNull
    public final View vEnd;
    @NonNull
    public final View vLineUp;
    @NonNull
    public final View vOne;
    @Nullable
    private NProAcCommBean mBean;
    // 0x1: bean changed, 0x2: rebind everything
    private long mDirtyFlags = -1L;

    public FragmentProAcResCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: the root and four bound views, found by layout tag, at 0 to 4, and the
        // seven id views at 5 to 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Views found by id keep their tags; only the tagged views have theirs cleared below.
        this.llData = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each layout tag has served its purpose once mapped, so it is cleared to free the view's
        // tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvMonth = (TextView) bindings[7];
        this.tvTime = (TextView) bindings[11];
        this.tvYear = (TextView) bindings[6];
        this.vEnd = (View) bindings[10];
        this.vLineUp = (View) bindings[8];
        this.vOne = (View) bindings[9];
        // Lets the library find this binding from the root view.
        setRootTag(root);
        // Replaces the initial all-bits value with the full-rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit. It falls inside the 0x3 mask, so the next pass rewrites
            // all four views whether or not the bean bit is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any leftover bit, from the bean or from a full rebind, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 7 is the id for "bean"; any other id returns false.
        if (7 == variableId) {
            // A non-null value of another type throws ClassCastException here. A null is stored as
            // a null bean.
            setBean((NProAcCommBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable NProAcCommBean Bean) {
        // The bean is stored before the flag is raised, so the pass that the flag triggers reads
        // this value. Two calls before one pass leave only the last bean.
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding that property 7 changed.
        notifyPropertyChanged(7);
        // Schedules executeBindings; several requests before it runs still give one pass.
        super.requestRebind();
    }

    @Nullable
    public NProAcCommBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No observable field is tracked, so every id returns false and nothing is
                // re-dirtied.
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and clears it under the lock; a setBean that arrives during the
            // pass raises a new bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanHeadImg = null;
        java.lang.String beanName = null;
        java.lang.String beanContent = null;
        java.lang.String beanSource = null;
        java.lang.String sourceLabel = null;
        // Reads the field once so the whole pass works from one bean even if setBean runs
        // meanwhile.
        NProAcCommBean bean = mBean;

        // 0x3 covers 0x1 (bean set) and 0x2 (full rebind). After setBean the flags are 0x1, and
        // 0x1 & 0x3 = 1, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean every text is null and the head image is left as it is.
            if (bean != null) {
                // read bean.headImg
                beanHeadImg = bean.getHeadImg();
                // read bean.name
                beanName = bean.getName();
                // read bean.content
                beanContent = bean.getContent();
                // read bean.source
                beanSource = bean.getSource();
            }
            // ("来源：") + (bean.source)
            sourceLabel = ("来源：") + (beanSource);
        }
        // Uses the same mask as the read block, so views are written exactly when new values were
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {
            // The image goes through the project's BindingCommend adapter.
            // TextViewBindingAdapter.setText skips the write when the text has not changed.
            BindingCommend.setHeadImage(this.mboundView1, beanHeadImg);
            TextViewBindingAdapter.setText(this.mboundView2, beanName);
            TextViewBindingAdapter.setText(this.mboundView3, beanContent);
            TextViewBindingAdapter.setText(this.mboundView4, sourceLabel);
        }
    }

    @NonNull
    public static FragmentProAcResCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProAcResCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the given parent and attach choice and returns this
        // layout's binding.
        return DataBindingUtil.<FragmentProAcResCommentBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.fragment_pro_ac_res_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentProAcResCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProAcResCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then relies on bind to check the tag.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.fragment_pro_ac_res_comment, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentProAcResCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProAcResCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is missing, or belongs to a different layout, is rejected with an
        // exception naming that tag.
        if (!"layout/fragment_pro_ac_res_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding for the view.
        return new FragmentProAcResCommentBinding(bindingComponent, view);
    }
}
