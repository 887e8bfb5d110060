/*
 * Stores ClassSerchActivity's input field, search text view, recycler view and no-data text from
 * source into its fields. Clicks on the search text, iv_back and iv_delete go to onViewClicked
 * through debouncing listeners. The search text is the only view that is both stored in the
 * activity and clickable. unbind nulls the four fields, detaches the three listeners and clears
 * target, so it succeeds once.
 */
package com.cynodex.youshiyun.ui.action.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynodex.youshiyun.R;

/**
 * Binds the annotated views of ClassSerchActivity and routes their clicks to onViewClicked.
 * unbind() clears both, once.
 */
public class ClassSerchActivity_ViewBinding<T extends ClassSerchActivity> implements Unbinder {
  protected T target;

  private View viewTvSerch;

  private View viewIvBack;

  private View viewIvDelete;

  /**
   * Must run on the UI thread with the layout in source. A missing or mistyped view throws
   * IllegalStateException quoting the description; for example, a missing tv_serch reports field
   * 'tvSerch' and method 'onViewClicked' and leaves the later bindings undone.
   */
  @UiThread
  public ClassSerchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // Found once as a View and cast, so the same object serves the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_serch, "field 'tvSerch' and method 'onViewClicked'");
    target.tvSerch = Utils.castView(view, R.id.tv_serch, "field 'tvSerch'", TextView.class);
    viewTvSerch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    viewIvDelete = view;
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

    target.etInput = null;
    target.tvSerch = null;
    target.recyclerview = null;
    target.tvNoData = null;

    // Each listener captures target, so removing it keeps the views from holding the activity
    // reachable.
    viewTvSerch.setOnClickListener(null);
    viewTvSerch = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;

    this.target = null;
  }
}
