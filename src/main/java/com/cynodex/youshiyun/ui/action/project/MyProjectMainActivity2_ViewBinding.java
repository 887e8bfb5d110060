/*
 * Fills ten view fields of MyProjectMainActivity2 from the given view tree, each looked up by id
 * and cast to its declared type, and nulls them again in unbind(). No click listeners are set, so
 * nothing is kept here beyond the target reference.
 */
package com.cynodex.youshiyun.ui.action.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynodex.youshiyun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the annotated views of MyProjectMainActivity2. Each lookup is required; unbind() clears the
 * fields, once.
 */
public class MyProjectMainActivity2_ViewBinding<T extends MyProjectMainActivity2> implements Unbinder {
  /**
   * Null once unbind() has run; a second unbind() sees the null and throws.
   */
  protected T target;

  @UiThread
  public MyProjectMainActivity2_ViewBinding(T target, View source) {
    this.target = target;

    // Each call throws IllegalStateException if the id is missing or the view is not of the given
    // class, with the quoted field name in the message. A layout change that drops one of these
    // views therefore fails at bind time rather than later as a NullPointerException.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvManagerCount = Utils.findRequiredViewAsType(source, R.id.tv_manager_count, "field 'tvManagerCount'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guard against double unbinding; callers must call unbind() exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.nestedScrollView = null;
    target.toolbar = null;
    target.title = null;
    target.cardview = null;
    target.tvProjectName = null;
    target.tvManagerCount = null;
    target.recyclerview = null;
    target.refresh = null;

    this.target = null;
  }
}
