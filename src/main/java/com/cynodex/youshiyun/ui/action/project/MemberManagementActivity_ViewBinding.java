/*
 * Looks up MemberManagementActivity's pager and tab strip in the given view tree and stores them
 * in its fields. It then attaches debounced click listeners to the back, search and rank icons,
 * all forwarding to the single onViewClicked(View) handler with the tapped view. The three icon
 * views are kept here only so unbind() can detach their listeners; unbind() then nulls the
 * activity's fields and the target, so a second call throws.
 */
package com.cynodex.youshiyun.ui.action.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynodex.youshiyun.R;

/**
 * Binds the annotated views of MemberManagementActivity and routes their clicks to onViewClicked.
 * unbind() clears both, once.
 */
public class MemberManagementActivity_ViewBinding<T extends MemberManagementActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared last in unbind(); a null here marks the binding as spent.
   */
  protected T target;

  private View viewIvBack;

  private View viewIvSerch;

  private View viewIvRank;

  @UiThread
  public MemberManagementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.anchorTagContainer = Utils.findRequiredViewAsType(source, R.id.anchor_tagContainer, "field 'anchorTagContainer'", TabLayout.class);
    // Required lookup: if the layout has no iv_back, this throws IllegalStateException naming the
    // onViewClicked method, and no later view is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // A second tap arriving before the main thread re-enables clicks is dropped. The handler gets
    // the tapped view and must tell the three icons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.iv_rank, "method 'onViewClicked'");
    viewIvRank = view;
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

    target.viewpager = null;
    target.anchorTagContainer = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvSerch.setOnClickListener(null);
    viewIvSerch = null;
    viewIvRank.setOnClickListener(null);
    viewIvRank = null;

    this.target = null;
  }
}
