/*
 * Connects DoHomeWorkActivity to its layout. Eight views go into target fields, and four views get
 * debounced click listeners that all pass the clicked view to target.onViewClicked(View).
 * rl_homework_type and rl_add_file are both fields and click targets, so each is found once and
 * cast. tv_commit and tv_back are click targets only. All four clickable views are also kept in
 * private fields, so unbind() can detach their listeners after the target fields are gone.
 */
package com.cynodex.youshiyun.ui.action.homework.witehomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.ListViewForScrollView;

/**
 * Binds the annotated views of DoHomeWorkActivity and routes their clicks to onViewClicked.
 * unbind() clears both, once.
 */
public class DoHomeWorkActivity_ViewBinding<T extends DoHomeWorkActivity> implements Unbinder {
  protected T target;

  /**
   * These four references outlive the target fields during unbind(). tv_commit and tv_back have no
   * target field at all, and the other two are nulled on target before their listeners are
   * removed.
   */
  private View viewRlHomeworkType;

  private View viewRlAddFile;

  private View viewTvCommit;

  private View viewTvBack;

  @UiThread
  public DoHomeWorkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerviewImage = Utils.findRequiredViewAsType(source, R.id.recyclerview_image, "field 'recyclerviewImage'", RecyclerView.class);
    target.etTitleContent = Utils.findRequiredViewAsType(source, R.id.et_title_content, "field 'etTitleContent'", EditText.class);
    // etContent is bound as a plain EditText; a view of another class under this id throws at bind
    // time.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The description string names both uses, so a failure message points to the field and to the
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_homework_type, "field 'rlHomeworkType' and method 'onViewClicked'");
    target.rlHomeworkType = Utils.castView(view, R.id.rl_homework_type, "field 'rlHomeworkType'", RelativeLayout.class);
    viewRlHomeworkType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Checked against ListViewForScrollView; the lookup throws if the layout has a view of another
    // class under this id.
    target.recyclerviewFiles = Utils.findRequiredViewAsType(source, R.id.recyclerview_files, "field 'recyclerviewFiles'", ListViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_file, "field 'rlAddFile' and method 'onViewClicked'");
    target.rlAddFile = Utils.castView(view, R.id.rl_add_file, "field 'rlAddFile'", RelativeLayout.class);
    viewRlAddFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back goes through the same handler as the other three views, so the handler must check
        // the view's id to act differently.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind(), before any nulled reference is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerviewImage = null;
    target.etTitleContent = null;
    target.etContent = null;
    target.tvCount = null;
    target.tvType = null;
    target.rlHomeworkType = null;
    target.recyclerviewFiles = null;
    target.rlAddFile = null;

    // Each listener holds target, so removing them ends the views' references to the activity.
    viewRlHomeworkType.setOnClickListener(null);
    viewRlHomeworkType = null;
    viewRlAddFile.setOnClickListener(null);
    viewRlAddFile = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;

    this.target = null;
  }
}
