/*
 * Screen where a signed-in user changes the password, with fields for the old password, the new
 * one and its repeat, a row that shows or hides them, and a confirm button. onCreate binds the
 * layout and calls initView, which wires the toolbar, the show/hide row, one TextWatcher per field
 * and the button listener. The watchers cut each field back to letters and digits as the user
 * types. The button checks that all three fields are filled and that new matches repeat, then
 * calls NetUtil.OResetPassword. A reply whose data holds the success text stores the new password
 * in AppApplication's cached user data and closes the screen.
 */
package com.cynodex.youshiyun.ui.action.setting;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.databinding.ActivityChangePasswordBinding;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NLoginBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.view.RxToast;

public class ChangePasswordActivity extends AppCompatActivity {
    /**
     * Generated binding for activity_change_password; set in onCreate and used by every listener
     * to reach the fields and buttons.
     */
    private ActivityChangePasswordBinding bindingView;
    /**
     * Whether the three password fields currently show their text; starts false, matching the
     * hidden default, and flips on each tap of the show-password row.
     */
    private boolean isShow = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(ChangePasswordActivity.this, R.layout.activity_change_password);
        setContentView(bindingView.getRoot());
        initView();
    }

    private void initView() {
        initToolBar();
        // The checkbox is display only: the surrounding row's listener sets its checked state from
        // isShow, so the box and the fields never disagree.
        bindingView.cbShowPassword.setClickable(false);
        bindingView.llSelectPasswordshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isShow) {//密码是隐藏的
                    isShow = true;
                    bindingView.cbShowPassword.setChecked(true);
                    // All three fields get the same input type so they switch together; the
                    // variation is combined with TYPE_CLASS_TEXT so the field stays a text field.
                    bindingView.etOldPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    bindingView.etNewPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    bindingView.etRpassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {//密码是显示的
                    isShow = false;
                    bindingView.cbShowPassword.setChecked(false);
                    bindingView.etOldPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    bindingView.etNewPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    bindingView.etRpassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
            }
        });
        // Each of the three fields gets its own watcher with the same letters-and-digits filter;
        // only the repeat field adds a match check.
        bindingView.etOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the text is not only letters and digits, the last character is removed,
                // so "ab#" becomes "ab". The delete fires this watcher again, and
                // the shorter text is checked afresh.
                String op = s.toString().trim();
                if (!TextUtils.isEmpty(op)) {
                    // The regex runs on the untrimmed text while emptiness is judged on the
                    // trimmed copy: "ab " passes the emptiness test, fails the regex and loses its
                    // trailing space, but text of only spaces trims to empty, so it is skipped and
                    // stays.
                    if (!s.toString().matches("[A-Za-z0-9]+")) {
                        RxToast.warning("请输入数字或字母");
                        s.delete(s.length() - 1, s.length());
                    }
                    // Keeps the cursor at the end after a deletion, so typing continues where it
                    // was.
                    bindingView.etOldPassword.setSelection(s.length());
                }
            }
        });
        bindingView.etNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String np = s.toString().trim();
                if (!TextUtils.isEmpty(np)) {
                    if (!s.toString().matches("[A-Za-z0-9]+")) {
                        RxToast.warning("请输入数字或字母");
                        s.delete(s.length() - 1, s.length());
                    }
                    bindingView.etNewPassword.setSelection(s.length());
                }
            }
        });
        bindingView.etRpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String rp = s.toString().trim();
                if (!TextUtils.isEmpty(rp)) {
                    if (!s.toString().matches("[A-Za-z0-9]+")) {
                        RxToast.warning("请输入数字或字母");
                        s.delete(s.length() - 1, s.length());
                    }
                    bindingView.etRpassword.setSelection(s.length());
                }
                // rp was read before any deletion above. It is compared with the new password only
                // when it is exactly 11 characters: new "abc12345678" with repeat "abc12345679"
                // shows a warning, while a 10-character mismatch shows nothing until submit.
                if (!TextUtils.isEmpty(rp) && rp.length() == 11) {
                    String np = bindingView.etNewPassword.getText().toString().trim();
                    if (!rp.equals(np)) {
                        RxToast.warning("您两次输入的密码不一样，请检查！");
                    }
                }
            }
        });
        bindingView.btnSure.setOnClickListener(new View.OnClickListener() {
            // Lives in this listener instance: set before the request and cleared in both
            // callbacks, so a second tap while a request is in flight does nothing.
            boolean isSubmitting = false;

            @Override
            public void onClick(View v) {
                final String op = bindingView.etOldPassword.getText().toString().trim();
                final String np = bindingView.etNewPassword.getText().toString().trim();
                String rnp = bindingView.etRpassword.getText().toString().trim();
                // Checks run in order and stop at the first failure, so one warning shows per tap:
                // empty old, empty new, empty repeat, then new differing from repeat.
                if (TextUtils.isEmpty(op)) {
                    RxToast.warning("请输入旧密码！");
                    return;
                } else if (TextUtils.isEmpty(np)) {
                    RxToast.warning("请输入新密码！");
                    return;

                } else if (TextUtils.isEmpty(rnp)) {
                    RxToast.warning("请重复新密码！");
                    return;

                } else if (!np.equals(rnp)) {
                    RxToast.warning("两次新密码不一致！");
                    return;
                }
                if (!isSubmitting) {
                    isSubmitting = true;
                    // np is final because onSuccess reads it after the request returns, to store
                    // it as the cached password.
                    NetUtil.getInstance().OResetPassword(op, np, new NetCacheCallback<NetCacheBean<String>>() {
                        @Override
                        public void onNetCallErro(String errString) {
                            isSubmitting = false;
                            Log.e(errString, "onNetCallErro: " + errString);
                            RxToast.error(errString);
                        }

                        @Override
                        public void onSuccess(Response<NetCacheBean<String>> response) {
                            isSubmitting = false;
                            String lData = response.body().data;
                            // Success is recognised by the reply's data containing the text 成功;
                            // any other data, null included, is shown as a warning and the screen
                            // stays open for another try.
                            if (lData != null && lData.contains("成功")) {
                                // The cached user object is changed in place and saved again, so
                                // later reads of the cached password see the new one.
                                NLoginBean lUserDate = AppApplication.getInstance().getCacheUserDate();
                                lUserDate.setPassword(np);
                                AppApplication.getInstance().CacheUserData(lUserDate);
                                RxToast.info(lData);
                                ChangePasswordActivity.this.finish();
                            } else {
                                RxToast.warning(lData);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Uses the binding's toolbar as the action bar with the title hidden and the up arrow shown;
     * the arrow's click calls onBackPressed, so it acts like the system back key.
     */
    private void initToolBar() {
        Toolbar lToolBar = bindingView.toolBar;
        setSupportActionBar(lToolBar);
        ActionBar lActionBar = this.getSupportActionBar();
        if (lActionBar != null) {
            lActionBar.setDisplayShowTitleEnabled(false);// 不显示页面标题
            lActionBar.setDisplayHomeAsUpEnabled(true);// 显示默认返回键
        }
        lToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangePasswordActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Opens this screen from any context; no extras are needed.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ChangePasswordActivity.class);
        context.startActivity(starter);
    }
}
