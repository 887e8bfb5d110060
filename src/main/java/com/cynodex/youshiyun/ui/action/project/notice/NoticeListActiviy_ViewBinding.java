/*
 * Binds NoticeListActiviy's toolbar, tab strip and pager, and sends debounced clicks on iv_edit to
 * the parameterless onViewClicked(). The edit icon is kept here only so unbind() can detach its
 * listener after nulling the three fields; the target is cleared last.
 */
package com.cynodex.youshiyun.ui.action.project.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynodex.youshiyun.R;

/**
 * Binds the annotated views of NoticeListActiviy and routes their clicks to onViewClicked. unbind()
 * clears both, once.
 */
public class NoticeListActiviy_ViewBinding<T extends NoticeListActiviy> implements Unbinder {
  protected T target;

  private View viewIvEdit;

  @UiThread
  public NoticeListActiviy_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required: a missing tool_bar, or one that is not a Toolbar, throws IllegalStateException.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mAnchorTagContainer = Utils.findRequiredViewAsType(source, R.id.anchor_tagContainer, "field 'mAnchorTagContainer'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onViewClicked'");
    viewIvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored; the handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.mAnchorTagContainer = null;
    target.viewpager = null;

    // Removing the listener drops the activity reference that the edit icon's listener captured.
    viewIvEdit.setOnClickListener(null);
    viewIvEdit = null;

    this.target = null;
  }
}
