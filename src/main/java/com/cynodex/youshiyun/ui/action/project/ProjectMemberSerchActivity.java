/*
 * Searches members by keyword and lists the matches; tapping a match opens
 * StudentStatisticsActivity for that member. The launching intent may supply relationId, type
 * (default 1) and projectId, and the cached user supplies userId and deviceCode; all of these go
 * into each search unchanged. The search button doubles as a cancel button: while the input is
 * empty its label switches and a click closes the screen, otherwise a click runs serch, whose
 * callback passes the list to dealData. Requests are tagged with the class's simple name so that
 * onDestroy can cancel them.
 */
package com.cynodex.youshiyun.ui.action.project;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.activity.ShiYunBaseActivity;
import com.cynodex.youshiyun.bean.ClassMemberBean;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPList;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

public class ProjectMemberSerchActivity extends ShiYunBaseActivity {
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Stays 1 when the intent carries no "type" extra; it is sent as the first query argument.
     */
    private int type = 1;
    /**
     * Both remain empty strings when no user is cached.
     */
    private String userId = "", deviceCode = "";
    @BindView(R.id.tv_serch)
    TextView tvSerch;


    /**
     * Null when the intent has no "relationId" extra; it is passed to the request as is.
     */
    private String relationId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_members_serch_layout);
        ButterKnife.bind(this);
        if (getIntent().hasExtra("relationId")) {
            relationId = getIntent().getStringExtra("relationId");
        }
        if (getIntent().hasExtra("type")) {
            type = getIntent().getIntExtra("type", 1);
        }

        if (AppApplication.getInstance().getCacheUserDate() != null) {
            userId = AppApplication.getInstance().getCacheUserDate().getUserId() + "";
            deviceCode = AppApplication.getInstance().getCacheUserDate().getDeviceCode();
        }
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(getClass().getSimpleName());

    }

    private void initView() {
        // A single adapter serves the whole screen; dealData swaps its items through setItem.
        MemberManagementAdapter classManagerAdapter = new MemberManagementAdapter(this, R.layout.project_member_item_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(classManagerAdapter);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty input switches the button to its cancel label and shows the prompt; the
                // results list itself is not cleared here.
                if (TextUtils.isEmpty(etInput.getText())) {
                    tvSerch.setText("取消");
                    tvNoData.setText("请输入搜索条件");
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    tvSerch.setText("搜索");
                }
            }
        });
        classManagerAdapter.setItemClick(new MemberManagementAdapter.ItemClick() {
            @Override
            public void itemClick(ClassMemberBean classMemberBean) {
                // projectId is read from this activity's own launching intent at tap time and
                // forwarded unchanged.
                Intent intent = new Intent(ProjectMemberSerchActivity.this, StudentStatisticsActivity.class);
                intent.putExtra("memberId", classMemberBean.getMemberId());
                intent.putExtra("projectId", getIntent().getStringExtra("projectId"));
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.tv_serch, R.id.iv_back, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_serch:
                // With an empty input the button acts as cancel and closes the screen.
                if (TextUtils.isEmpty(etInput.getText())) {
                    finish();
                }
                else {
                    serch();
                }


                break;
            case R.id.iv_back:
                finish();

                break;
            case R.id.iv_delete:
                // Clearing the text fires afterTextChanged, which switches the button back to its
                // cancel label.
                etInput.setText("");

                break;
        }
    }

    private void serch() {
        // The input is checked again here, so serch stays guarded if it is called from elsewhere.
        if (TextUtils.isEmpty(etInput.getText())) {
            RxToast.info("请输入搜索内容");
        } else {

            NetCacheCallback<NetCacheBean<NPList<ClassMemberBean>>> callback = new NetCacheCallback<NetCacheBean<NPList<ClassMemberBean>>>() {
                @Override
                public void onNetCallErro(String errString) {
                    RxToast.info("抱歉,数据异常");
                    tvNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText("未搜索到内容");
                }

                @Override
                public void onSuccess(Response<NetCacheBean<NPList<ClassMemberBean>>> response) {
                    // A reply that arrives while the screen is closing changes nothing.
                    if (!isFinishing()) {
                        // A null response, body or data is handled the same way as a network
                        // failure.
                        if (response == null || response.body() == null || response.body().data == null) {
                            RxToast.info("抱歉,数据异常");
                            tvNoData.setVisibility(View.VISIBLE);
                            tvNoData.setText("未搜索到内容");
                        } else if (response.body().code == 200) {
                            dealData(response.body().data.getList());
                        } else {
                            RxToast.info(response.body().message);
                            tvNoData.setVisibility(View.VISIBLE);
                            tvNoData.setText("未搜索到内容");
                        }

                    }

                }
            };
            // Always requests page 1 with a page size of 100, so at most the first 100 matches are
            // shown and there is no load-more.
            NetUtil.getInstance().getClassMemberList(getClass().getSimpleName(), type, relationId, deviceCode, 3, userId, 100, 1, etInput.getText().toString(), callback);
        }
    }

    /**
     * A null or empty list hides the results and shows the no-match message; otherwise the
     * adapter's items are replaced.
     */
    private void dealData(List<ClassMemberBean> list) {
        if (list != null && list.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            ((MemberManagementAdapter) recyclerview.getAdapter()).setItem(list);
        } else {
            recyclerview.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("没有搜索到相关条件的内容");
        }
    }
}
