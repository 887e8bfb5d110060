/*
 * Connects MyCourseFragment's annotated fields and click handler to the views of its inflated
 * layout. The constructor looks up each id in the source view, casts it and assigns it to the
 * fragment, and ButterKnife's findRequired helpers throw if an id is missing. The five click
 * targets get listeners that all forward to onViewClicked and are also kept in private fields.
 * unbind uses those fields to detach the listeners and nulls every fragment field it set. It may
 * run only once per binding.
 */
package com.cynodex.youshiyun.ui.action.own;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynodex.youshiyun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCourseFragment_ViewBinding<T extends MyCourseFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each of these five fields holds one view that has a click listener, so unbind can remove the
   * listener later.
   */
  private View view2131756339;

  private View view2131756343;

  private View view2131756344;

  private View view2131756346;

  private View view2131756349;

  @UiThread
  public MyCourseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    // tv_condition is both a field and a click target, so it is found once, cast for the field and
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_condition, "field 'tvCondition' and method 'onViewClicked'");
    target.tvCondition = Utils.castView(view, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    view2131756339 = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before calling the fragment's
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlScreenMenu = Utils.findRequiredViewAsType(source, R.id.rl_screen_menu, "field 'rlScreenMenu'", RelativeLayout.class);
    target.llMyCourseCondition = Utils.findRequiredViewAsType(source, R.id.ll_my_course_condition, "field 'llMyCourseCondition'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvCondition1 = Utils.findRequiredViewAsType(source, R.id.tv_condition1, "field 'tvCondition1'", TextView.class);
    target.ivConditionp1 = Utils.findRequiredViewAsType(source, R.id.iv_conditionp1, "field 'ivConditionp1'", ImageView.class);
    target.tvCondition2 = Utils.findRequiredViewAsType(source, R.id.tv_condition2, "field 'tvCondition2'", TextView.class);
    target.ivConditionp2 = Utils.findRequiredViewAsType(source, R.id.iv_conditionp2, "field 'ivConditionp2'", ImageView.class);
    target.llScreenMenu = Utils.findRequiredViewAsType(source, R.id.ll_screen_menu, "field 'llScreenMenu'", LinearLayout.class);
    // ch_study's click case reads isChecked, so it relies on the checkbox having toggled before
    // this listener runs.
    view = Utils.findRequiredView(source, R.id.ch_study, "field 'chStydy' and method 'onViewClicked'");
    target.chStydy = Utils.castView(view, R.id.ch_study, "field 'chStydy'", CheckBox.class);
    view2131756343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swich = Utils.findRequiredViewAsType(source, R.id.swich, "field 'swich'", Switch.class);
    view = Utils.findRequiredView(source, R.id.ch_nostudy, "field 'chNoStydy' and method 'onViewClicked'");
    target.chNoStydy = Utils.castView(view, R.id.ch_nostudy, "field 'chNoStydy'", CheckBox.class);
    view2131756344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swichText = Utils.findRequiredViewAsType(source, R.id.swich_text, "field 'swichText'", TextView.class);
    // rl_condition1 has no field in the fragment; only its listener is bound, so this binder keeps
    // the sole reference to it.
    view = Utils.findRequiredView(source, R.id.rl_condition1, "method 'onViewClicked'");
    view2131756346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_condition2, "method 'onViewClicked'");
    view2131756349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, so onDestroyView must call it exactly once per created view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the destroyed view hierarchy be collected while the fragment
    // instance lives on.
    target.llNodata = null;
    target.tvCondition = null;
    target.rlScreenMenu = null;
    target.llMyCourseCondition = null;
    target.recyclerview = null;
    target.refresh = null;
    target.tvCondition1 = null;
    target.ivConditionp1 = null;
    target.tvCondition2 = null;
    target.ivConditionp2 = null;
    target.llScreenMenu = null;
    target.chStydy = null;
    target.swich = null;
    target.chNoStydy = null;
    target.swichText = null;

    // Listeners are removed because each anonymous listener keeps a reference to the fragment.
    view2131756339.setOnClickListener(null);
    view2131756339 = null;
    view2131756343.setOnClickListener(null);
    view2131756343 = null;
    view2131756344.setOnClickListener(null);
    view2131756344 = null;
    view2131756346.setOnClickListener(null);
    view2131756346 = null;
    view2131756349.setOnClickListener(null);
    view2131756349 = null;

    this.target = null;
  }
}
