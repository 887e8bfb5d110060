/*
 * Connects a user-detail screen's views to an NUserDetailBean. The constructor finds 60 views in
 * the inflated layout, keeps them as fields, and calls invalidateAll so the first pass fills every
 * text. setBean and the bean's own change notices (through onFieldChange and onChangeBean) set
 * bits in the shared mDirtyFlags word under a lock and ask for a rebind. executeBindings then
 * takes and clears those bits, calls only the getters whose bits are set, and writes the strings
 * into 21 TextViews. Instances come from the static inflate and bind methods, and bind rejects a
 * root view whose tag does not name this layout.
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NUserDetailBean;

/**
 * Extends ViewDataBinding, which supplies mapBindings, updateRegistration and requestRebind, and
 * which later runs executeBindings to apply pending changes.
 */
public class ActivityUserDetailBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no sub-layouts, so mapBindings has no included bindings to
     * build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to their slot in the bindings array, and only slots 22 to 59 appear
     * here. Slots 0 to 21 hold the root and the TextViews that executeBindings writes to.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is the array slot that the constructor reads back. For example tool_bar's 22
        // becomes bindings[22] cast to Toolbar. If this table and the constructor disagree, the
        // wrong view is cast and a ClassCastException or a wrong reference follows.
        sViewsWithIds.put(R.id.tool_bar, 22);
        sViewsWithIds.put(R.id.btn_complecte, 23);
        sViewsWithIds.put(R.id.ll_edit_head, 24);
        sViewsWithIds.put(R.id.iv_head, 25);
        sViewsWithIds.put(R.id.ll_sex, 26);
        sViewsWithIds.put(R.id.ll_mingzu, 27);
        sViewsWithIds.put(R.id.ll_2code, 28);
        sViewsWithIds.put(R.id.ll_id, 29);
        sViewsWithIds.put(R.id.tv_idn, 30);
        sViewsWithIds.put(R.id.ll_zhuigao, 31);
        sViewsWithIds.put(R.id.ll_biyeyuanxiao, 32);
        sViewsWithIds.put(R.id.ll_suoxuezhuanye, 33);
        sViewsWithIds.put(R.id.ll_phone, 34);
        sViewsWithIds.put(R.id.tv_phone, 35);
        sViewsWithIds.put(R.id.ll_youxiang, 36);
        sViewsWithIds.put(R.id.ll_dq, 37);
        sViewsWithIds.put(R.id.ll_xx, 38);
        sViewsWithIds.put(R.id.ll_xxleibie, 39);
        sViewsWithIds.put(R.id.tv_xxleibie, 40);
        sViewsWithIds.put(R.id.ll_xk, 41);
        sViewsWithIds.put(R.id.ll_xd, 42);
        sViewsWithIds.put(R.id.ll_jiaoshileibie, 43);
        sViewsWithIds.put(R.id.ll_canxunxuduan, 44);
        sViewsWithIds.put(R.id.tv_canxunxueduan, 45);
        sViewsWithIds.put(R.id.ll_xuexiaoleibie, 46);
        sViewsWithIds.put(R.id.tv_xuexiaoleibie, 47);
        sViewsWithIds.put(R.id.ll_renjiaoxueduan, 48);
        sViewsWithIds.put(R.id.tv_renjiaoxueduan, 49);
        sViewsWithIds.put(R.id.ll_zhicheng, 50);
        sViewsWithIds.put(R.id.ll_ruzhishijian, 51);
        sViewsWithIds.put(R.id.ll_changyongdianhua, 52);
        sViewsWithIds.put(R.id.ll_qq, 53);
        sViewsWithIds.put(R.id.ll_gongzuodizhi, 54);
        sViewsWithIds.put(R.id.tv_gongzuodizhi, 55);
        sViewsWithIds.put(R.id.ll_danweimingchen, 56);
        sViewsWithIds.put(R.id.ll_youbian, 57);
        sViewsWithIds.put(R.id.ll_zhiwu, 58);
        sViewsWithIds.put(R.id.ll_gerenjianjie, 59);
    }

    /**
     * The public view references are assigned once in the constructor and never reassigned. Views
     * in slots 22 and above, such as this button, are never written by executeBindings.
     */
    @NonNull
    public final Button btnComplecte;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final LinearLayout ll2code;
    @NonNull
    public final LinearLayout llBiyeyuanxiao;
    @NonNull
    public final LinearLayout llCanxunxuduan;
    @NonNull
    public final LinearLayout llChangyongdianhua;
    @NonNull
    public final LinearLayout llDanweimingchen;
    @NonNull
    public final LinearLayout llDq;
    @NonNull
    public final LinearLayout llEditHead;
    @NonNull
    public final LinearLayout llGerenjianjie;
    @NonNull
    public final LinearLayout llGongzuodizhi;
    @NonNull
    public final LinearLayout llId;
    @NonNull
    public final LinearLayout llJiaoshileibie;
    @NonNull
    public final LinearLayout llMingzu;
    @NonNull
    public final LinearLayout llPhone;
    @NonNull
    public final LinearLayout llQq;
    @NonNull
    public final LinearLayout llRenjiaoxueduan;
    @NonNull
    public final LinearLayout llRuzhishijian;
    @NonNull
    public final LinearLayout llSex;
    @NonNull
    public final LinearLayout llSuoxuezhuanye;
    @NonNull
    public final LinearLayout llXd;
    @NonNull
    public final LinearLayout llXk;
    @NonNull
    public final LinearLayout llXuexiaoleibie;
    @NonNull
    public final LinearLayout llXx;
    @NonNull
    public final LinearLayout llXxleibie;
    @NonNull
    public final LinearLayout llYoubian;
    @NonNull
    public final LinearLayout llYouxiang;
    @NonNull
    public final LinearLayout llZhicheng;
    @NonNull
    public final LinearLayout llZhiwu;
    @NonNull
    public final LinearLayout llZhuigao;
    /**
     * Root LinearLayout at slot 0. It stays private, and the constructor clears its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Unnamed TextView at slot 1. It shows getUsername(), unlike tvUsername, which shows
     * getName().
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvBiyeyuanxiao;
    @NonNull
    public final TextView tvCanxunxueduan;
    @NonNull
    public final TextView tvChangyogdianhua;
    @NonNull
    public final TextView tvDanweimingcheng;
    @NonNull
    public final TextView tvDq;
    @NonNull
    public final TextView tvGernjianjie;
    @NonNull
    public final TextView tvGongzuodizhi;
    @NonNull
    public final TextView tvIdn;
    @NonNull
    public final TextView tvJiaoshileibie;
    @NonNull
    public final TextView tvMingzu;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvQq;
    @NonNull
    public final TextView tvRenjiaoxueduan;
    @NonNull
    public final TextView tvRuzhishijian;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final TextView tvSuoxuezhuanye;
    /**
     * Filled from getName() under mask 0x400005, not from getUsername().
     */
    @NonNull
    public final TextView tvUsername;
    @NonNull
    public final TextView tvXd;
    @NonNull
    public final TextView tvXk;
    @NonNull
    public final TextView tvXuexiaoleibie;
    @NonNull
    public final TextView tvXx;
    @NonNull
    public final TextView tvXxleibie;
    @NonNull
    public final TextView tvYoubian;
    @NonNull
    public final TextView tvYouxiang;
    @NonNull
    public final TextView tvZhicheng;
    @NonNull
    public final TextView tvZhiwu;
    @NonNull
    public final TextView tvZhuigao;
    /**
     * The bean currently bound. While it is null, every read in executeBindings leaves its local
     * null and each TextView receives null.
     */
    @Nullable
    private NUserDetailBean mBean;
    /**
     * Dirty bits. 0x1 marks the whole bean, 0x2 through 0x200000 each mark one bean property, and
     * 0x400000 requests a full refresh. The field starts as -1 (all bits set) until the
     * constructor's invalidateAll replaces it with 0x400000.
     */
    private long mDirtyFlags = -1L;

    /**
     * Called only from bind. The view passed in is the layout root, and mapBindings searches from
     * it.
     */
    public ActivityUserDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, local field id 0, which setBean fills with the bean.
        super(bindingComponent, root, 1);
        // 60 is the size of the slot array, indexes 0 to 59, matching the highest id slot of 59.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds);
        this.btnComplecte = (Button) bindings[23];
        this.ivHead = (ImageView) bindings[25];
        this.ll2code = (LinearLayout) bindings[28];
        this.llBiyeyuanxiao = (LinearLayout) bindings[32];
        this.llCanxunxuduan = (LinearLayout) bindings[44];
        this.llChangyongdianhua = (LinearLayout) bindings[52];
        this.llDanweimingchen = (LinearLayout) bindings[56];
        this.llDq = (LinearLayout) bindings[37];
        this.llEditHead = (LinearLayout) bindings[24];
        this.llGerenjianjie = (LinearLayout) bindings[59];
        this.llGongzuodizhi = (LinearLayout) bindings[54];
        this.llId = (LinearLayout) bindings[29];
        this.llJiaoshileibie = (LinearLayout) bindings[43];
        this.llMingzu = (LinearLayout) bindings[27];
        this.llPhone = (LinearLayout) bindings[34];
        this.llQq = (LinearLayout) bindings[53];
        this.llRenjiaoxueduan = (LinearLayout) bindings[48];
        this.llRuzhishijian = (LinearLayout) bindings[51];
        this.llSex = (LinearLayout) bindings[26];
        this.llSuoxuezhuanye = (LinearLayout) bindings[33];
        this.llXd = (LinearLayout) bindings[42];
        this.llXk = (LinearLayout) bindings[41];
        this.llXuexiaoleibie = (LinearLayout) bindings[46];
        this.llXx = (LinearLayout) bindings[38];
        this.llXxleibie = (LinearLayout) bindings[39];
        this.llYoubian = (LinearLayout) bindings[57];
        this.llYouxiang = (LinearLayout) bindings[36];
        this.llZhicheng = (LinearLayout) bindings[50];
        this.llZhiwu = (LinearLayout) bindings[58];
        this.llZhuigao = (LinearLayout) bindings[31];
        // Clearing the tag on slots 0 to 21 removes the markers that let mapBindings locate these
        // views. The views found by id (slot 22 and up) keep their tags untouched.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.toolBar = (Toolbar) bindings[22];
        this.tvBiyeyuanxiao = (TextView) bindings[6];
        this.tvBiyeyuanxiao.setTag(null);
        this.tvCanxunxueduan = (TextView) bindings[45];
        this.tvChangyogdianhua = (TextView) bindings[16];
        this.tvChangyogdianhua.setTag(null);
        this.tvDanweimingcheng = (TextView) bindings[18];
        this.tvDanweimingcheng.setTag(null);
        this.tvDq = (TextView) bindings[9];
        this.tvDq.setTag(null);
        this.tvGernjianjie = (TextView) bindings[21];
        this.tvGernjianjie.setTag(null);
        this.tvGongzuodizhi = (TextView) bindings[55];
        this.tvIdn = (TextView) bindings[30];
        this.tvJiaoshileibie = (TextView) bindings[13];
        this.tvJiaoshileibie.setTag(null);
        this.tvMingzu = (TextView) bindings[4];
        this.tvMingzu.setTag(null);
        this.tvPhone = (TextView) bindings[35];
        this.tvQq = (TextView) bindings[17];
        this.tvQq.setTag(null);
        this.tvRenjiaoxueduan = (TextView) bindings[49];
        this.tvRuzhishijian = (TextView) bindings[15];
        this.tvRuzhishijian.setTag(null);
        this.tvSex = (TextView) bindings[3];
        this.tvSex.setTag(null);
        this.tvSuoxuezhuanye = (TextView) bindings[7];
        this.tvSuoxuezhuanye.setTag(null);
        this.tvUsername = (TextView) bindings[2];
        this.tvUsername.setTag(null);
        this.tvXd = (TextView) bindings[12];
        this.tvXd.setTag(null);
        this.tvXk = (TextView) bindings[11];
        this.tvXk.setTag(null);
        this.tvXuexiaoleibie = (TextView) bindings[47];
        this.tvXx = (TextView) bindings[10];
        this.tvXx.setTag(null);
        this.tvXxleibie = (TextView) bindings[40];
        this.tvYoubian = (TextView) bindings[19];
        this.tvYoubian.setTag(null);
        this.tvYouxiang = (TextView) bindings[8];
        this.tvYouxiang.setTag(null);
        this.tvZhicheng = (TextView) bindings[14];
        this.tvZhicheng.setTag(null);
        this.tvZhiwu = (TextView) bindings[20];
        this.tvZhiwu.setTag(null);
        this.tvZhuigao = (TextView) bindings[5];
        this.tvZhuigao.setTag(null);
        // Records this binding on the root view, so the root can later be mapped back to this
        // object.
        setRootTag(root);
        // Runs last so every final field is assigned before the first rebind can be scheduled.
        this.invalidateAll();
    }

    /**
     * Overwrites the flags rather than OR-ing them. Any pending per-property bits are dropped, but
     * every mask in executeBindings contains 0x400000, so the next pass rewrites all 21 TextViews
     * anyway, even with no bean set.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. The lock makes writes from setBean or onChangeBean on
     * another thread visible here.
     */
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
     * Variable id 7 is the only one accepted and is routed to setBean. Any other id returns false
     * without side effects. A non-null value of another type at id 7 throws ClassCastException
     * from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setBean((NUserDetailBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration(0, Bean) first drops the listener on the previous bean and observes the
     * new one in slot 0, so later property changes arrive through onFieldChange. Setting 0x1 is
     * enough for a full refresh because every read and write mask includes 0x1. A null bean is
     * allowed and clears all the texts on the next pass.
     */
    public void setBean(@Nullable NUserDetailBean Bean) {
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 7 changed. requestRebind then schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Returns the last value given to setBean, or null if none was set.
     */
    @Nullable
    public NUserDetailBean getBean() {
        return mBean;
    }

    /**
     * Only local slot 0, the bean, is registered, so every other id returns false. A true result
     * tells the base class that dirty bits were set and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((NUserDetailBean) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised property id sets exactly one bit. For example, id 80 sets 0x2, which only
     * the username mask 0x400003 contains, so only mboundView1 is rewritten. Id 0 sets 0x1 and
     * refreshes everything. Unrecognised ids return false and schedule nothing. The Bean argument
     * is not read; values are fetched later from mBean.
     */
    private boolean onChangeBean(NUserDetailBean Bean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs when a scheduled rebind fires. It is the only method that reads bean values and the
     * only one that writes text into the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together under the lock. A property change that lands
        // while this pass runs sets a bit for the next pass instead of being wiped by a later
        // reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanSubject = null;
        java.lang.String beanSectionSubject = null;
        java.lang.String beanPersonalprofile = null;
        java.lang.String beanCorpname = null;
        java.lang.String beanProfessional = null;
        java.lang.String beanSex = null;
        java.lang.String beanFinishschool = null;
        java.lang.String beanUsername = null;
        java.lang.String beanStation = null;
        java.lang.String beanHiredate = null;
        java.lang.String beanTeacherType = null;
        java.lang.String beanEmail = null;
        java.lang.String beanName = null;
        java.lang.String beanQq = null;
        java.lang.String beanPost = null;
        java.lang.String beanSection = null;
        java.lang.String beanTelePhone = null;
        java.lang.String beanCountyCode = null;
        java.lang.String beanSchool = null;
        java.lang.String beanPostcode = null;
        java.lang.String beanNational = null;
        // mBean is read once, so every getter in this pass uses the same bean even if setBean runs
        // meanwhile.
        com.cynodex.youshiyun.util.NetUtil.NetBean.NUserDetailBean Bean = mBean;
        java.lang.String beanEducation = null;

        // 0x7fffffL is the 23 bits 0x1 through 0x400000. When none is set, no getter is called.
        // The setText blocks below test their own masks and skip too.
        if ((dirtyFlags & 0x7fffffL) != 0) {


            // Mask 0x401801 is full refresh, subject, section and whole bean. Both values are read
            // whenever either changes, so the combined text is never built from a stale half.
            if ((dirtyFlags & 0x401801L) != 0) {

                    // read bean.subject
                    if (Bean != null) {
                        beanSubject = Bean.getSubject();
                    }


                    // read bean.section
                    if (Bean != null) {
                        beanSection = Bean.getSection();
                    }
                // The leading "" turns the plus signs into string concatenation. For example,
                // section "A" and subject "B" give "AB" for tvXk.
                beanSectionSubject = "" + beanSection + beanSubject;
            }
            if ((dirtyFlags & 0x600001L) != 0) {

                    // read bean.personalprofile
                    if (Bean != null) {
                        beanPersonalprofile = Bean.getPersonalprofile();
                    }
            }
            if ((dirtyFlags & 0x440001L) != 0) {

                    // read bean.corpname
                    if (Bean != null) {
                        beanCorpname = Bean.getCorpname();
                    }
            }
            if ((dirtyFlags & 0x400081L) != 0) {

                    // read bean.professional
                    if (Bean != null) {
                        beanProfessional = Bean.getProfessional();
                    }
            }
            if ((dirtyFlags & 0x400009L) != 0) {

                    // read bean.sex
                    if (Bean != null) {
                        beanSex = Bean.getSex();
                    }
            }
            if ((dirtyFlags & 0x400041L) != 0) {

                    // read bean.finishschool
                    if (Bean != null) {
                        beanFinishschool = Bean.getFinishschool();
                    }
            }
            // Mask 0x400003 adds bit 0x2, which onChangeBean sets for property id 80, to the
            // full-refresh and whole-bean bits. Every read below follows the same pattern with its
            // own single bit.
            if ((dirtyFlags & 0x400003L) != 0) {

                    // read bean.username
                    if (Bean != null) {
                        beanUsername = Bean.getUsername();
                    }
            }
            if ((dirtyFlags & 0x404001L) != 0) {

                    // read bean.station
                    if (Bean != null) {
                        beanStation = Bean.getStation();
                    }
            }
            if ((dirtyFlags & 0x408001L) != 0) {

                    // read bean.hiredate
                    if (Bean != null) {
                        beanHiredate = Bean.getHiredate();
                    }
            }
            if ((dirtyFlags & 0x402001L) != 0) {

                    // read bean.teacherType
                    if (Bean != null) {
                        beanTeacherType = Bean.getTeacherType();
                    }
            }
            if ((dirtyFlags & 0x400101L) != 0) {

                    // read bean.email
                    if (Bean != null) {
                        beanEmail = Bean.getEmail();
                    }
            }
            if ((dirtyFlags & 0x400005L) != 0) {

                    // read bean.name
                    if (Bean != null) {
                        beanName = Bean.getName();
                    }
            }
            if ((dirtyFlags & 0x420001L) != 0) {

                    // read bean.qq
                    if (Bean != null) {
                        beanQq = Bean.getQq();
                    }
            }
            if ((dirtyFlags & 0x500001L) != 0) {

                    // read bean.post
                    if (Bean != null) {
                        beanPost = Bean.getPost();
                    }
            }
            if ((dirtyFlags & 0x410001L) != 0) {

                    // read bean.telePhone
                    if (Bean != null) {
                        beanTelePhone = Bean.getTelePhone();
                    }
            }
            if ((dirtyFlags & 0x400201L) != 0) {

                    // read bean.countyCode
                    if (Bean != null) {
                        beanCountyCode = Bean.getCountyCode();
                    }
            }
            if ((dirtyFlags & 0x400401L) != 0) {

                    // read bean.school
                    if (Bean != null) {
                        beanSchool = Bean.getSchool();
                    }
            }
            if ((dirtyFlags & 0x480001L) != 0) {

                    // read bean.postcode
                    if (Bean != null) {
                        beanPostcode = Bean.getPostcode();
                    }
            }
            if ((dirtyFlags & 0x400011L) != 0) {

                    // read bean.national
                    if (Bean != null) {
                        beanNational = Bean.getNational();
                    }
            }
            if ((dirtyFlags & 0x400021L) != 0) {

                    // read bean.education
                    if (Bean != null) {
                        beanEducation = Bean.getEducation();
                    }
            }
        }
        // Each write uses the same mask as the read that fills its local, so a view is written
        // only in a pass where its value was freshly read. The one exception, tvXd, uses 0x400801,
        // which is contained in the 0x401801 read mask.
        if ((dirtyFlags & 0x400003L) != 0) {

            // When Bean is null or the getter returns null, null is passed straight to setText.
            TextViewBindingAdapter.setText(this.mboundView1, beanUsername);
        }
        if ((dirtyFlags & 0x400041L) != 0) {

            TextViewBindingAdapter.setText(this.tvBiyeyuanxiao, beanFinishschool);
        }
        if ((dirtyFlags & 0x410001L) != 0) {

            TextViewBindingAdapter.setText(this.tvChangyogdianhua, beanTelePhone);
        }
        if ((dirtyFlags & 0x440001L) != 0) {

            TextViewBindingAdapter.setText(this.tvDanweimingcheng, beanCorpname);
        }
        if ((dirtyFlags & 0x400201L) != 0) {

            TextViewBindingAdapter.setText(this.tvDq, beanCountyCode);
        }
        if ((dirtyFlags & 0x600001L) != 0) {

            TextViewBindingAdapter.setText(this.tvGernjianjie, beanPersonalprofile);
        }
        if ((dirtyFlags & 0x402001L) != 0) {

            TextViewBindingAdapter.setText(this.tvJiaoshileibie, beanTeacherType);
        }
        if ((dirtyFlags & 0x400011L) != 0) {

            TextViewBindingAdapter.setText(this.tvMingzu, beanNational);
        }
        if ((dirtyFlags & 0x420001L) != 0) {

            TextViewBindingAdapter.setText(this.tvQq, beanQq);
        }
        if ((dirtyFlags & 0x408001L) != 0) {

            TextViewBindingAdapter.setText(this.tvRuzhishijian, beanHiredate);
        }
        if ((dirtyFlags & 0x400009L) != 0) {

            TextViewBindingAdapter.setText(this.tvSex, beanSex);
        }
        if ((dirtyFlags & 0x400081L) != 0) {

            TextViewBindingAdapter.setText(this.tvSuoxuezhuanye, beanProfessional);
        }
        if ((dirtyFlags & 0x400005L) != 0) {

            // Uses getName(), while mboundView1 above receives getUsername().
            TextViewBindingAdapter.setText(this.tvUsername, beanName);
        }
        if ((dirtyFlags & 0x400801L) != 0) {

            // Receives only the section value. tvXk below receives the section and subject joined
            // together.
            TextViewBindingAdapter.setText(this.tvXd, beanSection);
        }
        if ((dirtyFlags & 0x401801L) != 0) {

            // Receives the concatenated section-plus-subject string built in the 0x401801 read
            // block.
            TextViewBindingAdapter.setText(this.tvXk, beanSectionSubject);
        }
        if ((dirtyFlags & 0x400401L) != 0) {

            TextViewBindingAdapter.setText(this.tvXx, beanSchool);
        }
        if ((dirtyFlags & 0x480001L) != 0) {

            TextViewBindingAdapter.setText(this.tvYoubian, beanPostcode);
        }
        if ((dirtyFlags & 0x400101L) != 0) {

            TextViewBindingAdapter.setText(this.tvYouxiang, beanEmail);
        }
        if ((dirtyFlags & 0x404001L) != 0) {

            TextViewBindingAdapter.setText(this.tvZhicheng, beanStation);
        }
        if ((dirtyFlags & 0x500001L) != 0) {

            TextViewBindingAdapter.setText(this.tvZhiwu, beanPost);
        }
        if ((dirtyFlags & 0x400021L) != 0) {

            TextViewBindingAdapter.setText(this.tvZhuigao, beanEducation);
        }
    }
    /**
     * Uses the default DataBindingComponent and passes parent and attach flag on to the
     * four-argument overload.
     */
    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil.inflate inflates activity_user_detail and builds its binding, which is cast
     * to this type.
     */
    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityUserDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_user_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and the default component.
     */
    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then goes through bind, so the root tag check
     * still applies.
     */
    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_user_detail, null, false), bindingComponent);
    }
    /**
     * Binds an already inflated view with the default component.
     */
    @NonNull
    public static ActivityUserDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root whose tag equals the layout marker string. Any other view, such as the
     * root of a different layout or a view without that tag, throws a RuntimeException that
     * includes the actual tag. No binding is created.
     */
    @NonNull
    public static ActivityUserDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_user_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserDetailBinding(bindingComponent, view);
    }
}
