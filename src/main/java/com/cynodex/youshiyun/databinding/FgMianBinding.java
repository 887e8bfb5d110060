/*
 * Gives typed access to the fg_mian layout: a CoordinatorLayout root, several fixed views and an
 * included layout_dynamicmode_mian whose binding is nested in this one. The constructor maps the
 * tree into ten slots and links the included binding as a child through setContainedBinding. It
 * then invalidates both. Invalidation, the pending check, the lifecycle owner and execution are
 * each passed on to the child, so the two bindings stay in step. The child is the only observed
 * field, and a change reported from it sets bit 0x1 to cause a rebind.
 */
package com.cynodex.youshiyun.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.Banner.MZBannerView;

public class FgMianBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The 10 slots must match the size passed to mapBindings. setIncludes(1, ...) places the
        // include inside the view at slot 1 and puts its binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
                new String[]{"layout_dynamicmode_mian"},
                new int[]{2},
                new int[]{com.cynodex.youshiyun.R.layout.layout_dynamicmode_mian});
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids take slots 3 to 9, after the root at 0, the LinearLayout at 1 and the include at
        // 2.
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.rlv_tool_main_ac, 5);
        sViewsWithIds.put(R.id.ll_advertisement, 6);
        sViewsWithIds.put(R.id.advertisement, 7);
        sViewsWithIds.put(R.id.tab_pagermode_main_fg, 8);
        sViewsWithIds.put(R.id.vp_pagermode_main_fg, 9);
    }

    @NonNull
    public final ImageView advertisement;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final MZBannerView banner;
    /**
     * Filled from include slot 2, and treated as local field 0 in onFieldChange.
     */
    @Nullable
    public final LayoutDynamicmodeMianBinding layoutDynamicmodeMian;
    @NonNull
    public final LinearLayout llAdvertisement;
    @NonNull
    public final RecyclerView rlvToolMainAc;
    @NonNull
    public final TabLayout tabPagermodeMainFg;
    @NonNull
    public final ViewPager vpPagermodeMainFg;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * -1 sets every bit. invalidateAll later uses 0x2, and 0x1 is kept for changes reported by the
     * included binding.
     */
    private long mDirtyFlags = -1L;

    public FgMianBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 here is one observable field, namely the included binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.advertisement = (ImageView) bindings[7];
        this.appbar = (AppBarLayout) bindings[3];
        this.banner = (MZBannerView) bindings[4];
        this.layoutDynamicmodeMian = (LayoutDynamicmodeMianBinding) bindings[2];
        // Links the child to this binding, so the child's rebind requests are routed through this
        // parent.
        setContainedBinding(this.layoutDynamicmodeMian);
        this.llAdvertisement = (LinearLayout) bindings[6];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // The root's tag and the include's parent's tag are both cleared. setRootTag then attaches
        // this binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlvToolMainAc = (RecyclerView) bindings[5];
        this.tabPagermodeMainFg = (TabLayout) bindings[8];
        this.vpPagermodeMainFg = (ViewPager) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate-all bit 0x2. The child is invalidated too, so a full
            // refresh also covers the included views.
            mDirtyFlags = 0x2L;
        }
        layoutDynamicmodeMian.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or its child has some. Without this, a
        // caller could skip executing the child's bindings.
        if (layoutDynamicmodeMian.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the included layout follows the same lifecycle as this one.
        layoutDynamicmodeMian.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding. Any other id falls through and returns false.
            case 0:
                return onChangeLayoutDynamicmodeMian((LayoutDynamicmodeMianBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutDynamicmodeMian(LayoutDynamicmodeMianBinding LayoutDynamicmodeMian, int fieldId) {
        // Only fieldId 0 counts. Such a change ORs in 0x1, turning flags of 0 into 0x1, or 0x2
        // into 0x3 if an invalidation is already pending. Returning true tells the library to
        // request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The child is executed in the same pass, after this binding's flags are cleared, so the
        // included views update together with this one.
        executeBindingsOn(layoutDynamicmodeMian);
    }

    @NonNull
    public static FgMianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FgMianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FgMianBinding) android.databinding.DataBindingUtil.<FgMianBinding>inflate(inflater, com.cynodex.youshiyun.R.layout.fg_mian, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FgMianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FgMianBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through the tag check in bind.
        return bind(inflater.inflate(com.cynodex.youshiyun.R.layout.fg_mian, null, false), bindingComponent);
    }

    @NonNull
    public static FgMianBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FgMianBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws for any other tag, including null, so a view from another layout is never cast
        // into these fields.
        if (!"layout/fg_mian_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FgMianBinding(bindingComponent, view);
    }
}
