/*
 * Fills nineteen AreaManamentActivity fields with text views, images, a toolbar and a layout found
 * in source. It also attaches debouncing click listeners to six further views, all of which call
 * the activity's onViewClicked. None of the six clickable views is stored in the activity, so this
 * binding keeps each one for unbind. unbind nulls the activity's fields, detaches the six
 * listeners and then clears target, and a second unbind throws IllegalStateException.
 */
package com.cynodex.youshiyun.ui.action.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynodex.youshiyun.R;

/**
 * Binds the annotated views of AreaManamentActivity and routes their clicks to onViewClicked.
 * unbind() clears both, once.
 */
public class AreaManamentActivity_ViewBinding<T extends AreaManamentActivity> implements Unbinder {
  /**
   * Null only after unbind finishes; unbind uses that as its already-cleared test.
   */
  protected T target;

  /**
   * These six references are this binding's only hold on the clickable views, and unbind needs
   * them to remove their listeners.
   */
  private View viewTvChangeRegin;

  private View viewTeacherManager;

  private View viewSquareManager;

  private View viewMemberManager;

  private View viewMyNotice;

  private View viewTvDataStatistics;

  /**
   * Runs on the UI thread once the layout is in source. Lookups run top to bottom and each is
   * required, so the first missing or mistyped view throws IllegalStateException and leaves every
   * later field and listener unset. For example, a layout without R.id.avge still gets the fields
   * above it but no click handling at all.
   */
  @UiThread
  public AreaManamentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch holder for the click-only views, copied into its field before being reused.
    View view;
    // Each call finds the view by id and casts it, naming the field in the error if either step
    // fails.
    target.tvExport = Utils.findRequiredViewAsType(source, R.id.tv_export, "field 'tvExport'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRegionName = Utils.findRequiredViewAsType(source, R.id.tv_region_name, "field 'tvRegionName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.calssCount = Utils.findRequiredViewAsType(source, R.id.calss_count, "field 'calssCount'", TextView.class);
    target.registnerCount = Utils.findRequiredViewAsType(source, R.id.registner_count, "field 'registnerCount'", TextView.class);
    target.studyCount = Utils.findRequiredViewAsType(source, R.id.study_count, "field 'studyCount'", TextView.class);
    target.tvUnstudyCount = Utils.findRequiredViewAsType(source, R.id.tv_unstudy_count, "field 'tvUnstudyCount'", TextView.class);
    target.studyRate = Utils.findRequiredViewAsType(source, R.id.study_rate, "field 'studyRate'", TextView.class);
    target.qualifiedNumber = Utils.findRequiredViewAsType(source, R.id.qualified_number, "field 'qualifiedNumber'", TextView.class);
    target.qualifiedRate = Utils.findRequiredViewAsType(source, R.id.qualified_rate, "field 'qualifiedRate'", TextView.class);
    target.avge = Utils.findRequiredViewAsType(source, R.id.avge, "field 'avge'", TextView.class);
    target.activeRate = Utils.findRequiredViewAsType(source, R.id.active_rate, "field 'activeRate'", TextView.class);
    target.compeleteActiveRate = Utils.findRequiredViewAsType(source, R.id.compelete_active_rate, "field 'compeleteActiveRate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDwon = Utils.findRequiredViewAsType(source, R.id.iv_dwon, "field 'ivDwon'", ImageView.class);
    target.llClassName = Utils.findRequiredViewAsType(source, R.id.ll_class_name, "field 'llClassName'", LinearLayout.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    // Only a listener is bound here, so the description names the method and no field.
    view = Utils.findRequiredView(source, R.id.tv_change_regin, "method 'onViewClicked'");
    viewTvChangeRegin = view;
    // Debouncing drops a click that comes before the previous debounced click is re-enabled on the
    // main thread, so a double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Six views share this one method, which receives the clicked view to tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_manager, "method 'onViewClicked'");
    viewTeacherManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.square_manager, "method 'onViewClicked'");
    viewSquareManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_manager, "method 'onViewClicked'");
    viewMemberManager = view;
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
    view = Utils.findRequiredView(source, R.id.tv_data_statistics, "method 'onViewClicked'");
    viewTvDataStatistics = view;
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

    // Nulling the activity's fields frees the views if the activity outlives its layout; the
    // activity must not use them afterwards.
    target.tvExport = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvRegionName = null;
    target.toolbar = null;
    target.calssCount = null;
    target.registnerCount = null;
    target.studyCount = null;
    target.tvUnstudyCount = null;
    target.studyRate = null;
    target.qualifiedNumber = null;
    target.qualifiedRate = null;
    target.avge = null;
    target.activeRate = null;
    target.compeleteActiveRate = null;
    target.tvTitle = null;
    target.ivDwon = null;
    target.llClassName = null;
    target.tvClassName = null;

    // Each listener captures target, so it is removed before the stored view is dropped; otherwise
    // the view would keep the activity reachable.
    viewTvChangeRegin.setOnClickListener(null);
    viewTvChangeRegin = null;
    viewTeacherManager.setOnClickListener(null);
    viewTeacherManager = null;
    viewSquareManager.setOnClickListener(null);
    viewSquareManager = null;
    viewMemberManager.setOnClickListener(null);
    viewMemberManager = null;
    viewMyNotice.setOnClickListener(null);
    viewMyNotice = null;
    viewTvDataStatistics.setOnClickListener(null);
    viewTvDataStatistics = null;

    // Cleared last, so the check at the top rejects any further unbind.
    this.target = null;
  }
}
