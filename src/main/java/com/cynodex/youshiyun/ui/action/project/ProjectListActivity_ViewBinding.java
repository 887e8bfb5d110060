/*
 * Binds ProjectListActivity's toolbar, tab strip and pager from the given view tree and hooks a
 * debounced click on tv_create_shuiyuan to the parameterless onViewClicked(). The clicked view is
 * kept so unbind() can remove its listener before it nulls the activity fields and the target.
 */
package com.cynodex.youshiyun.ui.action.project;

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
 * Binds the annotated views of ProjectListActivity and routes their clicks to onViewClicked.
 * unbind() clears both, once.
 */
public class ProjectListActivity_ViewBinding<T extends ProjectListActivity> implements Unbinder {
  protected T target;

  private View viewTvCreateShuiyuan;

  @UiThread
  public ProjectListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.anchorTagContainer = Utils.findRequiredViewAsType(source, R.id.anchor_tagContainer, "field 'anchorTagContainer'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Found without a cast, since only its listener is needed; a missing id throws
    // IllegalStateException naming onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_create_shuiyuan, "method 'onViewClicked'");
    viewTvCreateShuiyuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view argument is dropped: this handler takes no parameter, as only one view is
        // routed to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.anchorTagContainer = null;
    target.viewpager = null;

    viewTvCreateShuiyuan.setOnClickListener(null);
    viewTvCreateShuiyuan = null;

    this.target = null;
  }
}
