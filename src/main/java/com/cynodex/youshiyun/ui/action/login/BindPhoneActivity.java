/*
 * Runs the phone-binding screen, where a tap on the code link asks the server for an SMS code and
 * starts a 30-second resend countdown. The run task re-posts itself on msgHandler every second and
 * sends what codes 1 or 2, which handleMessage handles by counting down or by stopping and
 * resetting the link. msgHandler is created on the first code request and is set back to null in
 * onDestroy, which ends the countdown chain.
 */
package com.cynodex.youshiyun.ui.action.login;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.MsgHandler;
import com.cynodex.youshiyun.base.activity.ShiYunBaseActivity;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.view.RxToast;

public class BindPhoneActivity extends ShiYunBaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_message_code)
    TextView getMessageCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_bind)
    Button btnBind;
    private MsgHandler msgHandler;
    /**
     * Seconds left in the resend countdown; handleMessage decrements it on each tick and puts it
     * back to 30 when the countdown ends.
     */
    private int time = 30;
    /**
     * Schedules its next run before it sends a message, so the chain keeps going until
     * handleMessage case 2 removes the pending callback or msgHandler becomes null.
     */
    Runnable run = new Runnable() {
        @Override
        public void run() {
            if (null != msgHandler) {
                msgHandler.postDelayed(run, 1000);
                if (time <= 0) {
                    msgHandler.sendEmptyMessage(2);
                } else {
                    msgHandler.sendEmptyMessage(1);
                }
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_phone_layout);
        ButterKnife.bind(this);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending run and nulling the handler make any run still queued skip its null
        // check, so no tick reaches a destroyed activity.
        if (null != msgHandler) {
            msgHandler.removeCallbacks(run);
            msgHandler = null;
        }
    }

    @OnClick({R.id.tv_get_message_code, R.id.btn_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_message_code:
                if (null == msgHandler) {
                    msgHandler = new MsgHandler(this);
                }
                // The countdown starts only when a phone number is entered, and it does not wait
                // for the request's result; getMessageCode is still called so an empty field gets
                // its own toast.
                if (!TextUtils.isEmpty(etPhone.getText())) {
                    msgHandler.post(run);
                }
                getMessageCode();
                break;
            case R.id.btn_bind:
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // Trace: the first tick sees time 30, sends 1, and shows "29s后重试"; after 30 ticks
                // time is 0, so the next tick sends 2 instead.
                time--;
                getMessageCode.setText(time + "s后重试");
                getMessageCode.setEnabled(false);
                break;
            case 2:
                msgHandler.removeCallbacks(run);
                time = 30;
                getMessageCode.setText("获取验证码");
                getMessageCode.setEnabled(true);
                break;
        }
    }

    private void getMessageCode() {
        if (TextUtils.isEmpty(etPhone.getText())) {
            RxToast.info("请填写手机号码");
            return;
        }
        NetCacheCallback<NetCacheBean<String>> cacheCallback = new NetCacheCallback<NetCacheBean<String>>() {
            @Override
            public void onNetCallErro(String errString) {
                // Skips the toast once the activity is finishing, because the request can complete
                // after the user has left.
                if (!isFinishing()) {
                    RxToast.info("抱歉获取验证码出错");
                }
            }

            @Override
            public void onSuccess(Response<NetCacheBean<String>> response) {

                if (!isFinishing()) {
                    if (null == response.body()) {
                        RxToast.info("服务器异常");
                    } else {
                        // A 200 response keeps the code link disabled; code 101 is ignored on
                        // purpose, and every other code, like a missing body, shows a generic
                        // server error.
                        if (response.body().code == 200) {
                            getMessageCode.setEnabled(false);
                            RxToast.info("发送成功");
                        } else if (response.body().code == 101) {
                            // code 101 shows no message
                        } else {
                            RxToast.info("服务器异常");
                        }

                    }
                }
            }
        };

        NetUtil.getInstance().GetLoginMsg(etPhone.getText().toString(), cacheCallback);
    }
}
