/*
 * Fills eight fields of HomeWorkRequirementsActivity from its layout, looking each view up by id.
 * It attaches no click handling, so unlike the click-routing binders it keeps no view references
 * of its own. Construction must happen on the UI thread after the layout is in source. A missing
 * id, or a view of another class, throws an IllegalStateException naming the field.
 */
package com.cynodex.youshiyun.ui.action.homework.pickhomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.ListViewForScrollView;

/**
 * Binds the annotated views of HomeWorkRequirementsActivity. Each lookup is required; unbind()
 * clears the fields, once.
 */
public class HomeWorkRequirementsActivity_ViewBinding<T extends HomeWorkRequirementsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HomeWorkRequirementsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_headImage, "field 'ivHeadImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRequTitle = Utils.findRequiredViewAsType(source, R.id.tv_requTitle, "field 'tvRequTitle'", TextView.class);
    target.tvRequetime = Utils.findRequiredViewAsType(source, R.id.tv_requetime, "field 'tvRequetime'", TextView.class);
    target.tvContentQue = Utils.findRequiredViewAsType(source, R.id.tv_content_que, "field 'tvContentQue'", TextView.class);
    // The check here is against the project's ListViewForScrollView class, so a different list
    // view under this id throws at bind time.
    target.lvAccessary = Utils.findRequiredViewAsType(source, R.id.lv_accessary, "field 'lvAccessary'", ListViewForScrollView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeadImage = null;
    target.tvName = null;
    target.tvRequTitle = null;
    target.tvRequetime = null;
    target.tvContentQue = null;
    target.lvAccessary = null;
    target.toolBar = null;
    target.tvTitle = null;

    // Only this assignment makes a later unbind() fail at the check at the top.
    this.target = null;
  }
}
