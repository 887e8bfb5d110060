/*
 * Connects PreviewFormActivity to its layout. Eight views are looked up by id in source and stored
 * in target fields. The btn_comm view gets a debounced click listener that calls the no-argument
 * target.onViewClicked(). That button has no target field, so its reference is kept in viewBtnComm
 * for unbind(). unbind() nulls the eight fields, detaches the listener and then drops target; a
 * second call then throws.
 */
package com.cynodex.youshiyun.ui.action.activity.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynodex.youshiyun.R;

/**
 * Binds the annotated views of PreviewFormActivity and routes their clicks to onViewClicked.
 * unbind() clears both, once.
 */
public class PreviewFormActivity_ViewBinding<T extends PreviewFormActivity> implements Unbinder {
  protected T target;

  private View viewBtnComm;

  @UiThread
  public PreviewFormActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    // A missing id, or a view of another class, fails here with an IllegalStateException whose
    // message names the field.
    target.ivCovera = Utils.findRequiredViewAsType(source, R.id.iv_covera, "field 'ivCovera'", ImageView.class);
    target.tvActiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_active_title, "field 'tvActiveTitle'", TextView.class);
    target.tvFormName = Utils.findRequiredViewAsType(source, R.id.tv_form_name, "field 'tvFormName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.anchorTagContainer = Utils.findRequiredViewAsType(source, R.id.anchor_tagContainer, "field 'anchorTagContainer'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_comm, "method 'onViewClicked'");
    viewBtnComm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other click handlers in these binders, this one takes no view, since only one
        // view routes to it.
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
    target.ivCovera = null;
    target.tvActiveTitle = null;
    target.tvFormName = null;
    target.tvTitle = null;
    target.rlHead = null;
    target.anchorTagContainer = null;
    target.viewPager = null;

    // Runs after the fields are cleared. viewBtnComm is still set here because only this method
    // nulls it.
    viewBtnComm.setOnClickListener(null);
    viewBtnComm = null;

    this.target = null;
  }
}
