/*
 * Holds typed references to the views of the activity_study_learning layout, so an activity can
 * reach the note editor, the note list, the refresh container, the web view and the full-screen
 * video frame without looking each one up. The static table maps each view id to a slot in the
 * array that mapBindings fills, and the constructor casts those slots into the public fields.
 * Every inflate and bind factory ends in that constructor, and bind refuses any view whose tag is
 * not this layout's root tag. No variables are bound, so the dirty flag only records whether a
 * rebind pass is pending.
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.ListViewForScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityStudyLearningBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnPublishAcStudyLearning;
    @NonNull
    public final EditText etNoteAcStudyLearning;
    @NonNull
    public final LinearLayout llCount;
    @NonNull
    public final LinearLayout llNoteshowAcStudyLearning;
    @NonNull
    public final LinearLayout llWritenoteAcStudyLearning;
    @NonNull
    public final ListViewForScrollView lvNoteAcStudyLearning;
    /**
     * Starts with every bit set (-1), and the constructor's invalidateAll call sets it to 1; only
     * 0 means nothing is pending.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final SmartRefreshLayout srefresh;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvLearedtime;
    @NonNull
    public final TextView tvTimeStudyLearning;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final FrameLayout videoFullView;
    @NonNull
    public final WebView webShow;

    static {
        sViewsWithIds.put(R.id.ll_count, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.srefresh, 4);
        sViewsWithIds.put(R.id.web_show, 5);
        sViewsWithIds.put(R.id.tv_time_study_learning, 6);
        sViewsWithIds.put(R.id.tv_learedtime, 7);
        sViewsWithIds.put(R.id.ll_noteshow_ac_study_learning, 8);
        sViewsWithIds.put(R.id.lv_note_ac_study_learning, 9);
        sViewsWithIds.put(R.id.ll_writenote_ac_study_learning, 10);
        sViewsWithIds.put(R.id.et_note_ac_study_learning, 11);
        sViewsWithIds.put(R.id.btn_publish_ac_study_learning, 12);
        sViewsWithIds.put(R.id.video_fullView, 13);
    }

    public ActivityStudyLearningBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed on is the number of observable fields this binding watches, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Size 14 is slot 0 for the root plus indexes 1 to 13 from sViewsWithIds, so adding a view
        // id to the table also means raising this size.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnPublishAcStudyLearning = (Button) bindings[12];
        this.etNoteAcStudyLearning = (EditText) bindings[11];
        this.llCount = (LinearLayout) bindings[1];
        this.llNoteshowAcStudyLearning = (LinearLayout) bindings[8];
        this.llWritenoteAcStudyLearning = (LinearLayout) bindings[10];
        this.lvNoteAcStudyLearning = (ListViewForScrollView) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the plain tag that bind() tests, so the root no longer carries the layout tag
        // once it is bound.
        this.rootLayout.setTag((Object) null);
        this.srefresh = (SmartRefreshLayout) bindings[4];
        this.toolbar = (Toolbar) bindings[2];
        this.tvLearedtime = (TextView) bindings[7];
        this.tvTimeStudyLearning = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[3];
        this.videoFullView = (FrameLayout) bindings[13];
        this.webShow = (WebView) bindings[5];
        // Stores this binding on the root view so that DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this layout uses; the lock keeps this write consistent with
            // hasPendingBindings and executeBindings running on other threads.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables: any id is accepted, nothing is stored, and true is
        // returned.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reads and clears the flags under the lock; with no expressions to evaluate, clearing
            // them is the whole pass, and afterwards hasPendingBindings returns false.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityStudyLearningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStudyLearningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id and attaches the inflated
        // tree to root only when attachToRoot is true.
        return (ActivityStudyLearningBinding) DataBindingUtil.inflate(inflater, R.layout.activity_study_learning, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityStudyLearningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStudyLearningBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied, then passes through
        // bind() for the tag check.
        return bind(inflater.inflate(R.layout.activity_study_learning, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityStudyLearningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStudyLearningBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this tag string; for example, a view inflated from
        // activity_suggestion carries layout/activity_suggestion_0, fails this test and reaches
        // the exception below.
        if ("layout/activity_study_learning_0".equals(view.getTag())) {
            return new ActivityStudyLearningBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
