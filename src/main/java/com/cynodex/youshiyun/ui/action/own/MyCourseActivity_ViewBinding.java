/*
 * Connects MyCourseActivity's annotated fields to views in the given source view, and routes
 * clicks on the create icon to onViewClicked. The constructor does all lookups at once. unbind
 * reverses this by nulling every field and removing the click listener. After unbind, the binding
 * can't be used again.
 */
package com.cynodex.youshiyun.ui.action.own;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynodex.youshiyun.R;

public class MyCourseActivity_ViewBinding<T extends MyCourseActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the create icon's view so unbind can remove its click listener after the target's field
   * is already null.
   */
  private View view2131756320;

  @UiThread
  public MyCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the view is missing or has the wrong type.
    // A layout without one of these ids therefore fails here instead of later.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.anchorTagContainer = Utils.findRequiredViewAsType(source, R.id.anchor_tagContainer, "field 'anchorTagContainer'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvDayHour = Utils.findRequiredViewAsType(source, R.id.tv_day_hour, "field 'tvDayHour'", TextView.class);
    target.tvDayHourTip = Utils.findRequiredViewAsType(source, R.id.tv_day_hour_tip, "field 'tvDayHourTip'", TextView.class);
    target.tvTodayMin = Utils.findRequiredViewAsType(source, R.id.tv_today_min, "field 'tvTodayMin'", TextView.class);
    target.tvAllHour = Utils.findRequiredViewAsType(source, R.id.tv_all_hour, "field 'tvAllHour'", TextView.class);
    target.tvAllHourTips = Utils.findRequiredViewAsType(source, R.id.tv_all_hour_tips, "field 'tvAllHourTips'", TextView.class);
    target.tvAllMin = Utils.findRequiredViewAsType(source, R.id.tv_all_min, "field 'tvAllMin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_create, "field 'ivCreate' and method 'onViewClicked'");
    target.ivCreate = Utils.castView(view, R.id.iv_create, "field 'ivCreate'", ImageView.class);
    view2131756320 = view;
    // ButterKnife's debouncing listener drops a second click that arrives in the same frame, so
    // one tap starts the create page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.anchorTagContainer = null;
    target.viewpager = null;
    target.tvDayHour = null;
    target.tvDayHourTip = null;
    target.tvTodayMin = null;
    target.tvAllHour = null;
    target.tvAllHourTips = null;
    target.tvAllMin = null;
    target.ivCreate = null;

    // Removing the listener drops the anonymous class's reference to the activity held through the
    // final target parameter.
    view2131756320.setOnClickListener(null);
    view2131756320 = null;

    this.target = null;
  }
}
