/*
 * Searches the teachers or workshop members of a project by a typed keyword and opens the personal
 * statistics of a tapped result. managerType from the intent selects the mode. A value of 0 means
 * teachers: role type 5, the TEACHER_LIST endpoint and teacherId. Any other value means role type
 * 8, the WORKSHOPE_LIST endpoint and researcherId. The user id and device code are read once in
 * onCreate and reused for every search. The search button doubles as a cancel button: its label
 * follows the input, and tapping it while the input is empty closes the screen.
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
import com.cynodex.youshiyun.util.NetUtil.Urls;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

public class SearchTeacherActivity extends ShiYunBaseActivity {
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_serch)
    TextView tvSerch;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Read without a hasExtra check, so it is null when the extra is missing; it goes to every
     * search and to the statistics screen.
     */
    private String projectId;
    /**
     * Stays null unless the intent carries regionId.
     */
    private String regionId;
    /**
     * Defaults to 0 when the extra is absent, which selects teacher mode.
     */
    private int managerType;
    private String userId = "";
    private String deviceCode = "";
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_members_serch_layout);
        ButterKnife.bind(this);
        if (getIntent().hasExtra("regionId")) {
            regionId = getIntent().getStringExtra("regionId");
        }
        projectId = getIntent().getStringExtra("projectId");
        managerType = getIntent().getIntExtra("managerType", 0);
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            userId = AppApplication.getInstance().getCacheUserDate().getUserId() + "";
            deviceCode = AppApplication.getInstance().getCacheUserDate().getDeviceCode();
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests under this class's simple name, the string passed first to
        // getTeacherOrWorkList.
        OkGo.getInstance().cancelTag(getClass().getSimpleName());
    }

    private void initView() {
        TeacherListAdapter classManagerAdapter = new TeacherListAdapter(this, R.layout.project_teacher_list_item_layout);
        // The adapter's role type has to match the mode the click handler and serch choose from
        // managerType.
        classManagerAdapter.setRoleType(managerType == 0 ? 5 : 8);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(classManagerAdapter);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the button label and the prompt change here; the rows themselves are
                // updated only by dealData.
                if (TextUtils.isEmpty(etInput.getText())) {
                    tvSerch.setText("取消");
                    tvNoData.setText("请输入搜索条件");
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    tvSerch.setText("搜索");
                }
            }
        });
        classManagerAdapter.setItemClick(new TeacherListAdapter.ItemClick() {
            @Override
            public void itemClick(ClassMemberBean classMemberBean) {

                // The extras follow managerType: role 5 with the teacher id, or role 8 with the
                // researcher id.
                Intent intent = new Intent(SearchTeacherActivity.this, PersonalStatisticsActivity.class);
                if (managerType == 0) {
                    intent.putExtra("roleType", 5);
                    intent.putExtra("id", classMemberBean.getTeacherId());
                } else {
                    intent.putExtra("roleType", 8);
                    intent.putExtra("id", classMemberBean.getResearcherId());
                }
                // Region and project ids are forwarded unchanged; the region id may be null.
                intent.putExtra("reginId", regionId);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.tv_serch, R.id.iv_back, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_serch:
                // Uses the same empty check as the text watcher, so the button finishes the screen
                // whenever it reads as cancel.
                if (TextUtils.isEmpty(etInput.getText())) {
                    finish();
                } else {
                    serch();
                }
                break;
            case R.id.iv_back:

                finish();
                break;
            case R.id.iv_delete:
                // Emptying the field fires afterTextChanged, which switches the button label back
                // to cancel.
                etInput.setText("");
                break;

        }
    }

    private void serch() {
        // Covers direct calls; through the button, an empty field already finishes the screen
        // instead.
        if (TextUtils.isEmpty(etInput.getText())) {
            RxToast.info("请输入搜索内容");
        } else {
            NetCacheCallback<NetCacheBean<NPList<ClassMemberBean>>> stringNetCacheCallback = new NetCacheCallback<NetCacheBean<NPList<ClassMemberBean>>>() {
                @Override
                public void onNetCallErro(String errString) {
                    // A failed request only shows the message; rows from an earlier search stay in
                    // the list.
                    RxToast.info("抱歉,数据异常");
                    tvNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText("未搜索到内容");
                }

                @Override
                public void onSuccess(Response<NetCacheBean<NPList<ClassMemberBean>>> response) {
                    if (!isFinishing()) {
                        if (response != null && response.body() != null && response.body().data != null) {
                            // A non-200 code shows the server's message; a null response, body or
                            // data falls to the generic message below.
                            if (response.body().code == 200) {

                                dealData(response.body().data.getList());
                            } else {
                                RxToast.info(response.body().message);
                                tvNoData.setVisibility(View.VISIBLE);
                                tvNoData.setText("未搜索到内容");
                            }
                        } else {
                            RxToast.info("抱歉,数据异常");
                            tvNoData.setVisibility(View.VISIBLE);
                            tvNoData.setText("未搜索到内容");
                        }

                    }
                }
            };
            // Each search asks for one page of at most 100 rows, with no load-more; only the
            // endpoint differs between the two modes.
            if (managerType == 0) {
                NetUtil.getInstance().getTeacherOrWorkList(getClass().getSimpleName(), etInput.getText().toString(), Urls.TEACHER_LIST, projectId, regionId, deviceCode, userId, 100, 1, stringNetCacheCallback);
            } else {
                NetUtil.getInstance().getTeacherOrWorkList(getClass().getSimpleName(), etInput.getText().toString(), Urls.WORKSHOPE_LIST, projectId, regionId, deviceCode, userId, 100, 1, stringNetCacheCallback);
            }
        }
    }

    /**
     * Reached only from a 200 reply that carried data.
     */
    private void dealData(List<ClassMemberBean> classMemberBeans) {
        // An empty or null result shows the message and hides rows from an earlier search.
        if (classMemberBeans != null && classMemberBeans.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            ((TeacherListAdapter) recyclerview.getAdapter()).setItem(classMemberBeans);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("没有搜索到相关条件的内容");
            recyclerview.setVisibility(View.GONE);
        }
    }
}
