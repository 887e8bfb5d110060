/*
 * Gives typed, final access to the views of the fragment_learnstep layout without repeated
 * findViewById lookups. A static table maps each view id to a slot in an array that mapBindings
 * fills by walking the inflated tree once, and the constructor then casts each slot into its
 * field, with slot 0 holding the root. Every static inflate and bind factory ends in that
 * constructor, and bind first insists that the view carries this layout's root tag. No variables
 * are stored and no fields are observed, so the dirty-flag bookkeeping only records that one pass
 * is owed, and executeBindings clears it.
 */
package com.cynodex.youshiyun.databinding;

import android.view.View;

import com.cynodex.youshiyun.R;

@SuppressWarnings("unchecked")
public class FragmentLearnstepBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are resolved, so mapBindings only matches plain views by their id.
        sIncludes = null;
        // Maps each view id to an array slot. For example, R.id.Exlist goes to slot 4, so
        // bindings[4] becomes the Exlist field. Slots 1 to 25 are filled here and slot 0 is left
        // for the root, which is why the array below has 26 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_vison, 1);
        sViewsWithIds.put(R.id.tv_notask_fg_learningstep, 2);
        sViewsWithIds.put(R.id.ll_show_fg_learningstep, 3);
        sViewsWithIds.put(R.id.Exlist, 4);
        sViewsWithIds.put(R.id.ll_learning_progress, 5);
        sViewsWithIds.put(R.id.iv_ico_learnprogress_progressmode_mpro_ac, 6);
        sViewsWithIds.put(R.id.tv_learningprogress_progressmode_mpro_ac, 7);
        sViewsWithIds.put(R.id.iv_right_progressmode_mpro_ac, 8);
        sViewsWithIds.put(R.id.ll_studyprogress, 9);
        sViewsWithIds.put(R.id.iv_learning_mpro_ac, 10);
        sViewsWithIds.put(R.id.tv_liftlearnnum_mpro_ac, 11);
        sViewsWithIds.put(R.id.tv_fanish_learning_mpro_ac, 12);
        sViewsWithIds.put(R.id.tv_total_course, 13);
        sViewsWithIds.put(R.id.iv_homework_mpro_ac, 14);
        sViewsWithIds.put(R.id.tv_lefthomeworknum_mpro_ac, 15);
        sViewsWithIds.put(R.id.tv_fanish_homework_mpro_ac, 16);
        sViewsWithIds.put(R.id.tv_tatol_homework, 17);
        sViewsWithIds.put(R.id.ll_pro_progress, 18);
        sViewsWithIds.put(R.id.iv_program_progressmode_mpro_ac, 19);
        sViewsWithIds.put(R.id.tv_program_progressmode_mpro_ac, 20);
        sViewsWithIds.put(R.id.iv_right_program_progressmode_mpro_ac, 21);
        sViewsWithIds.put(R.id.ll_cpro_progress, 22);
        sViewsWithIds.put(R.id.num1_program_progress_mpro_ac, 23);
        sViewsWithIds.put(R.id.num2_program_progress_mpro_ac, 24);
        sViewsWithIds.put(R.id.num3_program_progress_mpro_ac, 25);
    }
    // views
    @android.support.annotation.NonNull
    public final com.cynodex.youshiyun.View.ExpandableListViewforScroll Exlist;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivHomeworkMproAc;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivIcoLearnprogressProgressmodeMproAc;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivLearningMproAc;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivProgramProgressmodeMproAc;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivRightProgramProgressmodeMproAc;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivRightProgressmodeMproAc;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llCproProgress;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llLearningProgress;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llProProgress;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llShowFgLearningstep;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llStudyprogress;
    @android.support.annotation.NonNull
    public final android.widget.TextView num1ProgramProgressMproAc;
    @android.support.annotation.NonNull
    public final android.widget.TextView num2ProgramProgressMproAc;
    @android.support.annotation.NonNull
    public final android.widget.TextView num3ProgramProgressMproAc;
    /**
     * The root view, taken from slot 0 rather than found by id, so it has no entry in the id
     * table.
     */
    @android.support.annotation.NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout srfresh;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFanishHomeworkMproAc;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFanishLearningMproAc;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvLearningprogressProgressmodeMproAc;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvLefthomeworknumMproAc;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvLiftlearnnumMproAc;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvNotaskFgLearningstep;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvProgramProgressmodeMproAc;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTatolHomework;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTotalCourse;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvVison;

    /**
     * Starts with every bit set, so a new instance counts as pending even before invalidateAll
     * runs; the only values written afterwards are 1 and 0.
     */
    private long mDirtyFlags = -1L;
    public FragmentLearnstepBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 0 tells the base class that no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Walks the tree under root once, placing each view whose id is in sViewsWithIds at its
        // mapped slot and the root at slot 0; the size must exceed the highest slot, 25.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.Exlist = (com.cynodex.youshiyun.View.ExpandableListViewforScroll) bindings[4];
        this.ivHomeworkMproAc = (android.widget.ImageView) bindings[14];
        this.ivIcoLearnprogressProgressmodeMproAc = (android.widget.ImageView) bindings[6];
        this.ivLearningMproAc = (android.widget.ImageView) bindings[10];
        this.ivProgramProgressmodeMproAc = (android.widget.ImageView) bindings[19];
        this.ivRightProgramProgressmodeMproAc = (android.widget.ImageView) bindings[21];
        this.ivRightProgressmodeMproAc = (android.widget.ImageView) bindings[8];
        this.llCproProgress = (android.widget.LinearLayout) bindings[22];
        this.llLearningProgress = (android.widget.LinearLayout) bindings[5];
        this.llProProgress = (android.widget.LinearLayout) bindings[18];
        this.llShowFgLearningstep = (android.widget.LinearLayout) bindings[3];
        this.llStudyprogress = (android.widget.LinearLayout) bindings[9];
        this.num1ProgramProgressMproAc = (android.widget.TextView) bindings[23];
        this.num2ProgramProgressMproAc = (android.widget.TextView) bindings[24];
        this.num3ProgramProgressMproAc = (android.widget.TextView) bindings[25];
        this.srfresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
        // Clears the layout marker tag from the root after bind() has checked it, so a later
        // bind() call on the same view no longer passes that check and throws.
        this.srfresh.setTag(null);
        this.tvFanishHomeworkMproAc = (android.widget.TextView) bindings[16];
        this.tvFanishLearningMproAc = (android.widget.TextView) bindings[12];
        this.tvLearningprogressProgressmodeMproAc = (android.widget.TextView) bindings[7];
        this.tvLefthomeworknumMproAc = (android.widget.TextView) bindings[15];
        this.tvLiftlearnnumMproAc = (android.widget.TextView) bindings[11];
        this.tvNotaskFgLearningstep = (android.widget.TextView) bindings[2];
        this.tvProgramProgressmodeMproAc = (android.widget.TextView) bindings[20];
        this.tvTatolHomework = (android.widget.TextView) bindings[17];
        this.tvTotalCourse = (android.widget.TextView) bindings[13];
        this.tvVison = (android.widget.TextView) bindings[1];
        // Records this binding on the root view so the data binding library can look it up again
        // from that view.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holding the lock keeps this write from interleaving with the read-and-clear in
        // executeBindings on another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it asks the base class for a later rebind rather than running
        // executeBindings here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts: the initial -1, or 1 after invalidateAll. For example,
            // right after construction it is 1, so this returns true; once executeBindings has
            // swapped it to 0, it returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static FragmentLearnstepBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentLearnstepBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout resource and builds this binding from the result,
        // attaching it to root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentLearnstepBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.fragment_learnstep, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentLearnstepBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentLearnstepBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not turned into layout
        // parameters, then goes through bind() and its tag check.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.fragment_learnstep, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentLearnstepBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentLearnstepBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this marker tag. A view with no tag or any other
        // tag ends here, and the message includes the tag actually found, for example null.
        if (!"layout/fragment_learnstep_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLearnstepBinding(bindingComponent, view);
    }
}
