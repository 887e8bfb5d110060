/*
 * Connects SelectFormActivity to its layout. Six views are stored in target fields. Two of them,
 * rl_preview and tv_commit, also get debounced click listeners that pass the clicked view to
 * target.onViewClicked(View). Each of those two is looked up once and then cast, so one lookup
 * serves both the field and the listener. The raw views are also kept here so unbind() can still
 * reach them.
 */
package com.cynodex.youshiyun.ui.action.activity.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynodex.youshiyun.R;

/**
 * Binds the annotated views of SelectFormActivity and routes their clicks to onViewClicked.
 * unbind() clears both, once.
 */
public class SelectFormActivity_ViewBinding<T extends SelectFormActivity> implements Unbinder {
  protected T target;

  private View viewRlPreview;

  private View viewTvCommit;

  @UiThread
  public SelectFormActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    // findRequiredView only checks that the id exists; castView then checks the class. Either
    // failure throws an IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.rl_preview, "field 'rlPreview' and method 'onViewClicked'");
    target.rlPreview = Utils.castView(view, R.id.rl_preview, "field 'rlPreview'", RelativeLayout.class);
    viewRlPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners share one handler, which gets the clicked view to tell preview from
        // commit.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up after the listeners are set. The order has no effect, since every lookup reads the
    // same source view.
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.recyclerview = null;
    target.tvPreview = null;
    target.rlPreview = null;
    target.tvCommit = null;
    target.llNodata = null;

    // The private references are used here because target.rlPreview and target.tvCommit were
    // nulled just above.
    viewRlPreview.setOnClickListener(null);
    viewRlPreview = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;

    this.target = null;
  }
}
