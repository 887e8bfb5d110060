/*
 * Binds the commit label, title, content editor and toolbar of EditActivity under the source view,
 * and sends commit clicks to the activity's no-argument onViewClicked. unbind nulls those four
 * fields and detaches the commit listener through the view kept here. It may run only once.
 */
package com.cynodex.youshiyun.ui.action.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynodex.youshiyun.R;

/**
 * Binds the annotated views of EditActivity and routes their clicks to onViewClicked. unbind()
 * clears both, once.
 */
public class EditActivity_ViewBinding<T extends EditActivity> implements Unbinder {
  protected T target;

  private View viewTvCommit;

  @UiThread
  public EditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    // Here tv_commit must be a TextView; castView throws IllegalStateException for any other
    // class, and the listener is set on this same view.
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These three are looked up after the click listener is set, so if one of them is missing, the
    // exception leaves the commit button already wired.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCommit = null;
    target.tvTitle = null;
    target.etContent = null;
    target.toolbar = null;

    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;

    this.target = null;
  }
}
