/*
 * Routes clicks on the four text entries of dialog_pro_maneage_layout to a Pserner held in mP. The
 * constructor maps the root and the entries by binding tag, builds one OnClickListener per entry
 * carrying a source id, and invalidates; the first executeBindings pass then puts those listeners
 * on the entries. Later setP calls only store the presenter and raise flag 0x1, which changes no
 * view, because _internalCallbackOnClick reads mP at click time and switches on the source id to
 * pick the presenter method.
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.ui.action.activity.maneage.ProListFragment.ProAcListAdpter;

/**
 * Binding for dialog_pro_maneage_layout, the manage menu of one activity row. The four entries
 * call the presenter P (variable 37): change the activity, edit members, edit the assessment, and
 * cancel.
 */
public class DialogProManeageLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view with an id also carries a binding tag, so none is found by id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvCancle;
    @NonNull
    public final TextView tvChangeActice;
    @NonNull
    public final TextView tvMemberManager;
    @NonNull
    public final TextView tvStatics;
    /**
     * Written by setP and read on every click; no view holds a copy of it.
     */
    @Nullable
    private ProAcListAdpter.Pserner mP;
    // 0x1: P changed, 0x2: rebind everything
    private long mDirtyFlags = -1L;
    /**
     * One listener per entry, created once; each carries a fixed source id that the click handler
     * switches on.
     */
    @Nullable
    private final View.OnClickListener mCallback21;
    @Nullable
    private final View.OnClickListener mCallback22;
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback24;

    public DialogProManeageLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slots 1 to 4 are the entries, as the casts below read them.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancle = (TextView) bindings[4];
        // Each entry's binding tag is cleared after mapping, so the plain tags are free for other
        // use.
        this.tvCancle.setTag(null);
        this.tvChangeActice = (TextView) bindings[1];
        this.tvChangeActice.setTag(null);
        this.tvMemberManager = (TextView) bindings[2];
        this.tvMemberManager.setTag(null);
        this.tvStatics = (TextView) bindings[3];
        this.tvStatics.setTag(null);
        setRootTag(root);
        // Source ids 1 to 4 follow the entries from top to bottom.
        mCallback21 = new OnClickListener(this, 1);
        mCallback22 = new OnClickListener(this, 2);
        mCallback23 = new OnClickListener(this, 3);
        mCallback24 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is raised: executeBindings tests that bit alone, so this reattaches the
            // listeners, while 0x1 matters to no view.
            mDirtyFlags = 0x2L;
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
        // 37 is the id for "p"; any other id returns false.
        if (37 == variableId) {
            setP((ProAcListAdpter.Pserner) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * P is read when an entry is clicked, so a new P takes effect on the next click.
     */
    public void setP(@Nullable ProAcListAdpter.Pserner P) {
        this.mP = P;
        synchronized (this) {
            // OR keeps a pending 0x2 intact; if setP runs before the first pass, the flags read
            // 0x3 and the listeners still get set.
            mDirtyFlags |= 0x1L;
        }
        // Tells property callbacks registered on this binding that p, id 37, changed.
        notifyPropertyChanged(37);
        // Schedules a pass; with only 0x1 set, it clears the flags and touches no view.
        super.requestRebind();
    }

    @Nullable
    public ProAcListAdpter.Pserner getP() {
        return mP;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every local id reports no change.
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
            // Copied and cleared under the lock, so a bit set by a concurrent setP lands in this
            // pass or the next and is not lost.
            mDirtyFlags = 0;
        }
        // The listeners never change, so they are set on the first pass only.
        if ((dirtyFlags & 0x2L) != 0) {
            // Each view gets the listener whose source id its case in _internalCallbackOnClick
            // expects: tvChangeActice 1, tvMemberManager 2, tvStatics 3, tvCancle 4.
            this.tvCancle.setOnClickListener(mCallback24);
            this.tvChangeActice.setOnClickListener(mCallback21);
            this.tvMemberManager.setOnClickListener(mCallback22);
            this.tvStatics.setOnClickListener(mCallback23);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ProAcListAdpter.Pserner P = mP;
        // With no P set, a click does nothing.
        if (P == null) {
            return;
        }
        // A source id other than 1 to 4 matches no case, and nothing is called.
        switch (sourceId) {
            case 1:
                P.changeActivity();
                break;
            case 2:
                P.editeMember();
                break;
            case 3:
                // Source 3 comes from tvStatics.
                P.editeAssessment();
                break;
            case 4:
                P.cancle();
                break;
        }
    }

    @NonNull
    public static DialogProManeageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogProManeageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout and, through DataBindingUtil, builds this binding from its root,
        // attaching to root only if attachToRoot is true.
        return DataBindingUtil.<DialogProManeageLayoutBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.dialog_pro_maneage_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogProManeageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogProManeageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then lets bind check the root tag.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.dialog_pro_maneage_layout, null, false), bindingComponent);
    }

    @NonNull
    public static DialogProManeageLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogProManeageLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root from dialog_pro_maneage_layout that still carries its layout tag passes; a
        // root bound once before has a null tag and throws.
        if (!"layout/dialog_pro_maneage_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogProManeageLayoutBinding(bindingComponent, view);
    }
}
