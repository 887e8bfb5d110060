/*
 * Binds twenty-four ClassManagementActivity fields from source, among them a toolbar, text views,
 * images, two pagers, a tab strip, an expandable list and plain divider views. It also attaches
 * debouncing click listeners to ten views, all of which forward to onViewClicked. Five of the
 * clickable views are also activity fields and are found once and then cast; the other five are
 * held only by this binding. unbind nulls the activity fields, removes every listener through the
 * references kept here and then clears target, so it can run once.
 */
package com.cynodex.youshiyun.ui.action.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.ExpandableListViewforScroll;

/**
 * Binds the annotated views of ClassManagementActivity and routes their clicks to onViewClicked.
 * unbind() clears both, once.
 */
public class ClassManagementActivity_ViewBinding<T extends ClassManagementActivity> implements Unbinder {
  /**
   * Non-null from construction until the end of unbind, which treats null as already cleared.
   */
  protected T target;

  /**
   * Ten references to the clickable views, kept so unbind can detach each listener even after the
   * matching activity field is nulled.
   */
  private View viewTvChangeClass;

  private View viewTvDoHomework;

  private View viewReleaseActive;

  private View viewGroupManager;

  private View viewTvDataStatistics;

  private View viewTvMemberManager;

  private View viewMyNotice;

  private View viewLlActiveManager;

  /**
   * Holds the view found by the numeric id 2131756422 in the constructor, so unbind can remove its
   * listener.
   */
  private View view2131756422;

  private View viewSignStatics;

  /**
   * Must run on the UI thread after the layout is in source, and target is final because each
   * anonymous listener captures it. All lookups are required and run in order, so the first absent
   * or mistyped view throws IllegalStateException and leaves the later fields and listeners unset.
   * For example, a layout without R.id.line3 binds the fields above it but not release_active or
   * any click-only view.
   */
  @UiThread
  public ClassManagementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference, copied to a view field in each clickable block before the next lookup
    // reuses it.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Needs both a field and a click, so it is found once as a View and then cast to TextView by
    // castView, which throws if the type differs.
    view = Utils.findRequiredView(source, R.id.tv_change_class, "field 'tvChangeClass' and method 'onViewClicked'");
    target.tvChangeClass = Utils.castView(view, R.id.tv_change_class, "field 'tvChangeClass'", TextView.class);
    viewTvChangeClass = view;
    // The debouncing listener drops a click that arrives before the previous debounced click is
    // re-enabled on the main thread, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call this one method with the clicked view, which it must use to tell
        // them apart.
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.Exlist = Utils.findRequiredViewAsType(source, R.id.Exlist, "field 'Exlist'", ExpandableListViewforScroll.class);
    target.rlStudy = Utils.findRequiredViewAsType(source, R.id.rl_study, "field 'rlStudy'", RelativeLayout.class);
    // Cast to View, so only a missing id can fail here.
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", View.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", View.class);
    view = Utils.findRequiredView(source, R.id.tv_do_homework, "field 'tvDoHomework' and method 'onViewClicked'");
    target.tvDoHomework = Utils.castView(view, R.id.tv_do_homework, "field 'tvDoHomework'", TextView.class);
    viewTvDoHomework = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataViewpage = Utils.findRequiredViewAsType(source, R.id.data_viewpage, "field 'dataViewpage'", ViewPager.class);
    target.rlManager = Utils.findRequiredViewAsType(source, R.id.rl_manager, "field 'rlManager'", RelativeLayout.class);
    target.ivDoceOne = Utils.findRequiredViewAsType(source, R.id.iv_doce_one, "field 'ivDoceOne'", ImageView.class);
    target.ivDoceTow = Utils.findRequiredViewAsType(source, R.id.iv_doce_tow, "field 'ivDoceTow'", ImageView.class);
    target.tvExport = Utils.findRequiredViewAsType(source, R.id.tv_export, "field 'tvExport'", TextView.class);
    target.statisticsPage = Utils.findRequiredViewAsType(source, R.id.statistics_page, "field 'statisticsPage'", ViewPager.class);
    target.anchorTagContainer = Utils.findRequiredViewAsType(source, R.id.anchor_tagContainer, "field 'anchorTagContainer'", TabLayout.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", View.class);
    view = Utils.findRequiredView(source, R.id.release_active, "field 'release_active' and method 'onViewClicked'");
    target.release_active = Utils.castView(view, R.id.release_active, "field 'release_active'", TextView.class);
    viewReleaseActive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.className = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'className'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_manager, "field 'groupManager' and method 'onViewClicked'");
    target.groupManager = Utils.castView(view, R.id.group_manager, "field 'groupManager'", TextView.class);
    viewGroupManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvManagement = Utils.findRequiredViewAsType(source, R.id.tv_management, "field 'tvManagement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_data_statistics, "field 'tvDataStatistics' and method 'onViewClicked'");
    target.tvDataStatistics = Utils.castView(view, R.id.tv_data_statistics, "field 'tvDataStatistics'", TextView.class);
    viewTvDataStatistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the clickable views get no activity field, and the description accordingly names
    // only the method.
    view = Utils.findRequiredView(source, R.id.tv_member_manager, "method 'onViewClicked'");
    viewTvMemberManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_notice, "method 'onViewClicked'");
    viewMyNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_active_manager, "method 'onViewClicked'");
    viewLlActiveManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up by the numeric id itself rather than an R.id constant. As with the others, a
    // missing view throws IllegalStateException naming the method.
    view = Utils.findRequiredView(source, 2131756422, "method 'onViewClicked'");
    view2131756422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_statics, "method 'onViewClicked'");
    viewSignStatics = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references lets the views be collected while the activity lives on; the
    // activity must not dereference them afterwards.
    target.toolbar = null;
    target.tvChangeClass = null;
    target.ivHead = null;
    target.tvName = null;
    target.Exlist = null;
    target.rlStudy = null;
    target.line = null;
    target.line2 = null;
    target.tvDoHomework = null;
    target.dataViewpage = null;
    target.rlManager = null;
    target.ivDoceOne = null;
    target.ivDoceTow = null;
    target.tvExport = null;
    target.statisticsPage = null;
    target.anchorTagContainer = null;
    target.line3 = null;
    target.release_active = null;
    target.projectName = null;
    target.className = null;
    target.tvClassName = null;
    target.groupManager = null;
    target.tvManagement = null;
    target.tvDataStatistics = null;

    // Each listener captures target, so it is removed before the stored view reference is dropped;
    // a view that kept it would keep the activity reachable.
    viewTvChangeClass.setOnClickListener(null);
    viewTvChangeClass = null;
    viewTvDoHomework.setOnClickListener(null);
    viewTvDoHomework = null;
    viewReleaseActive.setOnClickListener(null);
    viewReleaseActive = null;
    viewGroupManager.setOnClickListener(null);
    viewGroupManager = null;
    viewTvDataStatistics.setOnClickListener(null);
    viewTvDataStatistics = null;
    viewTvMemberManager.setOnClickListener(null);
    viewTvMemberManager = null;
    viewMyNotice.setOnClickListener(null);
    viewMyNotice = null;
    viewLlActiveManager.setOnClickListener(null);
    viewLlActiveManager = null;
    view2131756422.setOnClickListener(null);
    view2131756422 = null;
    viewSignStatics.setOnClickListener(null);
    viewSignStatics = null;

    // Cleared last, so the check at the top rejects any further unbind.
    this.target = null;
  }
}
