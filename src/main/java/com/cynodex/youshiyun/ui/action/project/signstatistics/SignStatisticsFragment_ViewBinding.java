/*
 * Binds the toolbar, tab strip, pager, circular statistics view, two text views and refresh layout
 * of SignStatisticsFragment under the source view. Taps on the time label and on the export button
 * both go to onViewClicked, which receives the tapped view. Only the time label also becomes a
 * fragment field, so the binder keeps both clickable views itself; unbind needs them to detach
 * their listeners.
 */
package com.cynodex.youshiyun.ui.action.project.signstatistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.CircularStatisticsView;

/**
 * Binds the annotated views of SignStatisticsFragment and routes their clicks to onViewClicked.
 * unbind() clears both, once.
 */
public class SignStatisticsFragment_ViewBinding<T extends SignStatisticsFragment> implements Unbinder {
  protected T target;

  private View viewTvTime;

  private View viewTvExportSign;

  @UiThread
  public SignStatisticsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.anchorTagContainer = Utils.findRequiredViewAsType(source, R.id.anchor_tagContainer, "field 'anchorTagContainer'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.statisticsView = Utils.findRequiredViewAsType(source, R.id.statistics_view, "field 'statisticsView'", CircularStatisticsView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, which is how the single onViewClicked can tell the time label
        // from the export button.
        target.onViewClicked(p0);
      }
    });
    target.tvNoSign = Utils.findRequiredViewAsType(source, R.id.tv_no_sign, "field 'tvNoSign'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // The export button is bound only for its click and no fragment field receives it, so
    // viewTvExportSign is the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.tv_export_sign, "method 'onViewClicked'");
    viewTvExportSign = view;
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
    // A second unbind finds target already null and throws, so the listener removals below never
    // run on views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.anchorTagContainer = null;
    target.viewpager = null;
    target.statisticsView = null;
    target.tvSign = null;
    target.tvTime = null;
    target.tvNoSign = null;
    target.swipeLayout = null;

    // Each listener closes over target, and the export view has no field to null, so detaching
    // here is its only cleanup.
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewTvExportSign.setOnClickListener(null);
    viewTvExportSign = null;

    this.target = null;
  }
}
