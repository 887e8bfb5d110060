/*
 * Binds the fragment_pro_ac_list layout to a ProAcListFgVM view model (B) and a Presenter (P). The
 * constructor looks up the layout's views, creates eleven click callbacks and marks everything
 * dirty. After that, setB, setP and B's property notifications OR bits into mDirtyFlags, and
 * executeBindings clears those bits and pushes only the affected values into views: B's status
 * decides which of four checkboxes is checked, and B's two adapters feed two RecyclerViews. Clicks
 * come back through _internalCallbackOnClick, which calls the matching Presenter method when P is
 * set, and the static factories inflate or bind the layout after checking its root tag.
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cynodex.youshiyun.R;

/**
 * Implements the click Listener so that every OnClickListener made in the constructor reports back
 * to this one object, tagged with its own source id.
 */
public class FragmentProAcListBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding-array slots 14 to 20; mapBindings uses it to find views that
        // carry no binding expressions, which is why those views never get setTag(null) in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_smart, 14);
        sViewsWithIds.put(R.id.iv_rank_mem, 15);
        sViewsWithIds.put(R.id.iv_rank_pub, 16);
        sViewsWithIds.put(R.id.lv_menu, 17);
        sViewsWithIds.put(R.id.drawer, 18);
        sViewsWithIds.put(R.id.srefresh, 19);
        sViewsWithIds.put(R.id.rv, 20);
    }
    // views
    @NonNull
    public final android.widget.CheckBox cbFinishRank;
    @NonNull
    public final android.widget.CheckBox cbIngRank;
    @NonNull
    public final android.widget.CheckBox cbSmartRank;
    @NonNull
    public final android.widget.CheckBox cbUnstartRank;
    @NonNull
    public final android.support.v4.widget.DrawerLayout drawer;
    @NonNull
    public final android.widget.ImageView ivRankMem;
    @NonNull
    public final android.widget.ImageView ivRankPub;
    @NonNull
    public final android.widget.LinearLayout llSmartrank;
    @NonNull
    public final android.widget.LinearLayout lvMenu;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView12;
    @NonNull
    private final android.widget.Button mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    public final android.support.v7.widget.RecyclerView rv;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvXuduan;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvXueke;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout srefresh;
    @NonNull
    public final android.widget.TextView tvSmart;
    // variables
    @Nullable
    private com.cynodex.youshiyun.moudle.ProAcListFgVM mB;
    @Nullable
    private com.cynodex.youshiyun.ui.action.activity.maneage.ProListFragment.ProAclistFragment.Presenter mP;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x20; the bit
     * meanings are listed in the flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public FragmentProAcListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The last argument is the number of observable local fields; only B is observed, under
        // local id 0, which is the id used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // Returns one slot per view, indices 0 to 20, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.cbFinishRank = (android.widget.CheckBox) bindings[9];
        // Slots 0 to 13 have their tags cleared once looked up, while slots 14 to 20 come from
        // sViewsWithIds and keep their tags.
        this.cbFinishRank.setTag(null);
        this.cbIngRank = (android.widget.CheckBox) bindings[8];
        this.cbIngRank.setTag(null);
        this.cbSmartRank = (android.widget.CheckBox) bindings[6];
        this.cbSmartRank.setTag(null);
        this.cbUnstartRank = (android.widget.CheckBox) bindings[7];
        this.cbUnstartRank.setTag(null);
        this.drawer = (android.support.v4.widget.DrawerLayout) bindings[18];
        this.ivRankMem = (android.widget.ImageView) bindings[15];
        this.ivRankPub = (android.widget.ImageView) bindings[16];
        this.llSmartrank = (android.widget.LinearLayout) bindings[1];
        this.llSmartrank.setTag(null);
        this.lvMenu = (android.widget.LinearLayout) bindings[17];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.Button) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rv = (android.support.v7.widget.RecyclerView) bindings[20];
        this.rvXuduan = (android.support.v7.widget.RecyclerView) bindings[10];
        this.rvXuduan.setTag(null);
        this.rvXueke = (android.support.v7.widget.RecyclerView) bindings[11];
        this.rvXueke.setTag(null);
        this.srefresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[19];
        this.tvSmart = (android.widget.TextView) bindings[14];
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 6);
        mCallback16 = new OnClickListener(this, 7);
        mCallback13 = new OnClickListener(this, 4);
        mCallback14 = new OnClickListener(this, 5);
        mCallback11 = new OnClickListener(this, 2);
        mCallback19 = new OnClickListener(this, 10);
        mCallback12 = new OnClickListener(this, 3);
        mCallback17 = new OnClickListener(this, 8);
        mCallback20 = new OnClickListener(this, 11);
        mCallback10 = new OnClickListener(this, 1);
        mCallback18 = new OnClickListener(this, 9);
        // Setting the full-invalidate bit here is what makes the first executeBindings pass attach
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x20 alone is enough because every mask tested in
                // executeBindings includes 0x20, so one pass refreshes every view.
                mDirtyFlags = 0x20l;
        }
        // Schedules an executeBindings pass instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit, even the P bit that no view depends on, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to the matching setter; any other id returns false so the caller
        // can tell this layout does not use that variable.
        if (6 == variableId) {
            setB((com.cynodex.youshiyun.moudle.ProAcListFgVM) variable);
        }
        else if (37 == variableId) {
            setP((com.cynodex.youshiyun.ui.action.activity.maneage.ProListFragment.ProAclistFragment.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setB(@Nullable com.cynodex.youshiyun.moudle.ProAcListFgVM B) {
        // Registration comes before the field is stored; it subscribes to the new B's property
        // changes, which then reach onFieldChange under local id 0.
        updateRegistration(0, B);
        this.mB = B;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public com.cynodex.youshiyun.moudle.ProAcListFgVM getB() {
        return mB;
    }

    /**
     * P is not registered for change notifications, because the click handlers read mP only when a
     * click happens.
     */
    public void setP(@Nullable com.cynodex.youshiyun.ui.action.activity.maneage.ProListFragment.ProAclistFragment.Presenter P) {
        this.mP = P;
        synchronized(this) {
            // No mask in executeBindings tests 0x2, so the pass this triggers updates no views;
            // the new P simply takes effect on the next click.
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public com.cynodex.youshiyun.ui.action.activity.maneage.ProListFragment.ProAclistFragment.Presenter getP() {
        return mP;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered B, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeB((com.cynodex.youshiyun.moudle.ProAcListFgVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeB(com.cynodex.youshiyun.moudle.ProAcListFgVM B, int fieldId) {
        // Field id 0 marks the whole of B dirty (0x1), and since every B mask includes 0x1, status
        // and both adapters are all re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                mDirtyFlags |= 0x4l;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                mDirtyFlags |= 0x8l;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                mDirtyFlags |= 0x10l;
            }
            return true;
        }
        // Notifications for other properties of B return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a notification that arrives during
            // this pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer bStatus = null;
        // B and P are read into locals once, so the whole pass works from one snapshot even if a
        // setter runs at the same time.
        com.cynodex.youshiyun.moudle.ProAcListFgVM B = mB;
        com.cynodex.youshiyun.ui.action.activity.maneage.ProListFragment.ScreenAdapter bSubAdapter = null;
        com.cynodex.youshiyun.ui.action.activity.maneage.ProListFragment.ScreenAdapter bSecAdapter = null;
        boolean StatusIs2 = false;
        boolean StatusIs3 = false;
        boolean StatusIs0 = false;
        boolean StatusIs1 = false;
        com.cynodex.youshiyun.ui.action.activity.maneage.ProListFragment.ProAclistFragment.Presenter P = mP;

        // 0x3d is 0x20|0x10|0x8|0x4|0x1, meaning a full invalidate or any B-related change; it
        // leaves out 0x2, so a change to P alone reads nothing from B.
        if ((dirtyFlags & 0x3dl) != 0) {


            // 0x25 is 0x20|0x4|0x1: a full invalidate, B replaced, or B.status changed.
            if ((dirtyFlags & 0x25l) != 0) {

                if (B != null) {
                    // read B.status
                    bStatus = B.getStatus();
                }


                // read safeUnbox(B.status)
                int bStatusJavaLangObjectNull = 0;
                // safeUnbox turns a null Integer into 0, so if B or its status is null, StatusIs0
                // is true and only cbSmartRank ends up checked; with a status of 5, all four flags
                // are false and no box is checked.
                bStatusJavaLangObjectNull = android.databinding.ViewDataBinding.safeUnbox(bStatus);


                // read safeUnbox(B.status) == 2
                StatusIs2 = (bStatusJavaLangObjectNull) == (2);
                // read safeUnbox(B.status) == 3
                StatusIs3 = (bStatusJavaLangObjectNull) == (3);
                // read safeUnbox(B.status) == 0
                StatusIs0 = (bStatusJavaLangObjectNull) == (0);
                // read safeUnbox(B.status) == 1
                StatusIs1 = (bStatusJavaLangObjectNull) == (1);
            }
            // 0x31 is 0x20|0x10|0x1: a full invalidate, B replaced, or B.subAdapter changed; if B
            // is null, bSubAdapter stays null.
            if ((dirtyFlags & 0x31l) != 0) {

                    if (B != null) {
                        // read B.subAdapter
                        bSubAdapter = B.getSubAdapter();
                    }
            }
            // 0x29 is 0x20|0x8|0x1: a full invalidate, B replaced, or B.secAdapter changed.
            if ((dirtyFlags & 0x29l) != 0) {

                    if (B != null) {
                        // read B.secAdapter
                        bSecAdapter = B.getSecAdapter();
                    }
            }
        }
        // Same mask as the status read above, so the four booleans used here were always computed
        // in this pass; for a status from 0 to 3, exactly one box is checked.
        if ((dirtyFlags & 0x25l) != 0) {

            // Finished is status 3, in progress is status 2, smart is status 0 and not started is
            // status 1, the same values the matching clicks pass to SmartRank.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFinishRank, StatusIs3);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbIngRank, StatusIs2);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSmartRank, StatusIs0);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbUnstartRank, StatusIs1);
        }
        // Listeners are attached only on a full invalidate; they never need re-attaching when P
        // changes, because each callback reads mP at click time.
        if ((dirtyFlags & 0x20l) != 0) {

            this.cbFinishRank.setOnClickListener(mCallback18);
            this.cbIngRank.setOnClickListener(mCallback17);
            this.cbSmartRank.setOnClickListener(mCallback15);
            this.cbUnstartRank.setOnClickListener(mCallback16);
            // llSmartrank triggers SmartClick, mboundView2 and mboundView3 trigger MemClick and
            // PubClick, both mboundView4 and mboundView5 trigger Screening, and buttons 12 and 13
            // trigger DrawerCancle and DrawerSure.
            this.llSmartrank.setOnClickListener(mCallback10);
            this.mboundView12.setOnClickListener(mCallback19);
            this.mboundView13.setOnClickListener(mCallback20);
            this.mboundView2.setOnClickListener(mCallback11);
            this.mboundView3.setOnClickListener(mCallback12);
            this.mboundView4.setOnClickListener(mCallback13);
            this.mboundView5.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x29l) != 0) {

            // When B is null, this passes a null adapter, which leaves rvXuduan with no adapter.
            this.rvXuduan.setAdapter(bSecAdapter);
        }
        if ((dirtyFlags & 0x31l) != 0) {

            // Likewise a null B or null subAdapter leaves rvXueke with no adapter.
            this.rvXueke.setAdapter(bSubAdapter);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mP into a local once, so a concurrent setP cannot change it between the
        // null check and the call; when P is null, the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // P
                com.cynodex.youshiyun.ui.action.activity.maneage.ProListFragment.ProAclistFragment.Presenter P = mP;
                // P != null
                boolean PJavaLangObjectNull = false;
                // P != null
                PJavaLangObjectNull = (P) != (null);
                if (PJavaLangObjectNull) {




                    // Source id 1 comes from llSmartrank through mCallback10.
                    P.SmartClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // P
                com.cynodex.youshiyun.ui.action.activity.maneage.ProListFragment.ProAclistFragment.Presenter P = mP;
                // P != null
                boolean PJavaLangObjectNull = false;
                // P != null
                PJavaLangObjectNull = (P) != (null);
                if (PJavaLangObjectNull) {




                    // Source id 2 comes from mboundView2 through mCallback11.
                    P.MemClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // P
                com.cynodex.youshiyun.ui.action.activity.maneage.ProListFragment.ProAclistFragment.Presenter P = mP;
                // P != null
                boolean PJavaLangObjectNull = false;
                // P != null
                PJavaLangObjectNull = (P) != (null);
                if (PJavaLangObjectNull) {




                    // Source id 3 comes from mboundView3 through mCallback12.
                    P.PubClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // P
                com.cynodex.youshiyun.ui.action.activity.maneage.ProListFragment.ProAclistFragment.Presenter P = mP;
                // P != null
                boolean PJavaLangObjectNull = false;
                // P != null
                PJavaLangObjectNull = (P) != (null);
                if (PJavaLangObjectNull) {




                    // Source id 4 comes from mboundView4 through mCallback13.
                    P.Screening();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // P
                com.cynodex.youshiyun.ui.action.activity.maneage.ProListFragment.ProAclistFragment.Presenter P = mP;
                // P != null
                boolean PJavaLangObjectNull = false;
                // P != null
                PJavaLangObjectNull = (P) != (null);
                if (PJavaLangObjectNull) {




                    // Source id 5 comes from mboundView5 and makes the same Screening call as id
                    // 4, so both views behave alike.
                    P.Screening();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // P
                com.cynodex.youshiyun.ui.action.activity.maneage.ProListFragment.ProAclistFragment.Presenter P = mP;
                // P != null
                boolean PJavaLangObjectNull = false;
                // P != null
                PJavaLangObjectNull = (P) != (null);
                if (PJavaLangObjectNull) {


                    int status = 0;

                    status = 0;

                    // Source id 6, from cbSmartRank, passes 0, the status value under which
                    // executeBindings checks that box.
                    P.SmartRank(status);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // P
                com.cynodex.youshiyun.ui.action.activity.maneage.ProListFragment.ProAclistFragment.Presenter P = mP;
                // P != null
                boolean PJavaLangObjectNull = false;
                // P != null
                PJavaLangObjectNull = (P) != (null);
                if (PJavaLangObjectNull) {


                    int status1 = 0;

                    status1 = 1;

                    // Source id 7, from cbUnstartRank, passes 1, the status that checks it.
                    P.SmartRank(status1);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // P
                com.cynodex.youshiyun.ui.action.activity.maneage.ProListFragment.ProAclistFragment.Presenter P = mP;
                // P != null
                boolean PJavaLangObjectNull = false;
                // P != null
                PJavaLangObjectNull = (P) != (null);
                if (PJavaLangObjectNull) {


                    int status2 = 0;

                    status2 = 2;

                    // Source id 8, from cbIngRank, passes 2, the status that checks it.
                    P.SmartRank(status2);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // P
                com.cynodex.youshiyun.ui.action.activity.maneage.ProListFragment.ProAclistFragment.Presenter P = mP;
                // P != null
                boolean PJavaLangObjectNull = false;
                // P != null
                PJavaLangObjectNull = (P) != (null);
                if (PJavaLangObjectNull) {


                    int status3 = 0;

                    status3 = 3;

                    // Source id 9, from cbFinishRank, passes 3, the status that checks it.
                    P.SmartRank(status3);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // P
                com.cynodex.youshiyun.ui.action.activity.maneage.ProListFragment.ProAclistFragment.Presenter P = mP;
                // P != null
                boolean PJavaLangObjectNull = false;
                // P != null
                PJavaLangObjectNull = (P) != (null);
                if (PJavaLangObjectNull) {




                    // Source id 10 comes from button mboundView12 through mCallback19.
                    P.DrawerCancle();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // P
                com.cynodex.youshiyun.ui.action.activity.maneage.ProListFragment.ProAclistFragment.Presenter P = mP;
                // P != null
                boolean PJavaLangObjectNull = false;
                // P != null
                PJavaLangObjectNull = (P) != (null);
                if (PJavaLangObjectNull) {




                    // Source id 11 comes from button mboundView13 through mCallback20.
                    P.DrawerSure();
                }
                break;
            }
        }
    }

    @NonNull
    public static FragmentProAcListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProAcListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates the view from the layout, adding it to root only when
        // attachToRoot is true, and returns the binding for it.
        return (FragmentProAcListBinding)android.databinding.DataBindingUtil.<FragmentProAcListBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.fragment_pro_ac_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentProAcListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProAcListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind, so the root tag
        // check still applies.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.fragment_pro_ac_list, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentProAcListBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProAcListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag; a view from any other layout, or one without a
        // tag, raises a RuntimeException that shows the tag it found.
        if (!"layout/fragment_pro_ac_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProAcListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1l): B
        flag 1 (0x2l): P
        flag 2 (0x4l): B.status
        flag 3 (0x8l): B.secAdapter
        flag 4 (0x10l): B.subAdapter
        flag 5 (0x20l): null
    flag mapping end*/
}
