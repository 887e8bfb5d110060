/*
 * Stores the activity's toolbar, tab strip and pager, found in source, into its fields, with no
 * click handling. unbind reverses the three assignments and nulls target, which makes any later
 * unbind throw.
 */
package com.cynodex.youshiyun.ui.action.own;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynodex.youshiyun.R;

/**
 * Binds the annotated views of MyReleaseActivity. Each lookup is required; unbind() clears the
 * fields, once.
 */
public class MyReleaseActivity_ViewBinding<T extends MyReleaseActivity> implements Unbinder {
  protected T target;

  /**
   * Must be called on the UI thread after the layout is in source. A missing or mistyped view
   * throws IllegalStateException before the later fields are assigned; for example, a missing
   * tool_bar leaves all three unset.
   */
  @UiThread
  public MyReleaseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.anchorTagContainer = Utils.findRequiredViewAsType(source, R.id.anchor_tagContainer, "field 'anchorTagContainer'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.anchorTagContainer = null;
    target.viewpager = null;

    this.target = null;
  }
}
