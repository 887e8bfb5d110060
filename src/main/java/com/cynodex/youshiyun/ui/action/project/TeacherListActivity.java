/*
 * Shows a paged list of teachers or workshop hosts for one project and region, chosen by the
 * managerType extra (0 for teachers, any other value for hosts). onCreate reads the extras, builds
 * the list and its refresh handlers in initView, then requests page 1 through getListData.
 * Pull-to-refresh resets pageIndex to 1 and load-more increments it before calling getListData
 * again. The shared callback then replaces the adapter's rows for page 1 or appends them for later
 * pages, and steps pageIndex back when a later page fails. Tapping a row opens
 * PersonalStatisticsActivity, and the search button opens SearchTeacherActivity with the same
 * extras.
 */
package com.cynodex.youshiyun.ui.action.project;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vondear.rxtool.view.RxToast;

public class TeacherListActivity extends ShiYunBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    /**
     * Page size sent with every list request, so each page asks for up to 20 rows.
     */
    private int length = 20;
    /**
     * 1-based number of the page most recently requested. Page 1 means the list is being replaced
     * rather than extended, and every branch of the callback checks for it.
     */
    private int pageIndex = 1;
    private int managerType;//0教师管理，其他坊主管理
    private String projectId;
    private String regionId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_teacher_list_layout);
        ButterKnife.bind(this);
        // A missing managerType extra defaults to 0, so a screen started without it behaves as
        // teacher management. projectId and regionId stay null when absent and are passed on
        // unchanged.
        managerType = getIntent().getIntExtra("managerType",0);
        projectId = getIntent().getStringExtra("projectId");
        regionId = getIntent().getStringExtra("regionId");
        // initView must run before getListData, because the callback reads the adapter back from
        // recyclerview and casts it to TeacherListAdapter.
        initView();
        getListData();
        showLoding();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Forwards the same region, project and role extras to the search screen.
                Intent intent = new Intent(this,SearchTeacherActivity.class);
                intent.putExtra("regionId",regionId);
                intent.putExtra("projectId",projectId);
                intent.putExtra("managerType",managerType);
                startActivity(intent);
                break;
        }
    }

    private void initView() {
        if (managerType == 0){
            tvTitle.setText("教师管理");
        }else {
            tvTitle.setText("坊主管理");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        TeacherListAdapter teacherListAdapter = new TeacherListAdapter(this,R.layout.project_teacher_list_item_layout);
        // The badge follows the role the statistics screen is opened with: 5 teacher, 8 host.
        teacherListAdapter.setRoleType(managerType == 0 ? 5 : 8);
        recyclerview.setAdapter(teacherListAdapter);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, so the callback replaces the rows
                // instead of appending to them.
                pageIndex = 1;
                getListData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number advances before the request. If the request fails, the callback
                // undoes it: for example, a failed load of page 3 puts pageIndex back to 2, so the
                // next load-more asks for page 3 again.
                pageIndex+=1;
                getListData();
            }
        });
        teacherListAdapter.setItemClick(new TeacherListAdapter.ItemClick() {
            @Override
            public void itemClick(ClassMemberBean item) {
                Intent intent = new Intent(TeacherListActivity.this, PersonalStatisticsActivity.class);
                // Teachers are identified by teacherId and hosts by researcherId. Each is paired
                // with roleType 5 or 8 for the statistics screen.
                if (managerType == 0){
                    intent.putExtra("roleType",5);
                    intent.putExtra("id",item.getTeacherId());
                }else {
                    intent.putExtra("roleType", 8);
                    intent.putExtra("id", item.getResearcherId());
                }
                intent.putExtra("reginId",regionId);
                intent.putExtra("projectId",projectId);
                startActivity(intent);
            }
        });
    }

    /**
     * Both finish calls run whichever gesture started the request, so whichever spinner is active
     * stops.
     */
    private void loadOrRefreshFinish() {
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    private void getListData() {
        NetCacheCallback<NetCacheBean<NPList<ClassMemberBean>>> callback = new NetCacheCallback<NetCacheBean<NPList<ClassMemberBean>>>() {
            @Override
            public void onNetCallErro(String errString) {
                // The response can arrive after the activity has started finishing. Returning
                // early keeps the callback from touching its views.
                if (isFinishing()) {
                    return;
                }
                dissmissLoding();
                loadOrRefreshFinish();
                // Errors are only shown for the first page. A failed later page keeps the rows
                // already loaded, shows nothing and steps the page number back.
                if (pageIndex == 1){
                    RxToast.info("抱歉,获取数据出错");
                    llNodata.setVisibility(View.VISIBLE);
                }else {
                    pageIndex -= 1;
                }
            }

            @Override
            public void onSuccess(Response<NetCacheBean<NPList<ClassMemberBean>>> response) {
                if (isFinishing()) {
                    return;
                }
                dissmissLoding();
                loadOrRefreshFinish();
                // A non-200 code is handled like a network error. On page 1 it shows the server
                // message and the no-data view; on a later page it rolls the page number back.
                if (response != null && response.body()!=null){
                    if (response.body().code!=200){
                        if (pageIndex == 1){
                            RxToast.info(response.body().message);
                            llNodata.setVisibility(View.VISIBLE);
                        }else {
                            pageIndex -= 1;
                        }
                    }else {
                        if (response.body().data != null && response.body().data.getList()!=null){
                            // An empty first page clears the adapter's rows and shows the no-data
                            // view. An empty later page keeps the rows already loaded.
                            if (response.body().data.getList().size()<=0){//没有数据
                                if (pageIndex == 1){
                                    ((TeacherListAdapter)recyclerview.getAdapter()).setItem(response.body().data.getList());
                                    llNodata.setVisibility(View.VISIBLE);
                                }
                            }else {//有数据
                                // Any non-empty page hides the no-data view, including one that
                                // arrives after an earlier first page failed.
                                llNodata.setVisibility(View.GONE);
                                if (pageIndex == 1){
                                    ((TeacherListAdapter)recyclerview.getAdapter()).setItem(response.body().data.getList());
                                }else {
                                    ((TeacherListAdapter)recyclerview.getAdapter()).addData(response.body().data.getList());
                                }
                            }
                        }else {//data 为null
                            // When data or its list is null on a later page, pageIndex stays
                            // advanced, unlike in the non-200 and error branches.
                            if (pageIndex == 1){
                                RxToast.info("抱歉,获取数据出错");
                                llNodata.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }else {//response为null
                    if (pageIndex == 1){
                        RxToast.info("抱歉,获取数据出错");
                        llNodata.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        // Without a cached user, both values stay empty strings and the request is still sent.
        String userId = "";
        String deviceCode = "";
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            userId = AppApplication.getInstance().getCacheUserDate().getUserId() + "";
            deviceCode = AppApplication.getInstance().getCacheUserDate().getDeviceCode();
        }
        // Both roles use one request method and differ only in the endpoint. The activity's simple
        // class name goes in as the first argument.
        if (managerType == 0) {
            NetUtil.getInstance().getTeacherOrWorkList(this.getClass().getSimpleName(), "", Urls.TEACHER_LIST, projectId, regionId, deviceCode, userId, length, pageIndex, callback);
        } else {
            NetUtil.getInstance().getTeacherOrWorkList(this.getClass().getSimpleName(), "", Urls.WORKSHOPE_LIST, projectId, regionId, deviceCode, userId, length, pageIndex, callback);
        }
    }
}
