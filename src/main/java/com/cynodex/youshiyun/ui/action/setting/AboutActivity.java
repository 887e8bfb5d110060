/*
 * Shows the About screen: the app name with its installed version name, plus rows that start a
 * version check or open the questions and suggestion screens. onCreate binds the layout and then
 * initData sets up the toolbar and the row click listeners. The private checkUpdata method asks
 * the server for the latest version through NetUtil while a progress message is shown. It opens
 * CheckUpdaActivity only when the server's version code is higher than the installed one.
 */
package com.cynodex.youshiyun.ui.action.setting;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.databinding.ActivityAboutBinding;
import com.cynodex.youshiyun.ui.action.CheckUpdaActivity;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.DialogCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.CheckUpdatBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.RxAppTool;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.view.RxToast;

/**
 * 关于优师云
 */
public class AboutActivity extends AppCompatActivity {


    /**
     * Data-binding object for activity_about; it is assigned in onCreate before initData reads any
     * of its views.
     */
    private ActivityAboutBinding bindingView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_about);
        setContentView(bindingView.getRoot());

        initData();
    }

    private void initData() {
        initToolBar();

        // The version name is read at runtime from the installed package, so the label follows
        // each build without edits here.
        bindingView.tvVison.setText("优师云   v" + RxDeviceTool.getAppVersionName(this));
        bindingView.llCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        bindingView.llCheckupdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check on this row goes through the shared CommonUtils.CheckUpdata helper,
                // passing this activity and true.
                CommonUtils.CheckUpdata(AboutActivity.this, true);
            }
        });


        bindingView.llQustions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionActivity.start(AboutActivity.this);
            }
        });

        bindingView.llSugesstion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuggestionActivity.start(AboutActivity.this);
            }
        });

    }

    /**
     * 检查更新
     */
    private void checkUpdata() {
        // The callback is built with this activity and a loading message so that DialogCallback
        // can show progress while the request runs.
        NetUtil.getInstance().CheckUpdata(new DialogCallback<NetCacheBean<CheckUpdatBean>>(this, "正在检查更新……") {
            @Override
            public void onNetCallErro(String errString) {
                Log.d("检查更新：", "onNetCallErro: " + errString);
                RxToast.error("错误：" + errString);
            }

            @Override
            public void onSuccess(Response<NetCacheBean<CheckUpdatBean>> response) {
                NetCacheBean<CheckUpdatBean> lBody = response.body();
                // Body, data and versionCode are checked in turn; if any one is empty, the
                // response is dropped silently with no toast.
                if (RxDataTool.isEmpty(lBody)) {
                    return;
                }

                CheckUpdatBean mCheckUpdatBean = lBody.data;
                if (RxDataTool.isEmpty(mCheckUpdatBean)) {
                    return;
                }
                Log.e("检查更新", "CheckUpdataBean: " + mCheckUpdatBean.toString());
                Integer lVersionCode = mCheckUpdatBean.getVersionCode();
                if (RxDataTool.isEmpty(lVersionCode)) {
                    return;
                }
                int lAppVersionCode = RxAppTool.getAppVersionCode(AppApplication.getInstance());
                // The comparison is strict, so equal codes count as up to date: a server code of
                // 12 against an installed 12 shows the latest-version toast, while 13 against 12
                // opens CheckUpdaActivity with the bean.
                if (lVersionCode > lAppVersionCode) {
                    CheckUpdaActivity.start(AboutActivity.this, mCheckUpdatBean);
                } else {
                    RxToast.showToast("当前版本已经是最新版");
                }
            }
        });

    }

    /**
     * Uses the bound Toolbar as the action bar, shows the up arrow with no title, and maps the
     * arrow to onBackPressed.
     */
    private void initToolBar() {
        Toolbar lToolBar = bindingView.toolBar;
        setSupportActionBar(lToolBar);
        ActionBar lActionBar = getSupportActionBar();
        if (lActionBar != null) {
            lActionBar.setDisplayHomeAsUpEnabled(true);
            lActionBar.setDisplayShowTitleEnabled(false);
        }
        lToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * Launches this screen from the given Context; the Intent carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AboutActivity.class);
        context.startActivity(starter);
    }
}
