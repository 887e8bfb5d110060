/*
 * Subclasses supply the views through the protected constructor, as ActivityMainBindingImpl does.
 * Callers hold this abstract type and get a concrete subclass back from the inflate and bind
 * factories, each of which goes through DataBindingUtil or the base class's bind helper. No
 * dirty-flag, variable or rebind logic lives here.
 */
package com.cynodex.youshiyun.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

/**
 * Binding for activity_main, which has a plain and a layout-v21 variant. The views live here; the
 * variant classes ActivityMainBindingImpl and ActivityMainBindingV21Impl look them up and pass them in.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationViewEx bneOptionMianAc;
    @NonNull
    public final ImageView fab;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivLead;
    @NonNull
    public final TextView ivSkip;
    @NonNull
    public final TextView ivSure;
    @NonNull
    public final TextView ivSure2;
    @NonNull
    public final RelativeLayout layoutMenu;
    @NonNull
    public final LinearLayout llTitlebarMainAc;
    @NonNull
    public final RelativeLayout rlLead;
    @NonNull
    public final RecyclerView rvOption;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvNewsMainAc;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvWeek;
    @NonNull
    public final ViewPager vpMainAc;

    /**
     * The parameter order is alphabetical by field name, not by slot. A subclass must pass each
     * view in this exact order, because swapping two of the same type, such as the TextViews,
     * would compile but wire the wrong view.
     */
    protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            BottomNavigationViewEx bneOptionMianAc,
            ImageView fab,
            ImageView ivBack,
            ImageView ivLead,
            TextView ivSkip,
            TextView ivSure,
            TextView ivSure2,
            RelativeLayout layoutMenu,
            LinearLayout llTitlebarMainAc,
            RelativeLayout rlLead,
            RecyclerView rvOption,
            Toolbar toolBar,
            TextView tvDate,
            TextView tvNewsMainAc,
            TextView tvTime,
            TextView tvWeek,
            ViewPager vpMainAc) {
        // _localFieldCount is forwarded unchanged; the subclass ActivityMainBindingImpl passes 0,
        // meaning no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.bneOptionMianAc = bneOptionMianAc;
        this.fab = fab;
        this.ivBack = ivBack;
        this.ivLead = ivLead;
        this.ivSkip = ivSkip;
        this.ivSure = ivSure;
        this.ivSure2 = ivSure2;
        this.layoutMenu = layoutMenu;
        this.llTitlebarMainAc = llTitlebarMainAc;
        this.rlLead = rlLead;
        this.rvOption = rvOption;
        this.toolBar = toolBar;
        this.tvDate = tvDate;
        this.tvNewsMainAc = tvNewsMainAc;
        this.tvTime = tvTime;
        this.tvWeek = tvWeek;
        this.vpMainAc = vpMainAc;
    }

    /**
     * Uses the default component; with attachToRoot false, root only lends its layout parameters.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // No cast is needed: the type argument makes DataBindingUtil.inflate return
        // ActivityMainBinding directly, whichever subclass it builds.
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component, which stays null unless the app has set one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attachment, and leaves the choice of subclass to
        // DataBindingUtil instead of checking a tag here.
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, null, false, component);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The mapper picks the variant class from the root tag, so a view of either folder binds here.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds as long as the layout id maps to one of this class's subclasses.
        return (ActivityMainBinding) bind(component, view, R.layout.activity_main);
    }
}
