/*
 * Connects a PubProScreenBean to the picker screen's views through bit flags. setBean registers
 * the bean as observed field 0, and each pass of executeBindings re-reads nSubBean and registers
 * that list as field 1, so a new list or a change inside it reaches onFieldChange. The change
 * handlers only set bits in mDirtyFlags and request a rebind; executeBindings copies and clears
 * the bits under the lock, then writes only the views whose bits were set.
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.ui.action.activity.publish.Adapter.PubScreenAdapter;
import com.cynodex.youshiyun.ui.action.activity.publish.PubProScreenSetionSubjectActivity.PubProScreenBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCNLBean;

/**
 * Binding for activity_pub_pro_screen_setion_subject: the list of stages and subjects takes
 * bean.screenAdapter, the count line follows the size of bean.nSubBean, and the confirm button
 * calls bean.summit(). The chosen list is observed as well as the bean, so picking or dropping a
 * tag updates the count.
 */
public class ActivityPubProScreenSetionSubjectBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the toolbar is looked up through this table; slots 1 to 3 hold the list, text and
        // button that the pass writes to, and slot 0 is the root, making the 5 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.tool_bar, 4);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final Button mboundView3;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final Toolbar toolBar;
    // variables
    @Nullable
    private PubProScreenBean mBean;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivityPubProScreenSetionSubjectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: 0 is the bean, 1 is its nSubBean list.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.rvList = (RecyclerView) bindings[1];
        this.rvList.setTag(null);
        this.toolBar = (Toolbar) bindings[4];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is flag 3, set only here; it forces every part of the pass since each mask below
            // includes it.
            mDirtyFlags = 0x8L;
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
        // Any other id returns false so a caller can tell the variable does not belong to this
        // layout.
        if (com.cynodex.youshiyun.BR.bean == variableId) {
            setBean((PubProScreenBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable PubProScreenBean Bean) {
        // Moves the observer from the old bean to the new one before storing it; a null bean just
        // drops the old registration.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized (this) {
            // Flag 0 alone makes both masks 0xb and 0xd match, so a new bean refreshes the adapter
            // and the count together.
            mDirtyFlags |= 0x1L;
        }
        // Lets anything observing this binding's bean property hear of the change before the pass
        // is scheduled.
        notifyPropertyChanged(com.cynodex.youshiyun.BR.bean);
        super.requestRebind();
    }

    @Nullable
    public PubProScreenBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field ids are the ones passed to updateRegistration: 0 from setBean, 1 from
                // executeBindings.
                return onChangeBean((PubProScreenBean) object, fieldId);
            case 1:
                return onChangeBeanNSubBean((ObservableArrayList<NCNLBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBean(PubProScreenBean Bean, int fieldId) {
        // Only the properties this layout reads mark anything. The bean's counters recompute
        // themselves when read and notify again, so they are not bound here.
        if (fieldId == com.cynodex.youshiyun.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == com.cynodex.youshiyun.BR.nSubBean) {
            synchronized (this) {
                // A changed nSubBean reference marks flag 1 only, so the count is redone without
                // resetting the adapter.
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == com.cynodex.youshiyun.BR.screenAdapter) {
            synchronized (this) {
                // A new adapter marks flag 2, which only the 0xd branch reads, leaving the count
                // text alone.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Returning false for any other property tells the caller no rebind is needed.
        return false;
    }

    private boolean onChangeBeanNSubBean(ObservableArrayList<NCNLBean> BeanNSubBean, int fieldId) {
        // A list change arrives with fieldId 0.
        if (fieldId == com.cynodex.youshiyun.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed together so a change that comes in during the pass marks
        // a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PubProScreenBean bean = mBean;
        ObservableArrayList<NCNLBean> beanNSubBean = null;
        int beanNSubBeanSize = 0;
        String choosedText = null;
        PubScreenAdapter beanScreenAdapter = null;

        // 0xf covers all four flags, so with no bit set the pass reads nothing from the bean.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is flags 0, 1 and 3: a new bean, a new or changed nSubBean, or invalidateAll.
            // For example, adding one entry to a list of two sets 0x2, the size read is 3 and the
            // text becomes 已选择3个学科学段.
            if ((dirtyFlags & 0xbL) != 0) {
                if (bean != null) {
                    // read bean.nSubBean
                    beanNSubBean = bean.getnSubBean();
                }
                // A replaced list is observed in place of the old one.
                updateRegistration(1, beanNSubBean);
                if (beanNSubBean != null) {
                    // read bean.nSubBean.size()
                    beanNSubBeanSize = beanNSubBean.size();
                }
                // A null bean or list leaves the size at 0, so the text then shows 0 rather than
                // being cleared.
                choosedText = ("已选择" + beanNSubBeanSize) + "个学科学段";
            }
            // 0xd is flags 0, 2 and 3: a new bean, a new adapter, or invalidateAll.
            if ((dirtyFlags & 0xdL) != 0) {
                if (bean != null) {
                    // read bean.screenAdapter
                    beanScreenAdapter = bean.getScreenAdapter();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // Views are written only after all reads, each under the same mask that produced its
            // value; a null bean here sets a null adapter on the list.
            this.rvList.setAdapter(beanScreenAdapter);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, choosedText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The one listener, with source id 1, is attached only when flag 0x8 is set, which
            // only invalidateAll does.
            this.mboundView3.setOnClickListener(mCallback1);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId 1 is the confirm button.
        PubProScreenBean bean = mBean;
        // The bean is read once into a local so the null check and the call use the same object;
        // with no bean the click does nothing.
        if (bean != null) {
            bean.summit();
        }
    }

    @NonNull
    public static ActivityPubProScreenSetionSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPubProScreenSetionSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPubProScreenSetionSubjectBinding) DataBindingUtil.<ActivityPubProScreenSetionSubjectBinding>inflate(inflater, R.layout.activity_pub_pro_screen_setion_subject, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPubProScreenSetionSubjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPubProScreenSetionSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_pub_pro_screen_setion_subject, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPubProScreenSetionSubjectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPubProScreenSetionSubjectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this marker tag throws here, before any binding is made.
        if (!"layout/activity_pub_pro_screen_setion_subject_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPubProScreenSetionSubjectBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): bean.nSubBean
        flag 2 (0x4L): bean.screenAdapter
        flag 3 (0x8L): null
    flag mapping end*/
}
