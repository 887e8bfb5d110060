/*
 * Connects EditActiveContentActivity's layout to its fields. The constructor looks up nine views
 * by id in source and assigns them to target fields. It then gives three more views a debounced
 * click listener each, and all three call target.onViewClicked(View). The activity has no field
 * for those three views, so the binder keeps them itself, which lets unbind() detach the listeners
 * later. Construction must run on the UI thread, and unbind() must follow it exactly once.
 */
package com.cynodex.youshiyun.ui.action.activity.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.xrichtext.RichTextEditor;

/**
 * Binds the annotated views of EditActiveContentActivity and routes their clicks to onViewClicked.
 * unbind() clears both, once.
 */
public class EditActiveContentActivity_ViewBinding<T extends EditActiveContentActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind(). A null value is what marks the
   * bindings as already cleared.
   */
  protected T target;

  /**
   * Held only here: the commit, enclosure and picture views are click targets with no target
   * field, so these references are how unbind() reaches them.
   */
  private View viewTvCommit;

  private View viewEtEnclosure;

  private View viewEtPic;

  @UiThread
  public EditActiveContentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field if the id is missing
    // from source or the view has another class. A layout change therefore fails at bind time, not
    // later as a null field.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", RichTextEditor.class);
    target.scrollBottom = Utils.findRequiredViewAsType(source, R.id.scroll_bottom, "field 'scrollBottom'", ScrollView.class);
    target.tvInputLength = Utils.findRequiredViewAsType(source, R.id.tv_input_length, "field 'tvInputLength'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ll_update_file = Utils.findRequiredViewAsType(source, R.id.ll_update_file, "field 'll_update_file'", LinearLayout.class);
    target.llEnclosure = Utils.findRequiredViewAsType(source, R.id.ll_enclosure, "field 'llEnclosure'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the single handler can tell the three sources apart,
        // for example by getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_enclosure, "method 'onViewClicked'");
    viewEtEnclosure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_pic, "method 'onViewClicked'");
    viewEtPic = view;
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
    // A second unbind() finds target null and throws here, before it touches the nulled view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.etTitle = null;
    target.tvCount = null;
    target.etContent = null;
    target.scrollBottom = null;
    target.tvInputLength = null;
    target.llContent = null;
    target.ll_update_file = null;
    target.llEnclosure = null;

    // Each anonymous listener holds target, so detaching them ends the views' references to the
    // activity.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewEtEnclosure.setOnClickListener(null);
    viewEtEnclosure = null;
    viewEtPic.setOnClickListener(null);
    viewEtPic = null;

    this.target = null;
  }
}
