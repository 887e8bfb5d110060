/*
 * Screen for entering a study code, with a spinner of projects loaded from the server. init wires
 * the toolbar, calls CommonUtils.MustLogin, starts the project request and attaches the click
 * handlers. The request callback fills the spinner behind a placeholder row and records the
 * selected project's id in projectcode. The confirm button sends the typed code to checkPollCode.
 * On returned data it opens ProduceProActivity with that data and the code; otherwise it shows the
 * server's message. Other handlers hide the notice bar, open the project list and open the code
 * scanner.
 */
package com.cynodex.youshiyun.ui.action;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.activity.BaseActivity;
import com.cynodex.youshiyun.databinding.ActivityActivateBinding;
import com.cynodex.youshiyun.ui.action.code.ProduceProActivity;
import com.cynodex.youshiyun.ui.action.code.ScanerCodeActivity;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.DialogCallback;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NINBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPollCodeBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 激活项目
 */
public class ActivateActivity extends BaseActivity<ActivityActivateBinding> {
    private ArrayAdapter<String> mProAdapter;
    private List<NINBean> mProDatas;
    /**
     * Paging for the project request. Nothing in this class changes these values, so only the
     * first page of up to 10 projects is requested.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Stays -1 until the user picks a real project in the spinner, and holds that project's id
     * afterwards.
     */
    private int projectcode = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate);
    }

    @Override
    protected void onRefresh() {
    }


    private void initData() {
        NetUtil.getInstance().getPorjectList(String.valueOf(page), String.valueOf(limit), new NetCacheCallback<NetCacheBean<List<NINBean>>>() {
            @Override
            public void onNetCallErro(String errString) {
                // On failure no adapter is set, so the spinner stays empty and projectcode stays
                // -1.
                RxToast.error(errString);
            }

            @Override
            public void onSuccess(Response<NetCacheBean<List<NINBean>>> response) {

                mProDatas = response.body().data;
                List<String> ls = new ArrayList<>();
                for (int lI = 0; lI < mProDatas.size(); lI++) {

                    ls.add(mProDatas.get(lI).getName());
                }
                // The placeholder is inserted at index 0 after the loop, which shifts every name
                // by one. For example, selecting position 3 shows the third project, which is
                // mProDatas.get(2).
                ls.add(0, "请选择一个项目");
                mProAdapter = new ArrayAdapter<String>(ActivateActivity.this, R.layout.route_inputs, ls);
                bindingView.spProslectActivAc.setAdapter(mProAdapter);
                bindingView.spProslectActivAc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Choosing the placeholder is ignored, so projectcode keeps the last real
                        // choice, or -1 if none was made.
                        if (position != 0) {
                            NINBean lNItemBean = mProDatas.get(position - 1);
                            projectcode = lNItemBean.getId();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        });
    }

    @Override
    protected void init() {
        initToolbar();
        CommonUtils.MustLogin(this);
        initData();
        // 关闭提示框
        bindingView.ivCloseNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE keeps the notice's space in the layout, unlike GONE.
                bindingView.llNotice.setVisibility(View.INVISIBLE);
            }
        });
        bindingView.tvLookforproActivAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchProjectActivity.Start(ActivateActivity.this, "所有项目");
            }
        });
        bindingView.btnSureActivAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = bindingView.etStudyCodeActivAc.getText().toString();
                // An empty field stops here with a hint, and no request is made.
                if (TextUtils.isEmpty(code)) {
                    RxToast.info("请输入学习码");
                } else {
                    NetUtil.getInstance().checkPollCode(code, new DialogCallback<NetCacheBean<NPollCodeBean>>(ActivateActivity.this) {
                        @Override
                        public void onSuccess(Response<NetCacheBean<NPollCodeBean>> response) {
                            //CheckPollCode
                            NPollCodeBean lData = response.body().data;
                            // RxDataTool.isEmpty treats null data as empty, so a check that
                            // returns no data falls through to the warning with the server's
                            // message.
                            if (!RxDataTool.isEmpty(lData)) {
                                // The typed code is passed along with the result, so the next
                                // screen receives both.
                                ProduceProActivity.start(ActivateActivity.this, lData, code);
                            } else {
                                RxToast.warning(response.body().message);
                            }
                        }
                    });
                }
            }
        });
        showContentView();
        // The scan icon is looked up by id instead of through bindingView; the scanner receives
        // the string "IntoPro" as given.
        findViewById(R.id.iv_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScanerCodeActivity.start(view.getContext(), "IntoPro");
            }
        });
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, ActivateActivity.class);
        // NEW_TASK lets callers start this screen from a non-Activity context, such as the
        // application.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void initToolbar() {
        setSupportActionBar(bindingView.toolBar);
        ActionBar lActionBar = getSupportActionBar();
        if (lActionBar != null) {
            // The built-in title is hidden because the layout's own title view shows the text set
            // below.
            lActionBar.setDisplayShowTitleEnabled(false);
            lActionBar.setDisplayHomeAsUpEnabled(true);
        }
        bindingView.title.setText(getString(R.string.addprooractive));
        bindingView.toolBar.setBackgroundColor(getResources().getColor(R.color.white));
        // The up arrow behaves like the back key.
        bindingView.toolBar.setNavigationOnClickListener((v) -> {
            onBackPressed();
        });
    }
}
