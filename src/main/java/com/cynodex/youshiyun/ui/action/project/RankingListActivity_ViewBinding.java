/*
 * Fills RankingListActivity's toolbar, list, refresh layout, circular progress bar and study-count
 * label from the given view tree. It then routes debounced clicks on the view with id tv to the
 * parameterless onViewClicked(). Only that clicked view is remembered, for unbind(), which removes
 * its listener, nulls the five fields and clears the target.
 */
package com.cynodex.youshiyun.ui.action.project;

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
import com.cynodex.youshiyun.View.SweepGradientCircleProgressBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the annotated views of RankingListActivity and routes their clicks to onViewClicked.
 * unbind() clears both, once.
 */
public class RankingListActivity_ViewBinding<T extends RankingListActivity> implements Unbinder {
  protected T target;

  private View viewTv;

  @UiThread
  public RankingListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // Cast to the app's SweepGradientCircleProgressBar; a plain ProgressBar or any other view at
    // this id fails with IllegalStateException.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", SweepGradientCircleProgressBar.class);
    target.tvStudyCount = Utils.findRequiredViewAsType(source, R.id.tv_study_count, "field 'tvStudyCount'", TextView.class);
    // Lookup without a cast; if the id is absent, this throws and names onViewClicked in the
    // message.
    view = Utils.findRequiredView(source, R.id.tv, "method 'onViewClicked'");
    viewTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.recyclerview = null;
    target.refresh = null;
    target.progressBar = null;
    target.tvStudyCount = null;

    // Detaching the listener drops its reference to the activity, which the anonymous listener
    // captured through the final target parameter.
    viewTv.setOnClickListener(null);
    viewTv = null;

    this.target = null;
  }
}
