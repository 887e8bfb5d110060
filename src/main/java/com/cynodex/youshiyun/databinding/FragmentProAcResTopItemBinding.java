/*
 * Fills one pinned topic row from an NproAcTopBean and a PubBean. The bean's imgList supplies up
 * to three picture addresses. The PubBean supplies the publisher's head image, name and view and
 * comment counts. Setting either variable raises its own dirty bit and schedules a pass, and
 * executeBindings recomputes and writes only the groups whose bit, or the full-rebind bit, is set.
 * The first address goes to two views, ivImgOne and the first image after it, so both views carry
 * the first picture. ivImgOne and llImgThree are public for other code to reach.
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
import com.cynodex.youshiyun.ui.action.activity.PubBean;
import com.cynodex.youshiyun.util.BindingCommend;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NproAcTopBean;

/**
 * Binds one pinned topic row: the publisher header and counts from PubBean (variable 48) and the
 * pictures from NproAcTopBean.imgList (variable 7). The adapter picks which picture row shows.
 */
public class FragmentProAcResTopItemBinding extends ViewDataBinding {
    /**
     * No include tags, so no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds one entry, for the only view found by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // ll_img_three has no expression and takes slot 9, after the bound views 0 to 8.
        sViewsWithIds.put(R.id.ll_img_three, 9);
    }

    /**
     * A bound view found by layout tag at slot 3 but still exposed publicly; the pass writes the
     * first picture into it.
     */
    @NonNull
    public final ImageView ivImgOne;
    /**
     * Found by id only; it carries no expression and its tag is left alone.
     */
    @NonNull
    public final LinearLayout llImgThree;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    /**
     * Bit 0x1 here, the reverse of the publisher-first layout in the resource row binding.
     */
    @Nullable
    private NproAcTopBean mBean;
    /**
     * Bit 0x2; changing it affects only the header and count views.
     */
    @Nullable
    private PubBean mPub;
    // 0x1: bean changed, 0x2: pub changed, 0x4: rebind everything
    private long mDirtyFlags = -1L;

    public FragmentProAcResTopItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: 0 to 8 are views found by layout tag and 9 is the id-found row.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivImgOne = (ImageView) bindings[3];
        // Cleared once mapped, like every tagged view below.
        this.ivImgOne.setTag(null);
        this.llImgThree = (LinearLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Lets the library find this binding from its root view.
        setRootTag(root);
        // Overwrites the initial all-bits value with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both masks, so a full rebind refreshes pictures and header.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a bean, a pub or a full rebind is still waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 7 sets bean and 48 sets pub. Any other id returns false.
        if (7 == variableId) {
            // A non-null value of the wrong type throws ClassCastException at this cast.
            setBean((NproAcTopBean) variable);
        } else if (48 == variableId) {
            // The same cast rule applies to the publisher.
            setPub((PubBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable NproAcTopBean Bean) {
        // Stored before bit 0x1 is raised, so the scheduled pass reads it; only the last of
        // several calls before a pass is used.
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's listeners that property 7 changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public NproAcTopBean getBean() {
        return mBean;
    }

    public void setPub(@Nullable PubBean Pub) {
        // Stored first, then bit 0x2 is raised for the header group.
        this.mPub = Pub;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells this binding's listeners that property 48 changed.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Nullable
    public PubBean getPub() {
        return mPub;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked; every id returns false.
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
            // Snapshot and clear under the lock, so a setter call during the pass keeps its bit
            // for the next one.
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> beanImgList = null;
        java.lang.String beanImgList0 = null;
        java.lang.String beanImgList1 = null;
        java.lang.String beanImgList2 = null;
        java.lang.String pubHeadImg = null;
        java.lang.String pubUserName = null;
        java.lang.Integer pubLooking = null;
        java.lang.Integer pubComment = null;
        java.lang.String pubLookingLabel = null;
        java.lang.String pubCommentLabel = null;
        // Read once so one pass uses a single bean and pub.
        NproAcTopBean bean = mBean;
        PubBean pub = mPub;

        // 0x5: bean changed or full rebind
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null bean the list stays null, and all three addresses come back null.
            if (bean != null) {
                // read bean.imgList
                beanImgList = bean.getImgList();
            }
            // A missing list or index gives null, and a null address leaves the picture as it is.
            beanImgList0 = getFromList(beanImgList, 0);
            // With an imgList of two addresses, indexes 0 and 1 are filled and index 2 gives null.
            beanImgList1 = getFromList(beanImgList, 1);
            beanImgList2 = getFromList(beanImgList, 2);
        }
        // 0x6: pub changed or full rebind
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null pub, all four header values stay null.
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
        // After setPub alone the flags are 0x2: 0x2 & 0x5 = 0 leaves the pictures alone, while 0x2
        // & 0x6 = 2 rewrites the header.
        if ((dirtyFlags & 0x5L) != 0) {
            // ivImgOne and mboundView4 both receive the first address, so both views always hold
            // the same picture.
            BindingCommend.setImage(this.ivImgOne, beanImgList0);
            BindingCommend.setImage(this.mboundView4, beanImgList0);
            BindingCommend.setImage(this.mboundView5, beanImgList1);
            BindingCommend.setImage(this.mboundView6, beanImgList2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The head image goes through the project's BindingCommend adapter.
            // TextViewBindingAdapter.setText skips unchanged text, so a count of 3 becomes 评论 3
            // only when it differs from what is shown.
            BindingCommend.setHeadImage(this.mboundView1, pubHeadImg);
            TextViewBindingAdapter.setText(this.mboundView2, pubUserName);
            TextViewBindingAdapter.setText(this.mboundView7, pubLookingLabel);
            TextViewBindingAdapter.setText(this.mboundView8, pubCommentLabel);
        }
    }

    @NonNull
    public static FragmentProAcResTopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProAcResTopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil handles inflation into the optional parent and returns the binding.
        return DataBindingUtil.<FragmentProAcResTopItemBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.fragment_pro_ac_res_top_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentProAcResTopItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProAcResTopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and checks the tag through bind.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.fragment_pro_ac_res_top_item, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentProAcResTopItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProAcResTopItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view lacking this layout's root tag is rejected with an exception naming the tag it
        // has.
        if (!"layout/fragment_pro_ac_res_top_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProAcResTopItemBinding(bindingComponent, view);
    }
}
