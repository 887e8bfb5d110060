/*
 * Holds the views of the pro_activity_item layout and copies the fields of an NActivityitmeBean
 * into them. setBean stores the bean, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later takes and clears the dirty bits under the
 * object lock. If bit 0x1 or 0x2 was set, it reads every bean field and writes text, an image and
 * a status into eleven child views. The static inflate and bind methods all end in the
 * constructor, which requires a root view carrying this layout's tag.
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
import com.cynodex.youshiyun.util.NetUtil.NetBean.NActivityitmeBean;

public class ProActivityItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The options icon has no binding expression, so it is found by its id. It takes slot 12
        // of the bindings array, just past the root at 0 and the tagged views at 1 to 11.
        sViewsWithIds.put(R.id.iv_opt_more, 12);
    }

    @NonNull
    public final ImageView ivOptMore;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final ImageView mboundView2;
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
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * May be null, in which case executeBindings writes default values: "0" for counts and the
     * completion rate, and null for the title, type, user name and image URL.
     */
    @Nullable
    private NActivityitmeBean mBean;
    // 0x1: bean changed, 0x2: rebind everything
    private long mDirtyFlags = -1L;

    public ProActivityItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 13-slot array. Slots 0 to 11 hold views the layout marked with binding tags, and
        // slot 12 holds the view found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivOptMore = (ImageView) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag the layout put on the view once it has been captured, so the tag
        // does not stay on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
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
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can find it later from that
        // view.
        setRootTag(root);
        // Forces a first full binding pass. Without it the views would keep the layout's
        // placeholder content until setBean is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them. The initial -1 (every bit set)
            // becomes exactly 0x2 here.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left uncleared by executeBindings counts as pending, including the all-ones
            // start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 7 is the variable id this binding knows for the bean. Any other id returns false so the
        // caller can tell it was ignored. A value that is not an NActivityitmeBean throws
        // ClassCastException at the cast.
        if (7 == variableId) {
            setBean((NActivityitmeBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable NActivityitmeBean Bean) {
        // The field is written before the dirty bit is set, so a pass triggered by this change
        // sees the new bean.
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners registered on this binding that property 7 changed, then
        // schedules executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public NActivityitmeBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked by this binding, so every field-change callback reports
        // that nothing was handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step. A setBean that lands after the
        // snapshot sets a fresh bit, which leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanNoCopleteNumJavaLangObjectNullInt0BeanNoCopleteNumJavaLangString = null;
        java.lang.String beanDatetime = null;
        int beanCommentCount = 0;
        java.lang.String beanCommentCountJavaLangString = null;
        java.lang.Object beanType = null;
        int beanMember = 0;
        float beanCompleteRate = 0f;
        java.lang.String beanDatetimeJavaLangObjectNullJavaLangString0BeanDatetime = null;
        java.lang.String beanTitle = null;
        java.lang.String beanCompleteRateJavaLangFloat = null;
        int beanStatus = 0;
        boolean beanDatetimeJavaLangObjectNull = false;
        java.lang.String beanImgUrl = null;
        boolean beanNoCopleteNumJavaLangObjectNull = false;
        java.lang.Integer beanNoCopleteNum = null;
        java.lang.String beanUserName = null;
        java.lang.String beanMemberJavaLangInteger = null;
        java.lang.Integer beanCompleteNum = null;
        java.lang.String beanCompleteNumJavaLangInteger = null;
        com.cynodex.youshiyun.util.NetUtil.NetBean.NActivityitmeBean bean = mBean;
        int beanNoCopleteNumJavaLangObjectNullInt0 = 0;

        // 0x3 covers both the bean-changed bit (0x1) and the rebind-all bit (0x2). Either one
        // makes the pass recompute every value.
        if ((dirtyFlags & 0x3L) != 0) {


            // With no bean, the locals keep their defaults: ints 0, rate 0f, and null objects.
            if (bean != null) {
                // read bean.commentCount
                beanCommentCount = bean.getCommentCount();
                // read bean.datetime
                beanDatetime = bean.getDatetime();
                // read bean.type
                beanType = bean.getType();
                // read bean.completeRate
                beanCompleteRate = bean.getCompleteRate();
                // read bean.title
                beanTitle = bean.getTitle();
                // read bean.status
                beanStatus = bean.getStatus();
                // read bean.imgUrl
                beanImgUrl = bean.getImgUrl();
                // read bean.noCopleteNum
                beanNoCopleteNum = bean.getNoCopleteNum();
                // read bean.userName
                beanUserName = bean.getUserName();
                // read bean.member
                beanMember = bean.getMember();
                // read bean.completeNum
                beanCompleteNum = bean.getCompleteNum();
            }


            // read bean.commentCount:[DEC]
            beanCommentCountJavaLangString = beanCommentCount + "";

            // read bean.datetime == null
            beanDatetimeJavaLangObjectNull = (beanDatetime == null);


            // The float rate becomes text by concatenation. For example, 0.5f shows as "0.5", and
            // no bean shows "0.0".
            beanCompleteRateJavaLangFloat = beanCompleteRate + "";

            // read bean.noCopleteNum == null
            beanNoCopleteNumJavaLangObjectNull = (beanNoCopleteNum) == (null);


            // read bean.member:[DEC]
            beanMemberJavaLangInteger = beanMember + "";

            // read bean.completeNum:[DEC]
            beanCompleteNumJavaLangInteger = beanCompleteNum + "";


            if ((dirtyFlags & 0x3L) != 0) {
                if (beanDatetimeJavaLangObjectNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            if ((dirtyFlags & 0x3L) != 0) {
                if (beanNoCopleteNumJavaLangObjectNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // A missing datetime is displayed as the text "0" instead of an empty view.
            beanDatetimeJavaLangObjectNullJavaLangString0BeanDatetime = ((beanDatetimeJavaLangObjectNull) ? ("0") : (beanDatetime));


            // read (bean.noCopleteNum) == (null) ? 0 : bean.noCopleteNum
            beanNoCopleteNumJavaLangObjectNullInt0 = ((beanNoCopleteNumJavaLangObjectNull) ? (0) : (beanNoCopleteNum));

            // read (bean.noCopleteNum) == (null) ? 0 : bean.noCopleteNum:[DEC]
            beanNoCopleteNumJavaLangObjectNullInt0BeanNoCopleteNumJavaLangString = beanNoCopleteNumJavaLangObjectNullInt0 + "";
        }
        // Views are written only when a dirty bit was set, so a pass with no changes leaves them
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, beanTitle);
            TextViewBindingAdapter.setText(this.mboundView10, beanNoCopleteNumJavaLangObjectNullInt0BeanNoCopleteNumJavaLangString);
            TextViewBindingAdapter.setText(this.mboundView11, beanCommentCountJavaLangString);
            // The image URL is handed to BindingCommend.setImage for the ImageView in slot 2.
            BindingCommend.setImage(this.mboundView2, beanImgUrl);
            // The status code is handed to ProAcListAdpter.activityStatus along with the TextView
            // in slot 3, which decides what the view shows.
            com.cynodex.youshiyun.ui.action.activity.maneage.ProListFragment.ProAcListAdpter.activityStatus(this.mboundView3, beanStatus);
            // bean.getType() returns Object, so it must be a CharSequence or null. Any other type
            // throws ClassCastException here.
            TextViewBindingAdapter.setText(this.mboundView4, (java.lang.CharSequence) beanType);
            TextViewBindingAdapter.setText(this.mboundView5, beanMemberJavaLangInteger);
            TextViewBindingAdapter.setText(this.mboundView6, beanUserName);
            TextViewBindingAdapter.setText(this.mboundView7, beanDatetimeJavaLangObjectNullJavaLangString0BeanDatetime);
            TextViewBindingAdapter.setText(this.mboundView8, beanCompleteRateJavaLangFloat);
            TextViewBindingAdapter.setText(this.mboundView9, beanCompleteNumJavaLangInteger);
        }
    }

    @NonNull
    public static ProActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and returns this binding type
        // for it.
        return DataBindingUtil.<ProActivityItemBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.pro_activity_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container before the view is bound.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.pro_activity_item, null, false), bindingComponent);
    }

    @NonNull
    public static ProActivityItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProActivityItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view lacking exactly this layout's root tag, including one with a null tag, is
        // rejected before construction.
        if (!"layout/pro_activity_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProActivityItemBinding(bindingComponent, view);
    }
}
