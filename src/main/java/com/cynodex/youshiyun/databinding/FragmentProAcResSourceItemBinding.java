/*
 * Fills one resource row from two inputs set independently. A PubBean supplies the publisher's
 * head image, name and view and comment counts. An NProAcSourceBean supplies the creation date,
 * note title and type. Each setter raises its own dirty bit and schedules a pass. executeBindings
 * takes the bits and recomputes and rewrites only the group whose bit, or the full-rebind bit, is
 * set. All eight views are found by their layout tags and kept private, so the row changes only
 * through the two variables.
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

import com.cynodex.youshiyun.ui.action.activity.PubBean;
import com.cynodex.youshiyun.util.BindingCommend;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NProAcSourceBean;

/**
 * Binds one resource row: the publisher header and counts from PubBean (variable 48) and the
 * date, title and type from NProAcSourceBean (variable 7).
 */
public class FragmentProAcResSourceItemBinding extends ViewDataBinding {
    /**
     * The layout has no include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id. Slots 0 to 7 are the root and the seven bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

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
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    /**
     * Publisher data. Changing it raises bit 0x1, which affects only the header and count views.
     */
    @Nullable
    private PubBean mPub;
    /**
     * Row data. Changing it raises bit 0x2, which affects only the date, title and type views.
     */
    @Nullable
    private NProAcSourceBean mBean;
    // 0x1: pub changed, 0x2: bean changed, 0x4: rebind everything
    private long mDirtyFlags = -1L;

    public FragmentProAcResSourceItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size of 8 equals the root plus the seven bound views, all located by layout
        // tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags have been read, so each is cleared in turn to free the view's tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Lets the library find this binding from its root view.
        setRootTag(root);
        // Replaces the initial all-bits value with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 sits in both masks, 0x5 and 0x6, so a full rebind refreshes both groups.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means some group waits for a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 48 sets pub and 7 sets bean. Any other id returns false.
        if (48 == variableId) {
            // A non-null object of the wrong type throws ClassCastException at this cast.
            setPub((PubBean) variable);
        } else if (7 == variableId) {
            // Same cast rule for the bean.
            setBean((NProAcSourceBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPub(@Nullable PubBean Pub) {
        // Stored before the bit is raised, so the scheduled pass reads this value.
        this.mPub = Pub;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that property 48 changed.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Nullable
    public PubBean getPub() {
        return mPub;
    }

    public void setBean(@Nullable NProAcSourceBean Bean) {
        // Stored first, then bit 0x2 is raised, so the next pass rewrites the bean group.
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners registered on this binding that property 7 changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public NProAcSourceBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every id returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen in one locked step; a setter that runs during the pass
            // leaves its bit for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String pubHeadImg = null;
        java.lang.String pubUserName = null;
        java.lang.Integer pubLooking = null;
        java.lang.Integer pubComment = null;
        java.lang.String pubLookingLabel = null;
        java.lang.String pubCommentLabel = null;
        java.lang.String beanCreateDate = null;
        java.lang.String beanNoteTitle = null;
        java.lang.String beanTypeName = null;
        java.lang.String beanTypeNameLabel = null;
        // Both fields are read once so the pass works from a single pair of values.
        PubBean pub = mPub;
        NProAcSourceBean bean = mBean;

        // 0x5: pub changed or full rebind
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null pub, all four values stay null.
            if (pub != null) {
                // read pub.headImg
                pubHeadImg = pub.getHeadImg();
                // read pub.userName
                pubUserName = pub.getUserName();
                // read pub.looking
                pubLooking = pub.getLooking();
                // read pub.comment
                pubComment = pub.getComment();
            }
            // ("浏览 ") + (pub.looking)
            pubLookingLabel = ("浏览 ") + (pubLooking);
            // ("评论 ") + (pub.comment)
            pubCommentLabel = ("评论 ") + (pubComment);
        }
        // 0x6: bean changed or full rebind
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null bean, the date, title and type all stay null.
            if (bean != null) {
                // read bean.createDate
                beanCreateDate = bean.getCreateDate();
                // read bean.noteTitle
                beanNoteTitle = bean.getNoteTitle();
                // read bean.typeName
                beanTypeName = bean.getTypeName();
            }
            // ("类型：") + (bean.typeName)
            beanTypeNameLabel = ("类型：") + (beanTypeName);
        }
        // After setBean alone the flags are 0x2: 0x2 & 0x5 = 0, so the publisher views are not
        // rewritten, while 0x2 & 0x6 = 2 rewrites the bean group. An Integer count of 12 is
        // written as the text 浏览 12.
        if ((dirtyFlags & 0x5L) != 0) {
            // The image goes through the project's BindingCommend adapter.
            // TextViewBindingAdapter.setText skips writes whose text is unchanged.
            BindingCommend.setHeadImage(this.mboundView1, pubHeadImg);
            TextViewBindingAdapter.setText(this.mboundView2, pubUserName);
            TextViewBindingAdapter.setText(this.mboundView6, pubLookingLabel);
            TextViewBindingAdapter.setText(this.mboundView7, pubCommentLabel);
        }
        // Uses the same mask as the bean read block, so the views get the values computed in this
        // pass.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, beanCreateDate);
            TextViewBindingAdapter.setText(this.mboundView4, beanNoteTitle);
            TextViewBindingAdapter.setText(this.mboundView5, beanTypeNameLabel);
        }
    }

    @NonNull
    public static FragmentProAcResSourceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProAcResSourceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the given parent and attach choice and returns the
        // binding.
        return DataBindingUtil.<FragmentProAcResSourceItemBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.fragment_pro_ac_res_source_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentProAcResSourceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProAcResSourceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and routes through bind for the tag check.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.fragment_pro_ac_res_source_item, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentProAcResSourceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProAcResSourceItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Anything other than this layout's root tag, including no tag, throws.
        if (!"layout/fragment_pro_ac_res_source_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProAcResSourceItemBinding(bindingComponent, view);
    }
}
