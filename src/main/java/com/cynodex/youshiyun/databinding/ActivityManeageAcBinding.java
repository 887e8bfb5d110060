/*
 * Binds a layout holding a drawer, tabs, a pager and two lists to two view models. A ManageAcVM
 * supplies six numeric properties that are shown as text in six TextViews. A ProAcListFgVM
 * supplies two ScreenAdapter properties that are set on two RecyclerViews. Setting either model,
 * or a change to one of its observed properties, sets a bit in mDirtyFlags and asks for a rebind;
 * executeBindings later takes and clears those bits and refreshes only the views whose bits are
 * set. Instances come from the static inflate and bind factories, which require the layout's root
 * tag.
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.moudle.ManageAcVM;
import com.cynodex.youshiyun.moudle.ProAcListFgVM;
import com.cynodex.youshiyun.ui.action.activity.maneage.ProListFragment.ScreenAdapter;

public class ActivityManeageAcBinding extends android.databinding.ViewDataBinding  {

    /**
     * The layout has no included layouts, so null is passed on to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expressions to their slot in the bindings array;
     * slots 9 to 13 follow slots 0 to 8, which hold the root and the expression-bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tool_bar, 9);
        sViewsWithIds.put(R.id.tab_title, 10);
        sViewsWithIds.put(R.id.vp_ac_manage, 11);
        sViewsWithIds.put(R.id.btn_cancle, 12);
        sViewsWithIds.put(R.id.btn_sure, 13);
    }
    // views
    @NonNull
    public final Button btnCancle;
    @NonNull
    public final Button btnSure;
    @NonNull
    public final DrawerLayout drawer;
    /**
     * The six unnamed TextViews in slots 1 to 6 exist only to receive the ManageAcVM counts as
     * text, which is why they stay private.
     */
    @NonNull
    private final TextView mboundView1;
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
    public final RecyclerView rvXuduan;
    @NonNull
    public final RecyclerView rvXueke;
    @NonNull
    public final TabLayout tabTitle;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final ViewPager vpAcManage;
    // variables
    @Nullable
    private ManageAcVM mB;
    /**
     * Set through setP or through setVariable with id 37, and observed through registration slot 1
     * (mB uses id 6 and slot 0).
     */
    @Nullable
    private ProAcListFgVM mP;

    public ActivityManeageAcBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots that updateRegistration uses: index 0 for B and
        // index 1 for P.
        super(bindingComponent, root, 2);
        // Fills 14 slots: the root and the eight expression-bound views are found by their tags,
        // and the five views in sViewsWithIds by their ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnCancle = (Button) bindings[12];
        this.btnSure = (Button) bindings[13];
        this.drawer = (DrawerLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings; views found by id are left
        // untouched.
        this.drawer.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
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
        this.rvXuduan = (RecyclerView) bindings[7];
        this.rvXuduan.setTag(null);
        this.rvXueke = (RecyclerView) bindings[8];
        this.rvXueke.setTag(null);
        this.tabTitle = (TabLayout) bindings[10];
        this.toolBar = (Toolbar) bindings[9];
        this.vpAcManage = (ViewPager) bindings[11];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs only after every final field is assigned, so the rebind it schedules sees all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags, using 0x400, a bit that every mask in
        // executeBindings includes; the next pass therefore refreshes all eight bound views
        // whatever model bits are set.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any setter or field change until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for any other id; a value of the
     * wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setB((ManageAcVM) variable);
        }
        else if (37 == variableId) {
            setP((ProAcListFgVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setB(@Nullable ManageAcVM B) {
        // Registering first means later property changes of B arrive at onFieldChange under slot
        // 0; bit 0x1 is part of every ManageAcVM mask, so all six texts are refreshed.
        updateRegistration(0, B);
        this.mB = B;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 6 has changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public ManageAcVM getB() {
        return mB;
    }
    /**
     * Follows the same steps as setB, using slot 1; bit 0x2 is in both adapter masks, so both
     * RecyclerViews receive fresh adapters.
     */
    public void setP(@Nullable ProAcListFgVM P) {
        updateRegistration(1, P);
        this.mP = P;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public ProAcListFgVM getP() {
        return mP;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeB((ManageAcVM) object, fieldId);
            case 1 :
                return onChangeP((ProAcListFgVM) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed and marks all six texts through 0x1. Each other
     * handled id sets one bit tied to one TextView; for example, totalRate sets 0x8 and only
     * mboundView2 is refreshed. Unhandled ids return false and cause no rebind.
     */
    private boolean onChangeB(ManageAcVM B, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            // activityCount
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 78) {
            // totalRate
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 77) {
            // totalMemberCount
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 50) {
            // resCount
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 13) {
            // comCount
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 76) {
            // topCount
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 sets 0x2 and refreshes both lists; 56 sets 0x100 for rvXuduan only; 68 sets 0x200 for
     * rvXueke only.
     */
    private boolean onChangeP(ProAcListFgVM P, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 56) {
            // secAdapter
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 68) {
            // subAdapter
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a change that arrives while
        // views are being written sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer manageVMTotalRate = null;
        ScreenAdapter proListVMSecAdapter = null;
        ScreenAdapter proListVMSubAdapter = null;
        // The model is read once into a local, so every getter in this pass uses the same object
        // even if setB runs meanwhile.
        com.cynodex.youshiyun.moudle.ManageAcVM manageVM = mB;
        java.lang.String manageVMTopCountJavaLangString = null;
        java.lang.String manageVMTotalRateJavaLangString = null;
        java.lang.Integer manageVMComCount = null;
        java.lang.String manageVMResCountJavaLangString = null;
        java.lang.Integer manageVMTotalMemberCount = null;
        java.lang.Integer manageVMResCount = null;
        java.lang.String manageVMTotalMemberCountJavaLangString = null;
        java.lang.Integer manageVMTopCount = null;
        java.lang.String manageVMActivityCountJavaLangString = null;
        java.lang.String manageVMComCountJavaLangString = null;
        java.lang.Integer manageVMActivityCount = null;
        com.cynodex.youshiyun.moudle.ProAcListFgVM proListVM = mP;

        // 0x4fd is the union of every ManageAcVM bit plus 0x400; when only 0x100 is set, this
        // whole block is skipped.
        if ((dirtyFlags & 0x4fdL) != 0) {


            // 0x409 = 0x400 | 0x8 (totalRate) | 0x1 (whole model). For example, flags of 0x8 pass
            // this check and the matching setText check, and no other text check.
            if ((dirtyFlags & 0x409L) != 0) {
                    // With a null model the Integer stays null, and the concatenation below yields
                    // the text "null%".
                    if (manageVM != null) {
                        // read manageVM.totalRate
                        manageVMTotalRate = manageVM.getTotalRate();
                    }


                    // read (manageVM.totalRate) + ("%")
                    manageVMTotalRateJavaLangString = (manageVMTotalRate) + ("%");
            }
            // The following blocks repeat the pattern with one property bit each: 0x40 comCount,
            // 0x10 totalMemberCount, 0x20 resCount, 0x80 topCount and 0x4 activityCount. Each
            // number becomes text by appending an empty string, so a null value shows as "null".
            if ((dirtyFlags & 0x441L) != 0) {

                    if (manageVM != null) {
                        // read manageVM.comCount
                        manageVMComCount = manageVM.getComCount();
                    }


                    // read (manageVM.comCount) + ("")
                    manageVMComCountJavaLangString = (manageVMComCount) + ("");
            }
            if ((dirtyFlags & 0x411L) != 0) {

                    if (manageVM != null) {
                        // read manageVM.totalMemberCount
                        manageVMTotalMemberCount = manageVM.getTotalMemberCount();
                    }


                    // read (manageVM.totalMemberCount) + ("")
                    manageVMTotalMemberCountJavaLangString = (manageVMTotalMemberCount) + ("");
            }
            if ((dirtyFlags & 0x421L) != 0) {

                    if (manageVM != null) {
                        // read manageVM.resCount
                        manageVMResCount = manageVM.getResCount();
                    }


                    // read (manageVM.resCount) + ("")
                    manageVMResCountJavaLangString = (manageVMResCount) + ("");
            }
            if ((dirtyFlags & 0x481L) != 0) {

                    if (manageVM != null) {
                        // read manageVM.topCount
                        manageVMTopCount = manageVM.getTopCount();
                    }


                    // read (manageVM.topCount) + ("")
                    manageVMTopCountJavaLangString = (manageVMTopCount) + ("");
            }
            if ((dirtyFlags & 0x405L) != 0) {

                    if (manageVM != null) {
                        // read manageVM.activityCount
                        manageVMActivityCount = manageVM.getActivityCount();
                    }


                    // read (manageVM.activityCount) + ("")
                    manageVMActivityCountJavaLangString = (manageVMActivityCount) + ("");
            }
        }
        // 0x702 covers the whole-P bit 0x2, secAdapter 0x100, subAdapter 0x200 and 0x400.
        if ((dirtyFlags & 0x702L) != 0) {


            if ((dirtyFlags & 0x502L) != 0) {

                    // When proListVM is null the adapter stays null, and setAdapter below receives
                    // null.
                    if (proListVM != null) {
                        // read proListVM.secAdapter
                        proListVMSecAdapter = proListVM.getSecAdapter();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (proListVM != null) {
                        // read proListVM.subAdapter
                        proListVMSubAdapter = proListVM.getSubAdapter();
                    }
            }
        }
        // Views are written only after all values are computed; each check reuses the mask of its
        // matching read, so a view is set only when its value was read in this pass.
        if ((dirtyFlags & 0x405L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, manageVMActivityCountJavaLangString);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, manageVMTotalRateJavaLangString);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, manageVMTotalMemberCountJavaLangString);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, manageVMResCountJavaLangString);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, manageVMComCountJavaLangString);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, manageVMTopCountJavaLangString);
        }
        // rvXuduan takes secAdapter and rvXueke takes subAdapter, each only when its own bit, the
        // P bit or 0x400 is set.
        if ((dirtyFlags & 0x502L) != 0) {

            this.rvXuduan.setAdapter(proListVMSecAdapter);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.rvXueke.setAdapter(proListVMSubAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the default component; when attachToRoot is true, the inflated view is added to root.
     */
    @NonNull
    public static ActivityManeageAcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil.inflate builds the binding for activity_maneage_ac with the given parent and
     * component.
     */
    @NonNull
    public static ActivityManeageAcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityManeageAcBinding>inflate(inflater, R.layout.activity_maneage_ac, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityManeageAcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root gets no layout params from a container, and then checks
     * its tag through bind.
     */
    @NonNull
    public static ActivityManeageAcBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_maneage_ac, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityManeageAcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must carry the tag "layout/activity_maneage_ac_0"; any other or missing tag throws
     * a RuntimeException that reports the tag it found.
     */
    @NonNull
    public static ActivityManeageAcBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_maneage_ac_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityManeageAcBinding(bindingComponent, view);
    }
}
