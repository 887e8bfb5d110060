/*
 * Gives typed, ready-cast references to the views of the activity_hair_ariticle layout, which
 * include a title and body editor, picture and attachment lists, and several chooser rows. Callers
 * enter through inflate or bind. bind rejects a root that lacks this layout's tag, then the
 * constructor asks mapBindings for the views by the slot numbers in sViewsWithIds and casts each
 * slot into its field. No variables or observed fields are bound. setVariable and onFieldChange
 * ignore their input, and executeBindings only clears the dirty flags that invalidateAll sets.
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.ListViewForScrollView;

public class ActivityHairAriticleBinding extends ViewDataBinding {
    
    /**
     * Null because no included layouts need nested binding objects.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each view id a slot in the mapBindings result. Slot 0 is the root, so the ids
        // occupy 1 to 27. Any renumbering must be mirrored in the constructor's bindings[]
        // indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_cancal, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.btn_publish, 4);
        sViewsWithIds.put(R.id.et_title, 5);
        sViewsWithIds.put(R.id.et_count, 6);
        sViewsWithIds.put(R.id.rv_pic_group, 7);
        sViewsWithIds.put(R.id.lv_accessary_one, 8);
        sViewsWithIds.put(R.id.lv_accessary, 9);
        sViewsWithIds.put(R.id.ll_source_choose, 10);
        sViewsWithIds.put(R.id.ll_soucrcetype, 11);
        sViewsWithIds.put(R.id.tv_x_source, 12);
        sViewsWithIds.put(R.id.tv_show_sourcetype, 13);
        sViewsWithIds.put(R.id.ll_xueduanxueke, 14);
        sViewsWithIds.put(R.id.tv_x_xueduanxueke, 15);
        sViewsWithIds.put(R.id.tv_show_xueduanxueke, 16);
        sViewsWithIds.put(R.id.ll_subjtype, 17);
        sViewsWithIds.put(R.id.tv_x_subtype, 18);
        sViewsWithIds.put(R.id.tv_show_subtype, 19);
        sViewsWithIds.put(R.id.ll_danyuanzhangjie, 20);
        sViewsWithIds.put(R.id.tv_x_danyuanzhangjie, 21);
        sViewsWithIds.put(R.id.tv_show_danyuanzhangjie, 22);
        sViewsWithIds.put(R.id.ll_acticle, 23);
        sViewsWithIds.put(R.id.ll_acticle_type, 24);
        sViewsWithIds.put(R.id.tv_x_acticle, 25);
        sViewsWithIds.put(R.id.tv_show_acticle, 26);
        sViewsWithIds.put(R.id.ll_addaccessary, 27);
    }
    // views
    @NonNull
    public final Button btnPublish;
    @NonNull
    public final EditText etCount;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final LinearLayout llActicle;
    @NonNull
    public final LinearLayout llActicleType;
    @NonNull
    public final LinearLayout llAddaccessary;
    @NonNull
    public final LinearLayout llDanyuanzhangjie;
    @NonNull
    public final LinearLayout llSoucrcetype;
    @NonNull
    public final LinearLayout llSourceChoose;
    @NonNull
    public final LinearLayout llSubjtype;
    @NonNull
    public final LinearLayout llXueduanxueke;
    @NonNull
    public final ListViewForScrollView lvAccessary;
    @NonNull
    public final ListViewForScrollView lvAccessaryOne;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvPicGroup;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvCancal;
    @NonNull
    public final TextView tvShowActicle;
    @NonNull
    public final TextView tvShowDanyuanzhangjie;
    @NonNull
    public final TextView tvShowSourcetype;
    @NonNull
    public final TextView tvShowSubtype;
    @NonNull
    public final TextView tvShowXueduanxueke;
    @NonNull
    public final TextView tvXActicle;
    @NonNull
    public final TextView tvXDanyuanzhangjie;
    @NonNull
    public final TextView tvXSource;
    @NonNull
    public final TextView tvXSubtype;
    @NonNull
    public final TextView tvXXueduanxueke;

    /**
     * Pending-work bits. They start at -1L so a new binding counts as stale, and invalidateAll
     * then sets only bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityHairAriticleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 28 slots are the root plus 27 ids. Each cast below assumes the layout places exactly
        // that widget class at that id, and a mismatch throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.btnPublish = (Button) bindings[4];
        this.etCount = (EditText) bindings[6];
        this.etTitle = (EditText) bindings[5];
        this.llActicle = (LinearLayout) bindings[23];
        this.llActicleType = (LinearLayout) bindings[24];
        this.llAddaccessary = (LinearLayout) bindings[27];
        this.llDanyuanzhangjie = (LinearLayout) bindings[20];
        this.llSoucrcetype = (LinearLayout) bindings[11];
        this.llSourceChoose = (LinearLayout) bindings[10];
        this.llSubjtype = (LinearLayout) bindings[17];
        this.llXueduanxueke = (LinearLayout) bindings[14];
        this.lvAccessary = (ListViewForScrollView) bindings[9];
        this.lvAccessaryOne = (ListViewForScrollView) bindings[8];
        // The id-less root occupies reserved slot 0.
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag has done its job once bind has verified it, so it is cleared.
        this.mboundView0.setTag(null);
        this.rvPicGroup = (RecyclerView) bindings[7];
        this.title = (TextView) bindings[3];
        this.toolBar = (Toolbar) bindings[1];
        this.tvCancal = (TextView) bindings[2];
        this.tvShowActicle = (TextView) bindings[26];
        this.tvShowDanyuanzhangjie = (TextView) bindings[22];
        this.tvShowSourcetype = (TextView) bindings[13];
        this.tvShowSubtype = (TextView) bindings[19];
        this.tvShowXueduanxueke = (TextView) bindings[16];
        this.tvXActicle = (TextView) bindings[25];
        this.tvXDanyuanzhangjie = (TextView) bindings[21];
        this.tvXSource = (TextView) bindings[12];
        this.tvXSubtype = (TextView) bindings[18];
        this.tvXXueduanxueke = (TextView) bindings[15];
        // Links this binding to the root view so DataBindingUtil.getBinding can retrieve it.
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind that only clears it again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the one in executeBindings so setting and clearing the flags cannot
        // interleave across threads.
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always reports success and keeps nothing, since no variable exists to receive the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this path never requests a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags atomically. Nothing uses the copy because no binding
        // expressions exist.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static ActivityHairAriticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which stays null unless one was
        // installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHairAriticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching it only if attachToRoot is true, and
        // builds the matching binding.
        return (ActivityHairAriticleBinding)DataBindingUtil.<ActivityHairAriticleBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.activity_hair_ariticle, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHairAriticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHairAriticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the inflated root's layout_* attributes are not applied. Routing through
        // bind keeps the tag check.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.activity_hair_ariticle, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityHairAriticleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHairAriticleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Guards the constructor's fixed slot casts by accepting only a root inflated from this
        // layout.
        if (!"layout/activity_hair_ariticle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHairAriticleBinding(bindingComponent, view);
    }
}
