/*
 * Binds a DeleteMembersActivity's toolbar, count text, list and confirm view into its fields, and
 * sends clicks on the confirm and back views to onViewClicked, passing the clicked view. A missing
 * or mistyped view fails construction with IllegalStateException, and unbind detaches both
 * listeners before clearing target.
 */
package com.cynodex.youshiyun.ui.action.activity.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynodex.youshiyun.R;

/**
 * Binds the annotated views of DeleteMembersActivity and routes their clicks to onViewClicked.
 * unbind() clears both, once.
 */
public class DeleteMembersActivity_ViewBinding<T extends DeleteMembersActivity> implements Unbinder {
  protected T target;

  private View viewBtnSure;

  private View viewIvBack;

  @UiThread
  public DeleteMembersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvHasslect = Utils.findRequiredViewAsType(source, R.id.tv_hasslect, "field 'tvHasslect'", TextView.class);
    target.recyclerArea = Utils.findRequiredViewAsType(source, R.id.recycler_area, "field 'recyclerArea'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    // btnSure only has to be a TextView, so a Button in the layout also passes because Button
    // extends TextView.
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
    viewBtnSure = view;
    // DebouncingOnClickListener ignores clicks until the main thread has moved past the last
    // accepted one, so a double tap confirms once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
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
    // Checked first, so a second unbind throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.tvHasslect = null;
    target.recyclerArea = null;
    target.btnSure = null;

    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    this.target = null;
  }
}
