/*
 * Finds the fragment's refresh layout, recycler view and no-data container in source and stores
 * them in the fragment's fields. unbind nulls those three fields and then target, so a second call
 * throws IllegalStateException. No listeners are attached, so there is nothing else to detach.
 */
package com.cynodex.youshiyun.ui.action.own;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynodex.youshiyun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the annotated views of MyActiveFragment. Each lookup is required; unbind() clears the
 * fields, once.
 */
public class MyActiveFragment_ViewBinding<T extends MyActiveFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws IllegalStateException naming the field if source lacks the id or holds a
   * view of another type.
   */
  @UiThread
  public MyActiveFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refresh = null;
    target.recyclerview = null;
    target.llNodata = null;

    this.target = null;
  }
}
