/*
 * Binds the head image, name, rich-text content, title and toolbar of PreviewActivity under the
 * source view. Taps on the modify and commit labels go to onViewClicked, with the tapped view as
 * the argument. Only modify also becomes an activity field, so both clickable views are kept here
 * for unbind to detach, and unbind can be called once.
 */
package com.cynodex.youshiyun.ui.action.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.richtext.RichText;

/**
 * Binds the annotated views of PreviewActivity and routes their clicks to onViewClicked. unbind()
 * clears both, once.
 */
public class PreviewActivity_ViewBinding<T extends PreviewActivity> implements Unbinder {
  protected T target;

  private View viewTvModify;

  private View viewTvCommit;

  @UiThread
  public PreviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // tv_content must be the app's RichText view; any other class in the layout makes castView
    // throw IllegalStateException.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", RichText.class);
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onViewClicked'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    viewTvModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The commit label is found only for its click and has no activity field, so viewTvCommit is
    // the only handle unbind has to it.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    viewTvCommit = view;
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
    // A repeated unbind throws here before touching either listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.name = null;
    target.tvContent = null;
    target.tvModify = null;
    target.tvTitle = null;
    target.toolbar = null;

    // Both listeners close over target, so removing them drops the views' hold on the activity.
    viewTvModify.setOnClickListener(null);
    viewTvModify = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;

    this.target = null;
  }
}
