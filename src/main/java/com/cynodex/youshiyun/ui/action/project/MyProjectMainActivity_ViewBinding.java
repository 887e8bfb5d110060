/*
 * Binds the views of a MyProjectMainActivity layout to the activity's fields, wires their clicks,
 * and later takes both down again. The constructor looks up each required view in the source view
 * by resource id and stores it in the matching target field. For each clickable view it also keeps
 * a private reference and installs a debouncing listener that forwards to target.onViewClicked.
 * unbind nulls the target's fields, detaches each stored listener and clears the target, so it
 * works once per binding and a second call throws.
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
import com.cynodex.youshiyun.View.ExpandableListViewforScroll;

public class MyProjectMainActivity_ViewBinding<T extends MyProjectMainActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are held here as well as in the target, because unbind nulls the target fields
   * before it removes the listeners and the view tv_export has no target field at all.
   */
  private View viewIvDown;

  private View viewWorkManager;

  private View viewTeachGroup;

  private View viewLlClassManager;

  private View viewLlMemberManager;

  private View viewLlActiveManager;

  private View viewLlDoHomework;

  private View viewTvExport;

  @UiThread
  public MyProjectMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent from source or
    // the view is not of the given class, so a layout missing any of these ids cannot be bound.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.llClassName = Utils.findRequiredViewAsType(source, R.id.ll_class_name, "field 'llClassName'", LinearLayout.class);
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
    // Exlist is bound as the app's own ExpandableListViewforScroll type, so the layout must
    // declare that class for the cast to succeed.
    target.Exlist = Utils.findRequiredViewAsType(source, R.id.Exlist, "field 'Exlist'", ExpandableListViewforScroll.class);
    View view;
    // Clickable views are first fetched as plain View so the same object can be cast into the
    // target field and also receive the listener; the description names both the field and the
    // method because this one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_dwon, "field 'ivDown' and method 'onViewClicked'");
    target.ivDown = Utils.castView(view, R.id.iv_dwon, "field 'ivDown'", ImageView.class);
    viewIvDown = view;
    // DebouncingOnClickListener drops a click that follows too closely on the previous one and
    // then calls doClick. All eight listeners hand the clicked view to the same onViewClicked, so
    // the activity must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.work_manager, "field 'workManager' and method 'onViewClicked'");
    target.workManager = Utils.castView(view, R.id.work_manager, "field 'workManager'", LinearLayout.class);
    viewWorkManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teach_group, "field 'teachGroup' and method 'onViewClicked'");
    target.teachGroup = Utils.castView(view, R.id.teach_group, "field 'teachGroup'", LinearLayout.class);
    viewTeachGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class_manager, "field 'llClassManager' and method 'onViewClicked'");
    target.llClassManager = Utils.castView(view, R.id.ll_class_manager, "field 'llClassManager'", LinearLayout.class);
    viewLlClassManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_manager, "field 'llMemberManager' and method 'onViewClicked'");
    target.llMemberManager = Utils.castView(view, R.id.ll_member_manager, "field 'llMemberManager'", LinearLayout.class);
    viewLlMemberManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_active_manager, "field 'llActiveManager' and method 'onViewClicked'");
    target.llActiveManager = Utils.castView(view, R.id.ll_active_manager, "field 'llActiveManager'", LinearLayout.class);
    viewLlActiveManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_do_homework, "field 'llDoHomework' and method 'onViewClicked'");
    target.llDoHomework = Utils.castView(view, R.id.ll_do_homework, "field 'llDoHomework'", LinearLayout.class);
    viewLlDoHomework = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The export text is bound only for its click and has no target field, so viewTvExport is the
    // only reference used to detach its listener later.
    view = Utils.findRequiredView(source, R.id.tv_export, "method 'onViewClicked'");
    viewTvExport = view;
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
    // Throws on a second call, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the view hierarchy be released even while the activity
    // object lives on; code that touches these fields afterwards gets a NullPointerException.
    target.tvProjectName = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvManager = null;
    target.tvClassName = null;
    target.llClassName = null;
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
    target.Exlist = null;
    target.ivDown = null;
    target.toolbar = null;
    target.workManager = null;
    target.teachGroup = null;
    target.llClassManager = null;
    target.llMemberManager = null;
    target.llActiveManager = null;
    target.llDoHomework = null;

    // Each anonymous listener captured target, so clearing the listeners drops the views'
    // references back to the activity.
    viewIvDown.setOnClickListener(null);
    viewIvDown = null;
    viewWorkManager.setOnClickListener(null);
    viewWorkManager = null;
    viewTeachGroup.setOnClickListener(null);
    viewTeachGroup = null;
    viewLlClassManager.setOnClickListener(null);
    viewLlClassManager = null;
    viewLlMemberManager.setOnClickListener(null);
    viewLlMemberManager = null;
    viewLlActiveManager.setOnClickListener(null);
    viewLlActiveManager = null;
    viewLlDoHomework.setOnClickListener(null);
    viewLlDoHomework = null;
    viewTvExport.setOnClickListener(null);
    viewTvExport = null;

    // Cleared last so the guard at the top trips on any later call.
    this.target = null;
  }
}
