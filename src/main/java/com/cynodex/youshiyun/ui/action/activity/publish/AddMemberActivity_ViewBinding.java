/*
 * Wires an AddMemberActivity to its layout: three required views go into the activity's fields,
 * and four more get click listeners that all forward to one onViewClicked with the clicked view.
 * That method must therefore tell the four apart by id. A missing or mistyped view throws
 * IllegalStateException during construction.
 */
package com.cynodex.youshiyun.ui.action.activity.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynodex.youshiyun.R;

/**
 * Binds the annotated views of AddMemberActivity and routes their clicks to onViewClicked. unbind()
 * clears both, once.
 */
public class AddMemberActivity_ViewBinding<T extends AddMemberActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this view's listener; the three fields below serve the same
   * purpose.
   */
  private View viewTvSerch;

  private View viewRlArea;

  private View viewRlOmmunity;

  private View viewRlCustom;

  @UiThread
  public AddMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.selectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'selectCount'", TextView.class);
    target.tvClassCount = Utils.findRequiredViewAsType(source, R.id.tv_class_count, "field 'tvClassCount'", TextView.class);
    // The description text names the method in the error thrown when tv_serch is absent.
    view = Utils.findRequiredView(source, R.id.tv_serch, "method 'onViewClicked'");
    viewTvSerch = view;
    // A DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // last accepted one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_area, "method 'onViewClicked'");
    viewRlArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ommunity, "method 'onViewClicked'");
    viewRlOmmunity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_custom, "method 'onViewClicked'");
    viewRlCustom = view;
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
    // Checked before anything is cleared, so a second call throws without touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.selectCount = null;
    target.tvClassCount = null;

    // Detaching the listeners drops their references to the activity, so these views no longer
    // keep it reachable.
    viewTvSerch.setOnClickListener(null);
    viewTvSerch = null;
    viewRlArea.setOnClickListener(null);
    viewRlArea = null;
    viewRlOmmunity.setOnClickListener(null);
    viewRlOmmunity = null;
    viewRlCustom.setOnClickListener(null);
    viewRlCustom = null;

    this.target = null;
  }
}
