/*
 * Writes ClassListActivity's title text, recycler view, no-data layout and refresh layout from
 * source into its fields. Clicks on two more views, iv_back and iv_serch, go to its onViewClicked
 * through debouncing listeners. unbind nulls the four fields, detaches both listeners and clears
 * target, so a second unbind throws IllegalStateException.
 */
package com.cynodex.youshiyun.ui.action.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynodex.youshiyun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the annotated views of ClassListActivity and routes their clicks to onViewClicked. unbind()
 * clears both, once.
 */
public class ClassListActivity_ViewBinding<T extends ClassListActivity> implements Unbinder {
  protected T target;

  private View viewIvBack;

  private View viewIvSerch;

  /**
   * Must run on the UI thread with the layout in source. Any missing id or wrong view type throws
   * IllegalStateException naming the field or method, before the later bindings happen.
   */
  @UiThread
  public ClassListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method with the clicked view. A click during the debounce
        // window after an earlier one is dropped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_serch, "method 'onViewClicked'");
    viewIvSerch = view;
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

    target.tvTitle = null;
    target.recyclerview = null;
    target.llNodata = null;
    target.refresh = null;

    // Detaching matters because each listener captures target, which a surviving view would keep
    // reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvSerch.setOnClickListener(null);
    viewIvSerch = null;

    this.target = null;
  }
}
