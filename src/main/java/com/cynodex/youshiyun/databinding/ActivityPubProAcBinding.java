/*
 * Binds the publish screen's layout to a PubProAcBean. The bean supplies the cover image, title,
 * text content, permission choice and description, start and end times, and whether the commit
 * button is enabled. Clicks on the rows, check boxes and time buttons call back into the bean.
 * Changes to the bean set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * those bits and re-reads and re-applies only the bean properties whose bits are set. Property
 * notifications and view updates therefore meet only in that shared flag word, which is read and
 * cleared under the object's lock.
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynodex.youshiyun.R;

/**
 * Also acts as the click listener for every bound clickable view, so that a single dispatch method
 * can route each click by its source id.
 */
public class ActivityPubProAcBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Left null because the layout pulls in no included layouts that need their own binding
     * objects.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots 17 to 28 of the bindings array, so mapBindings can place
     * views that have ids but no binding expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the indexes the constructor reads; a mismatch would cast
        // the wrong view and fail at construction.
        sViewsWithIds.put(R.id.tool_bar, 17);
        sViewsWithIds.put(R.id.rl_thumb, 18);
        sViewsWithIds.put(R.id.iv_thumb, 19);
        sViewsWithIds.put(R.id.tv_count, 20);
        sViewsWithIds.put(R.id.file_flow, 21);
        sViewsWithIds.put(R.id.tv_selectsub, 22);
        sViewsWithIds.put(R.id.flow, 23);
        sViewsWithIds.put(R.id.tv_member_count, 24);
        sViewsWithIds.put(R.id.ll_members, 25);
        sViewsWithIds.put(R.id.recyler_members, 26);
        sViewsWithIds.put(R.id.iv_add_member, 27);
        sViewsWithIds.put(R.id.iv_delete_member, 28);
    }
    // views
    @NonNull
    public final android.widget.Button btCommit;
    @NonNull
    public final com.cynodex.youshiyun.View.FlowLayout.FlowLayout fileFlow;
    @NonNull
    public final com.cynodex.youshiyun.View.FlowLayout.FlowLayout flow;
    @NonNull
    public final android.widget.ImageView ivAddMember;
    @NonNull
    public final android.widget.ImageView ivDeleteMember;
    @NonNull
    public final android.widget.ImageView ivThumb;
    @NonNull
    public final android.widget.LinearLayout llMembers;
    /**
     * The private mboundView fields are the views in slots 0 to 16 that carry expressions or
     * listeners; mapBindings finds them through their binding tags rather than through ids.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.CheckBox mboundView10;
    @NonNull
    private final android.widget.CheckBox mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.Button mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.Button mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.CheckBox mboundView9;
    @NonNull
    public final android.support.v7.widget.RecyclerView recylerMembers;
    @NonNull
    public final android.widget.RelativeLayout rlThumb;
    @NonNull
    public final android.support.v7.widget.Toolbar toolBar;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvMemberCount;
    @NonNull
    public final android.widget.TextView tvSelectsub;
    // variables
    @Nullable
    private com.cynodex.youshiyun.ui.action.activity.publish.PubProAcActivity.PubProAcBean mBean;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Passing 1 to the superclass reserves one observable slot, local field id 0, which setBean
     * fills with the bean.
     */
    public ActivityPubProAcBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The array has 29 entries, slots 0 to 28: 0 to 16 from tags and 17 to 28 from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.btCommit = (android.widget.Button) bindings[1];
        // Clearing the binding tag once the view is captured frees the view's tag for other uses;
        // views without expressions keep their tags untouched.
        this.btCommit.setTag(null);
        this.fileFlow = (com.cynodex.youshiyun.View.FlowLayout.FlowLayout) bindings[21];
        this.flow = (com.cynodex.youshiyun.View.FlowLayout.FlowLayout) bindings[23];
        this.ivAddMember = (android.widget.ImageView) bindings[27];
        this.ivDeleteMember = (android.widget.ImageView) bindings[28];
        this.ivThumb = (android.widget.ImageView) bindings[19];
        this.llMembers = (android.widget.LinearLayout) bindings[25];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.CheckBox) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.CheckBox) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.Button) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.Button) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.CheckBox) bindings[9];
        this.mboundView9.setTag(null);
        this.recylerMembers = (android.support.v7.widget.RecyclerView) bindings[26];
        this.rlThumb = (android.widget.RelativeLayout) bindings[18];
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[17];
        this.tvCount = (android.widget.TextView) bindings[20];
        this.tvMemberCount = (android.widget.TextView) bindings[24];
        this.tvSelectsub = (android.widget.TextView) bindings[22];
        // Tags the root with this binding so that later lookups from the root view can return the
        // same object.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 9);
        mCallback1 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 8);
        mCallback7 = new OnClickListener(this, 7);
        mCallback6 = new OnClickListener(this, 6);
        mCallback5 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        // Schedules the first full bind; until it runs, the views show only the layout's static
        // values.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags with only bit 8. Every mask in executeBindings includes
     * 0x100, so this one bit forces every property to be re-read, every view to be re-set and the
     * click listeners to be installed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports whether any dirty bit still waits for executeBindings; it reads the flags under the
     * same lock that writers use.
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
     * Only variable id 7 is recognised, and it routes to setBean; any other id is left alone and
     * returns false so the caller knows it was not applied here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setBean((com.cynodex.youshiyun.ui.action.activity.publish.PubProAcActivity.PubProAcBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, Bean) moves listening from the old bean to this one under local id 0,
     * so the bean's property notifications reach onFieldChange. Setting bit 0x1 marks every
     * bean-derived value stale, because each read mask contains 0x1. A null bean clears all texts,
     * and because safeUnbox turns a null premiss into 0, mboundView11 becomes checked.
     */
    public void setBean(@Nullable com.cynodex.youshiyun.ui.action.activity.publish.PubProAcActivity.PubProAcBean Bean) {
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its own bean variable changed, separately from the
        // rebind request that follows.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Returns the last value given to setBean, which may be null.
     */
    @Nullable
    public com.cynodex.youshiyun.ui.action.activity.publish.PubProAcActivity.PubProAcBean getBean() {
        return mBean;
    }

    /**
     * Only local field 0 (the bean) is observed; a change from any other id returns false and
     * triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.cynodex.youshiyun.ui.action.activity.publish.PubProAcActivity.PubProAcBean) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id reported by the bean into one dirty bit. Id 0 means the whole object
     * changed and sets 0x1, which dirties every derived value. For example, id 43 sets 0x10;
     * executeBindings then matches mask 0x111, re-reads premiss and resets the three check boxes.
     * Returning true makes the framework schedule a rebind, and an unknown id returns false so
     * nothing is redone.
     */
    private boolean onChangeBean(com.cynodex.youshiyun.ui.action.activity.publish.PubProAcActivity.PubProAcBean Bean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock before doing any work, so a change that arrives
     * during binding lands in a fresh flag set and gets its own later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean beanCanPub = false;
        boolean premissIsZero = false;
        java.lang.String beanPremissDes = null;
        boolean premissIsTwo = false;
        java.lang.String beanEndTiem = null;
        java.lang.String beanCoverPath = null;
        java.lang.String beanTittle = null;
        java.lang.String beanStratTime = null;
        int premissValue = 0;
        boolean premissIsOne = false;
        java.lang.Integer beanPremissGetValue = null;
        com.cynodex.youshiyun.ui.action.activity.publish.PubProAcActivity.PubProAcBean bean = mBean;
        java.lang.String beanStringContent = null;

        // 0x1ff covers all nine flag bits; if none is set, all reads are skipped and every later
        // mask test fails.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // The canPub mask 0x101 has no property bit of its own. Enablement of the commit
                // button is therefore re-read only when the whole bean changes or on a full
                // invalidation, not on any single-property notification.
                if ((dirtyFlags & 0x101L) != 0) {
                        if (bean != null) {
                            // read bean.canPub()
                            beanCanPub = bean.canPub();
                        }
                }
                if ((dirtyFlags & 0x121L) != 0) {
                        if (bean != null) {
                            // read bean.premissDes
                            beanPremissDes = bean.getPremissDes();
                        }
                }
                if ((dirtyFlags & 0x181L) != 0) {
                        if (bean != null) {
                            // read bean.endTiem
                            beanEndTiem = bean.getEndTiem();
                        }
                }
                // Each remaining read mask is 0x100, plus 0x1 for the whole bean, plus one
                // property bit; for example, 0x103 adds 0x2, the bit onChangeBean sets for id 20.
                if ((dirtyFlags & 0x103L) != 0) {
                        if (bean != null) {
                            // read bean.coverPath
                            beanCoverPath = bean.getCoverPath();
                        }
                }
                if ((dirtyFlags & 0x105L) != 0) {
                        if (bean != null) {
                            // read bean.tittle
                            beanTittle = bean.getTittle();
                        }
                }
                if ((dirtyFlags & 0x141L) != 0) {
                        if (bean != null) {
                            // read bean.stratTime
                            beanStratTime = bean.getStratTime();
                        }
                }
                // One premiss read feeds all three check boxes, so they update together and stay
                // mutually consistent.
                if ((dirtyFlags & 0x111L) != 0) {

                        if (bean != null) {
                            // read bean.premiss
                            beanPremissGetValue = bean.getPremiss();
                        }


                        // safeUnbox turns a null Integer, from a null bean or a null getter
                        // result, into 0. A value outside 0 to 2 leaves all three boxes unchecked;
                        // for example, premiss 2 checks mboundView9 and unchecks mboundView10 and
                        // mboundView11.
                        premissValue = android.databinding.ViewDataBinding.safeUnbox(beanPremissGetValue);
                        // read (premiss == 0)
                        premissIsZero = (premissValue) == (0);
                        // read (premiss == 2)
                        premissIsTwo = premissValue == (2);
                        // read (premiss == 1)
                        premissIsOne = premissValue == (1);
                }
                 if ((dirtyFlags & 0x109L) != 0) {
                        if (bean != null) {
                            // read bean.stringContent
                            beanStringContent = bean.getStringContent();
                        }
                }
        }
        // View writes run after all reads and use the same masks, so a view is touched only when
        // its value was actually recomputed in this pass.
        if ((dirtyFlags & 0x101L) != 0) {

            this.btCommit.setEnabled(beanCanPub);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView10, premissIsOne);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView11, premissIsZero);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView9, premissIsTwo);
        }
        // Listeners are attached only when bit 0x100 is set, which happens through invalidateAll;
        // bean changes alone never reattach them.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView10.setOnClickListener(mCallback6);
            this.mboundView11.setOnClickListener(mCallback7);
            this.mboundView14.setOnClickListener(mCallback8);
            this.mboundView16.setOnClickListener(mCallback9);
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView7.setOnClickListener(mCallback3);
            this.mboundView8.setOnClickListener(mCallback4);
            this.mboundView9.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, beanPremissDes);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, beanStratTime);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, beanEndTiem);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // Delegates image loading for the cover to the app's own BindingCommend.setImage
            // adapter, which receives the path string and may receive null.
            com.cynodex.youshiyun.util.BindingCommend.setImage(this.mboundView3, beanCoverPath);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanTittle);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, beanStringContent);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 4 run bean actions, ids 5 to 7 set premiss to 2, 1 and 0, and ids 8 and 9
        // choose start and end times. Every case reads mBean once into a local and ignores the
        // click while no bean is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // bean != null
                boolean beanJavaLangObjectNull = false;
                // bean
                com.cynodex.youshiyun.ui.action.activity.publish.PubProAcActivity.PubProAcBean bean = mBean;



                // Copying mBean into a local first means a concurrent setBean cannot turn the
                // reference null between the check and the call.
                beanJavaLangObjectNull = (bean) != (null);
                if (beanJavaLangObjectNull) {




                    // The cover row, mboundView2, is wired to this case through mCallback1.
                    bean.chooseCover();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // bean != null
                boolean beanJavaLangObjectNull = false;
                // bean
                com.cynodex.youshiyun.ui.action.activity.publish.PubProAcActivity.PubProAcBean bean = mBean;



                beanJavaLangObjectNull = (bean) != (null);
                if (beanJavaLangObjectNull) {




                    // The row mboundView4, wired through mCallback2, leads here.
                    bean.editCount();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // bean != null
                boolean beanJavaLangObjectNull = false;
                // bean
                com.cynodex.youshiyun.ui.action.activity.publish.PubProAcActivity.PubProAcBean bean = mBean;



                beanJavaLangObjectNull = (bean) != (null);
                if (beanJavaLangObjectNull) {




                    // Reached from the row mboundView7 through mCallback3.
                    bean.chooseSetionSubject();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // bean != null
                boolean beanJavaLangObjectNull = false;
                // bean
                com.cynodex.youshiyun.ui.action.activity.publish.PubProAcActivity.PubProAcBean bean = mBean;



                beanJavaLangObjectNull = (bean) != (null);
                if (beanJavaLangObjectNull) {




                    // Reached from the row mboundView8 through mCallback4.
                    bean.addMember();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // bean != null
                boolean beanJavaLangObjectNull = false;
                // bean
                com.cynodex.youshiyun.ui.action.activity.publish.PubProAcActivity.PubProAcBean bean = mBean;



                beanJavaLangObjectNull = (bean) != (null);
                if (beanJavaLangObjectNull) {




                    // Clicking mboundView9 stores 2, the same value that executeBindings uses to
                    // check that box. The box redraws only if the bean then reports a premiss
                    // change, id 43, or is rebound.
                    bean.setPremiss(2);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // bean != null
                boolean beanJavaLangObjectNull = false;
                // bean
                com.cynodex.youshiyun.ui.action.activity.publish.PubProAcActivity.PubProAcBean bean = mBean;



                beanJavaLangObjectNull = (bean) != (null);
                if (beanJavaLangObjectNull) {




                    // mboundView10 maps to premiss 1, matching the premissIsOne test that checks
                    // it.
                    bean.setPremiss(1);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // bean != null
                boolean beanJavaLangObjectNull = false;
                // bean
                com.cynodex.youshiyun.ui.action.activity.publish.PubProAcActivity.PubProAcBean bean = mBean;



                beanJavaLangObjectNull = (bean) != (null);
                if (beanJavaLangObjectNull) {




                    // mboundView11 maps to premiss 0, which is also the value that a null premiss
                    // unboxes to.
                    bean.setPremiss(0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // bean != null
                boolean beanJavaLangObjectNull = false;
                // bean
                com.cynodex.youshiyun.ui.action.activity.publish.PubProAcActivity.PubProAcBean bean = mBean;



                beanJavaLangObjectNull = (bean) != (null);
                if (beanJavaLangObjectNull) {




                    // Reached from the button mboundView14 through mCallback8.
                    bean.choseStartTime();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // bean != null
                boolean beanJavaLangObjectNull = false;
                // bean
                com.cynodex.youshiyun.ui.action.activity.publish.PubProAcActivity.PubProAcBean bean = mBean;



                beanJavaLangObjectNull = (bean) != (null);
                if (beanJavaLangObjectNull) {




                    // Reached from the button mboundView16 through mCallback9.
                    bean.chooseEndTiem();
                }
                break;
            }
        }
    }

    /**
     * Uses the app-wide default binding component.
     */
    @NonNull
    public static ActivityPubProAcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPubProAcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout, optionally into the parent, and then build and
        // tag this binding.
        return (ActivityPubProAcBinding) DataBindingUtil.<ActivityPubProAcBinding>inflate(inflater, R.layout.activity_pub_pro_ac, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPubProAcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPubProAcBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params from the parent are not applied,
        // and then binds the detached view.
        return bind(inflater.inflate(R.layout.activity_pub_pro_ac, null, false), bindingComponent);
    }

    /**
     * Binds an existing view using the default component.
     */
    @NonNull
    public static ActivityPubProAcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Requires the root tag that marks the first layout variant. Any other view, including one
     * inflated from a different layout, throws instead of binding to the wrong views.
     */
    @NonNull
    public static ActivityPubProAcBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_pub_pro_ac_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPubProAcBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): bean.coverPath
        flag 2 (0x4L): bean.tittle
        flag 3 (0x8L): bean.stringContent
        flag 4 (0x10L): bean.premiss
        flag 5 (0x20L): bean.premissDes
        flag 6 (0x40L): bean.stratTime
        flag 7 (0x80L): bean.endTiem
        flag 8 (0x100L): null
    flag mapping end*/
}
