/*
 * Gives typed access to the views of the activity_pikcer layout. The inflate and bind methods
 * return an instance whose public fields point at those views. The static table sViewsWithIds ties
 * each view id to a slot, mapBindings fills an array of 30 slots from the view tree, and the
 * constructor casts each slot into its field. The layout declares no variables or expressions, so
 * the dirty-flag methods only track and clear the pending state and never write to a view.
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.ListViewForScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityPikcerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnAction;
    @NonNull
    public final CheckBox cbJinghua;
    @NonNull
    public final EditText etPingyu;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivHeadImage;
    @NonNull
    public final ImageView ivMarkHomework;
    @NonNull
    public final ImageView ivSebei;
    @NonNull
    public final LinearLayout llAssessment;
    @NonNull
    public final LinearLayout llJinghua;
    @NonNull
    public final LinearLayout llWeb;
    @NonNull
    public final ListViewForScrollView lvAccessary;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending from construction. invalidateAll
     * narrows it to 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RecyclerView rvPicGroup;
    @NonNull
    public final NestedScrollView scrollview;
    @NonNull
    public final SmartRefreshLayout srfresh;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvContentQue;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRequTitle;
    @NonNull
    public final TextView tvRequetime;
    @NonNull
    public final TextView tvSebeiName;
    @NonNull
    public final TextView tvTagBuhege;
    @NonNull
    public final TextView tvTagChaoxi;
    @NonNull
    public final TextView tvTagHege;
    @NonNull
    public final TextView tvTagNianghao;
    @NonNull
    public final TextView tvTagYuxiu;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUserName;

    static {
        // Each index put here must match the index the constructor reads. For example,
        // R.id.tv_title is put at 3, so bindings[3] becomes tvTitle. Changing one side alone would
        // cast the wrong view and throw ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.btn_action, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.srfresh, 4);
        sViewsWithIds.put(R.id.scrollview, 5);
        sViewsWithIds.put(R.id.iv_head, 6);
        sViewsWithIds.put(R.id.tv_user_name, 7);
        sViewsWithIds.put(R.id.iv_sebei, 8);
        sViewsWithIds.put(R.id.tv_sebei_name, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.tv_detail, 11);
        sViewsWithIds.put(R.id.ll_web, 12);
        sViewsWithIds.put(R.id.rv_pic_group, 13);
        sViewsWithIds.put(R.id.lv_accessary, 14);
        sViewsWithIds.put(R.id.ll_assessment, 15);
        sViewsWithIds.put(R.id.iv_headImage, 16);
        sViewsWithIds.put(R.id.tv_name, 17);
        sViewsWithIds.put(R.id.tv_requetime, 18);
        sViewsWithIds.put(R.id.tv_requTitle, 19);
        sViewsWithIds.put(R.id.tv_content_que, 20);
        sViewsWithIds.put(R.id.tv_tag_yuxiu, 21);
        sViewsWithIds.put(R.id.tv_tag_nianghao, 22);
        sViewsWithIds.put(R.id.tv_tag_hege, 23);
        sViewsWithIds.put(R.id.tv_tag_buhege, 24);
        sViewsWithIds.put(R.id.tv_tag_chaoxi, 25);
        sViewsWithIds.put(R.id.ll_jinghua, 26);
        sViewsWithIds.put(R.id.cb_jinghua, 27);
        sViewsWithIds.put(R.id.et_pingyu, 28);
        sViewsWithIds.put(R.id.iv_mark_homework, 29);
    }

    public ActivityPikcerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observable fields this binding listens to. There are none, which
        // matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        // 30 is the array size: the 29 mapped ids plus the root at slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.btnAction = (TextView)bindings[2];
        this.cbJinghua = (CheckBox)bindings[27];
        this.etPingyu = (EditText)bindings[28];
        this.ivHead = (ImageView)bindings[6];
        this.ivHeadImage = (ImageView)bindings[16];
        this.ivMarkHomework = (ImageView)bindings[29];
        this.ivSebei = (ImageView)bindings[8];
        this.llAssessment = (LinearLayout)bindings[15];
        this.llJinghua = (LinearLayout)bindings[26];
        this.llWeb = (LinearLayout)bindings[12];
        this.lvAccessary = (ListViewForScrollView)bindings[14];
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Clears the layout marker tag that bind checked, now that the root has been mapped into
        // slot 0.
        this.mboundView0.setTag(null);
        this.rvPicGroup = (RecyclerView)bindings[13];
        this.scrollview = (NestedScrollView)bindings[5];
        this.srfresh = (SmartRefreshLayout)bindings[4];
        this.toolBar = (Toolbar)bindings[1];
        this.tvContentQue = (TextView)bindings[20];
        this.tvDetail = (TextView)bindings[11];
        this.tvName = (TextView)bindings[17];
        this.tvRequTitle = (TextView)bindings[19];
        this.tvRequetime = (TextView)bindings[18];
        this.tvSebeiName = (TextView)bindings[9];
        this.tvTagBuhege = (TextView)bindings[24];
        this.tvTagChaoxi = (TextView)bindings[25];
        this.tvTagHege = (TextView)bindings[23];
        this.tvTagNianghao = (TextView)bindings[22];
        this.tvTagYuxiu = (TextView)bindings[21];
        this.tvTime = (TextView)bindings[10];
        this.tvTitle = (TextView)bindings[3];
        this.tvUserName = (TextView)bindings[7];
        // Attaches this binding to the root so DataBindingUtil.getBinding can later find it from
        // the view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind. With no expressions, the rebind only
        // clears the flags.
        invalidateAll();
    }

    @NonNull
    public static ActivityPikcerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPikcerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is not attached and its layout params are not
        // resolved against a parent. The result then goes through the same tag check in bind.
        return bind(inflater.inflate(R.layout.activity_pikcer, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPikcerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPikcerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the layout id to this class and builds it. The cast narrows its
        // generic result.
        return (ActivityPikcerBinding)DataBindingUtil.<ActivityPikcerBinding>inflate(inflater, R.layout.activity_pikcer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPikcerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPikcerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of an inflated activity_pikcer carries this tag. Any other view fails the
        // equals check and throws before any cast is tried, including a view whose tag is null.
        if (!"layout/activity_pikcer_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityPikcerBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        // The flags change under the lock so that callers on different threads see one value.
        // requestRebind runs after the lock is released.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has run after construction or after the last
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags in one locked step. There are no bound expressions, so
        // nothing is pushed to the views.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }
}
