/*
 * Gives typed access to the nineteen id-bearing views of the fragment_homeworkitem layout, whose
 * root is a RelativeLayout. The static inflate and bind factories all reach the constructor, and
 * bind first checks the root's layout tag. The constructor walks the view tree once into a
 * twenty-slot array, then casts each slot into a field. The layout has no variables or observed
 * fields, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear one
 * dirty bit, and no view content is written here.
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;

public class FragmentHomeworkitemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each id takes slots 1 to 19, and slot 0 is the root. Each number must match the index
        // read in the constructor.
        sViewsWithIds.put(R.id.tv_tilte, 1);
        sViewsWithIds.put(R.id.tv_tag_statu, 2);
        sViewsWithIds.put(R.id.rv_cover_pic, 3);
        sViewsWithIds.put(R.id.iv_cover, 4);
        sViewsWithIds.put(R.id.tv_cover_num, 5);
        sViewsWithIds.put(R.id.tv_detil, 6);
        sViewsWithIds.put(R.id.ll_files, 7);
        sViewsWithIds.put(R.id.iv_accessary_item, 8);
        sViewsWithIds.put(R.id.tv_file_name, 9);
        sViewsWithIds.put(R.id.ll_action, 10);
        sViewsWithIds.put(R.id.tv_action, 11);
        sViewsWithIds.put(R.id.iv_tag_youxiu, 12);
        sViewsWithIds.put(R.id.ll_pick_state, 13);
        sViewsWithIds.put(R.id.tv_action_state, 14);
        sViewsWithIds.put(R.id.iv_head, 15);
        sViewsWithIds.put(R.id.tv_username, 16);
        sViewsWithIds.put(R.id.iv_sebei, 17);
        sViewsWithIds.put(R.id.tv_sebei_name, 18);
        sViewsWithIds.put(R.id.tv_time, 19);
    }

    @NonNull
    public final ImageView ivAccessaryItem;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivSebei;
    @NonNull
    public final ImageView ivTagYouxiu;
    @NonNull
    public final LinearLayout llAction;
    @NonNull
    public final LinearLayout llFiles;
    @NonNull
    public final LinearLayout llPickState;
    /**
     * The root view, kept private because callers reach it through getRoot().
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rvCoverPic;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvActionState;
    @NonNull
    public final TextView tvCoverNum;
    @NonNull
    public final TextView tvDetil;
    @NonNull
    public final TextView tvFileName;
    @NonNull
    public final TextView tvSebeiName;
    @NonNull
    public final TextView tvTagStatu;
    @NonNull
    public final TextView tvTilte;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvUsername;
    /**
     * -1 sets every bit, so a new instance counts as pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeworkitemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields are listened to, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // 20 is the array size: the root plus nineteen ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.ivAccessaryItem = (ImageView) bindings[8];
        this.ivCover = (ImageView) bindings[4];
        this.ivHead = (ImageView) bindings[15];
        this.ivSebei = (ImageView) bindings[17];
        this.ivTagYouxiu = (ImageView) bindings[12];
        this.llAction = (LinearLayout) bindings[10];
        this.llFiles = (LinearLayout) bindings[7];
        this.llPickState = (LinearLayout) bindings[13];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag checked by bind. setRootTag then stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        this.rvCoverPic = (RelativeLayout) bindings[3];
        this.tvAction = (TextView) bindings[11];
        this.tvActionState = (TextView) bindings[14];
        this.tvCoverNum = (TextView) bindings[5];
        this.tvDetil = (TextView) bindings[6];
        this.tvFileName = (TextView) bindings[9];
        this.tvSebeiName = (TextView) bindings[18];
        this.tvTagStatu = (TextView) bindings[2];
        this.tvTilte = (TextView) bindings[1];
        this.tvTime = (TextView) bindings[19];
        this.tvUsername = (TextView) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the single bit used by this layout, and requestRebind schedules
            // executeBindings to clear it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true right after construction or invalidateAll, and false once
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so nothing is stored for any id.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so no change notification can make this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are swapped out under the lock, so an invalidation that arrives during
            // execution is not lost. There are no expressions to apply to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentHomeworkitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeworkitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only when attachToRoot is true, and
        // returns this binding type for the layout.
        return (FragmentHomeworkitemBinding) android.databinding.DataBindingUtil.<FragmentHomeworkitemBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.fragment_homeworkitem, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeworkitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeworkitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params apply, then validates the new root
        // through bind.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.fragment_homeworkitem, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeworkitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeworkitemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without this exact layout tag, null included, throws, so views of another layout
        // are never cast into these fields.
        if (!"layout/fragment_homeworkitem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeworkitemBinding(bindingComponent, view);
    }
}
