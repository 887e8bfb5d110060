/*
 * Connects LoginActivity2 to its layout. Eleven views go into target fields, and eight views get
 * debounced click listeners that all pass the clicked view to one handler,
 * target.onViewClicked(View). Five of the clickable views (clean phone, show password, get code,
 * code login and login) are also target fields, each cast from a single lookup. regist,
 * forget_password and iv_wechat are click-only. Every clickable view is kept in a private field so
 * unbind() can detach its listener after the target fields have been nulled.
 */
package com.cynodex.youshiyun.ui.action.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynodex.youshiyun.R;

/**
 * Binds the annotated views of LoginActivity2 and routes their clicks to onViewClicked. unbind()
 * clears both, once.
 */
public class LoginActivity2_ViewBinding<T extends LoginActivity2> implements Unbinder {
  protected T target;

  /**
   * These references exist for listener removal. For the last three views they are the binder's
   * only handle, since target has no field for them.
   */
  private View viewIvCleanPhone;

  private View viewIvShowPwd;

  private View viewBtnGetmessgecode;

  private View viewTvMessageCodeLogin;

  private View viewBtnLogin;

  private View viewRegist;

  private View viewForgetPassword;

  private View viewIvWechat;

  @UiThread
  public LoginActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Checked as AutoCompleteTextView, so a plain EditText under this id throws at bind time.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clean_phone, "field 'ivCleanPhone' and method 'onViewClicked'");
    target.ivCleanPhone = Utils.castView(view, R.id.iv_clean_phone, "field 'ivCleanPhone'", ImageView.class);
    viewIvCleanPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // cleanPassword is bound as a field only and gets no listener here, unlike ivCleanPhone for
    // the phone field.
    target.cleanPassword = Utils.findRequiredViewAsType(source, R.id.clean_password, "field 'cleanPassword'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_show_pwd, "field 'ivShowPwd' and method 'onViewClicked'");
    target.ivShowPwd = Utils.castView(view, R.id.iv_show_pwd, "field 'ivShowPwd'", ImageView.class);
    viewIvShowPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_getmessgecode, "field 'btnGetmessgecode' and method 'onViewClicked'");
    target.btnGetmessgecode = Utils.castView(view, R.id.btn_getmessgecode, "field 'btnGetmessgecode'", Button.class);
    viewBtnGetmessgecode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names both the field and the method, so an error for a missing id points to
    // both.
    view = Utils.findRequiredView(source, R.id.tv_message_code_login, "field 'tvMessageCodeLogin' and method 'onViewClicked'");
    target.tvMessageCodeLogin = Utils.castView(view, R.id.tv_message_code_login, "field 'tvMessageCodeLogin'", TextView.class);
    viewTvMessageCodeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // customLogin, service and root are fields only; none of them sends clicks to the handler.
    target.customLogin = Utils.findRequiredViewAsType(source, R.id.custom_login, "field 'customLogin'", TextView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // Click-only views are found with findRequiredView and never cast, so any View under these ids
    // is accepted.
    view = Utils.findRequiredView(source, R.id.regist, "method 'onViewClicked'");
    viewRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'onViewClicked'");
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
    viewIvWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners end in this call, so the handler must branch on p0's id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind(); without it, the listener removal below would hit
    // references the first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMobile = null;
    target.ivCleanPhone = null;
    target.etPassword = null;
    target.cleanPassword = null;
    target.ivShowPwd = null;
    target.btnGetmessgecode = null;
    target.tvMessageCodeLogin = null;
    target.btnLogin = null;
    target.customLogin = null;
    target.service = null;
    target.root = null;

    // Listener removal comes after the fields are cleared and uses the private references, each of
    // which stays set until it is nulled here.
    viewIvCleanPhone.setOnClickListener(null);
    viewIvCleanPhone = null;
    viewIvShowPwd.setOnClickListener(null);
    viewIvShowPwd = null;
    viewBtnGetmessgecode.setOnClickListener(null);
    viewBtnGetmessgecode = null;
    viewTvMessageCodeLogin.setOnClickListener(null);
    viewTvMessageCodeLogin = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewRegist.setOnClickListener(null);
    viewRegist = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewIvWechat.setOnClickListener(null);
    viewIvWechat = null;

    // Clearing target last is what makes the guard above throw on any later call.
    this.target = null;
  }
}
