/*
 * Connects BindPhoneActivity to its layout. Five views are stored in target fields. Two of them,
 * tv_get_message_code and btn_bind, also get debounced click listeners that pass the clicked view
 * to target.onViewClicked(View). unbind() clears target's fields first and still needs the two
 * clickable views afterwards to detach their listeners, so they are also kept in private fields.
 */
package com.cynodex.youshiyun.ui.action.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynodex.youshiyun.R;

/**
 * Binds the annotated views of BindPhoneActivity and routes their clicks to onViewClicked. unbind()
 * clears both, once.
 */
public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  private View viewTvGetMessageCode;

  private View viewBtnBind;

  @UiThread
  public BindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // One lookup feeds both the getMessageCode field and the listener. castView then checks that
    // the view is a TextView and throws an IllegalStateException naming the field if not.
    view = Utils.findRequiredView(source, R.id.tv_get_message_code, "field 'getMessageCode' and method 'onViewClicked'");
    target.getMessageCode = Utils.castView(view, R.id.tv_get_message_code, "field 'getMessageCode'", TextView.class);
    viewTvGetMessageCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up between the two listener bindings. The order does not matter, since every lookup
    // reads the same source.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", Button.class);
    viewBtnBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the same handler as the code button; the view argument is how the handler tells the
        // two apart.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind() fails here rather than on the private view references below, which the
    // first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.etPhone = null;
    target.getMessageCode = null;
    target.etCode = null;
    target.btnBind = null;

    viewTvGetMessageCode.setOnClickListener(null);
    viewTvGetMessageCode = null;
    viewBtnBind.setOnClickListener(null);
    viewBtnBind = null;

    this.target = null;
  }
}
