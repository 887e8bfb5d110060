/*
 * Lists the units a user can manage inside one project (regions, workshops, teaching groups or
 * classes) in a two-column grid with pull-to-refresh. The mode comes from the roleType and
 * managementType extras, and the first match wins: role 3 means regions, then managementType 1
 * means workshops, then role 8 means groups, otherwise classes. The same order picks the title and
 * the request, and each loaded item is stamped with type 2 for regions, 1 for workshops and 0
 * otherwise. Tapping an item opens the region dashboard or class management and closes this list.
 * pageIndex is shared by refresh, load-more and the callbacks, which roll it back when a page
 * fails or comes back empty.
 */
package com.cynodex.youshiyun.ui.action.project;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.activity.ShiYunBaseActivity;
import com.cynodex.youshiyun.bean.ClassBena;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPList;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vondear.rxtool.view.RxToast;

public class ClassListActivity extends ShiYunBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * roleType from the intent, default 0; 3 selects regions and 8 selects teaching groups.
     */
    private int currentRoleType;
    /**
     * managementType from the intent, default 0; 1 selects workshops unless roleType is 3.
     */
    private int managementType;
    private String projectId;
    private String projectName;
    /**
     * 1-based page number sent with paged requests. It is raised before a load-more and reset to 1
     * on refresh.
     */
    private int pageIndex=1;
    /**
     * Page size sent with paged requests.
     */
    private int length=20;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_class_manager_layout);
        ButterKnife.bind(this);
        // The hasExtra checks leave projectId and projectName null when they are absent;
        // getClassList then refuses to load.
        if(getIntent().hasExtra("projectId"))
        projectId=getIntent().getStringExtra("projectId");
        if(getIntent().hasExtra("projectName"))
        projectName=getIntent().getStringExtra("projectName");
        currentRoleType=getIntent().getIntExtra("roleType",0);
        managementType=getIntent().getIntExtra("managementType",0);
        initView();
        // The loader is shown before the first request; getClassList and both callbacks dismiss
        // it.
        showLoding();
        getClassList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this class's simple name so their replies are dropped once
        // the screen is gone.
        OkGo.getInstance().cancelTag(this.getClass().getSimpleName());
    }

    @OnClick({R.id.iv_back, R.id.iv_serch})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_serch:
                intent = new Intent(ClassListActivity.this, ClassSerchActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void initView(){
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,2);
        recyclerview.setLayoutManager(gridLayoutManager);
        ClassManagerAdapter classManagerAdapter=new ClassManagerAdapter(this,R.layout.project_class_list_item_layout);
        recyclerview.setAdapter(classManagerAdapter);
        // Items carry the type set in dealData: type 2 goes to the region dashboard, anything else
        // to class management.
        classManagerAdapter.setItemClick(new ClassManagerAdapter.ItemClick() {
            @Override
            public void itemClick(ClassBena classBena) {
                if(classBena.getType()==2){//區域
                    intoReginManger(classBena);
                }else{
                    intoClassMangerment(classBena);
                }
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before requesting, and the callbacks undo this on failure. A failure on
                // page 3 returns pageIndex to 2, so the next pull asks for page 3 again.
                pageIndex++;
                getClassList();
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, which makes dealData replace the items rather
                // than append them.
                pageIndex=1;
                getClassList();
            }
        });
        // The title and the unit suffix given to the adapter follow the mode order; the region
        // branch sets no suffix.
        if(currentRoleType==3){
            tvTitle.setText("区域");
        }else if(managementType==1){
            tvTitle.setText("工作坊");
            classManagerAdapter.setTypeName("坊");
        }else if(currentRoleType==8){
            tvTitle.setText("教研组");
            classManagerAdapter.setTypeName("组");
        }else{
            tvTitle.setText("班级");
            classManagerAdapter.setTypeName("班");
        }
    }

    /**
     * Class items (type 0) pass className and classId. Workshop items pass the workshop name and
     * id under the same keys, so the target reads one pair whatever the kind. Role-8 groups are
     * stamped 0 and so take the class pair.
     */
    private void intoClassMangerment(ClassBena classBena) {
        Intent intent = new Intent(ClassListActivity.this, ClassManagementActivity.class);
        intent.putExtra("projectName",projectName);
        intent.putExtra("projectId",projectId);
        intent.putExtra("managementType",managementType);
        intent.putExtra("roleType",currentRoleType);
        if(classBena.getType()==0){
            intent.putExtra("className", classBena.getClassName());
            intent.putExtra("id",classBena.getClassId());
        }else{
            intent.putExtra("className", classBena.getWorkshopName());
            intent.putExtra("id",classBena.getWorkshopId());
        }


        startActivity(intent);
        // The list closes after a choice, so going back from the opened screen skips it.
        finish();
    }

    /**
     * Forwards the region id and name under the keys AreaManamentActivity reads in onCreate and
     * onNewIntent.
     */
    private void intoReginManger(ClassBena classBena) {
        Intent intent = new Intent(ClassListActivity.this, AreaManamentActivity.class);
        intent.putExtra("projectId",projectId);
        intent.putExtra("regionId",classBena.getRegionId());
        intent.putExtra("roleType",currentRoleType);
        intent.putExtra("reginName",classBena.getName());
        intent.putExtra("projectName",projectName);
        startActivity(intent);
        finish();
    }
    private void getClassList(){
        // Without a project id no request is made; an error toast appears and the loader is
        // dismissed.
        if(TextUtils.isEmpty(projectId)){
            RxToast.info("抱歉,数据异常");
            dissmissLoding();
            return;
        }
        NetCacheCallback<NetCacheBean<NPList<ClassBena>>> callback=new NetCacheCallback<NetCacheBean<NPList<ClassBena>>>() {
            @Override
            public void onNetCallErro(String errString) {
                if(!isFinishing()){
                    dissmissLoding();
                  RxToast.info("抱歉,数据异常");
                    refresh.finishLoadMore();
                    refresh.finishRefresh();
                    // On the first page the empty placeholder is shown; on later pages the counter
                    // steps back so the failed page can be requested again.
                    if(pageIndex==1)
                    llNodata.setVisibility(View.VISIBLE);
                    else pageIndex--;
                }
            }

            @Override
            public void onSuccess(Response<NetCacheBean<NPList<ClassBena>>> response) {
                if(!isFinishing()){
                    dissmissLoding();
                    refresh.finishLoadMore();
                    refresh.finishRefresh();
                    // A missing body is treated like an empty result, with the same page rollback.
                    if(response==null||response.body()==null){
                        if(pageIndex==1)
                        llNodata.setVisibility(View.VISIBLE);
                        else pageIndex--;
                        return;
                    }
                    // Only code 200 counts as success; any other code shows the server message and
                    // rolls back like an error.
                    if(response.body().code==200){
                        dealData(response);
                    }else{
                        RxToast.info(response.body().message);
                        if(pageIndex==1){
                            llNodata.setVisibility(View.VISIBLE);
                        }else{
                            pageIndex--;
                        }
                    }
                }
            }
        };
        String devieCode = "";
        String userId = ""; if(AppApplication.getInstance().getCacheUserDate()!=null){
            devieCode = AppApplication.getInstance().getCacheUserDate().getDeviceCode();
            userId = AppApplication.getInstance().getCacheUserDate().getUserId() + "";
        }
        // Region and group lists are paged with length and pageIndex. Workshop and class lists
        // come whole, so load-more is switched off for them.
        if(currentRoleType==3){
            NetUtil.getInstance().getRegionList(projectId,length,pageIndex,devieCode,userId,callback);
        }else if(managementType==1){
            refresh.setEnableLoadMore(false);
            NetUtil.getInstance().getWorkshopList(this.getClass().getSimpleName(),projectId,devieCode,userId,callback);

        }else if(currentRoleType==8){
            NetUtil.getInstance().getTeacherGroupList(this.getClass().getSimpleName(),projectId,devieCode,userId,length,pageIndex,callback);
        }else{
            refresh.setEnableLoadMore(false);
            NetUtil.getInstance().getClassList(this.getClass().getSimpleName(),projectId,devieCode,userId,callback);
        }
    }

    private void dealData(Response<NetCacheBean<NPList<ClassBena>>> response) {
        // A page counts as data only when the list exists and has at least one entry.
        if(response.body().data!=null&&response.body().data.getList()!=null&&response.body().data.getList().size()>0){
            llNodata.setVisibility(View.GONE);
            for (ClassBena classBena:response.body().data.getList()){
                // Types are stamped here because the adapter's click handler and
                // intoClassMangerment depend on them.
                if(currentRoleType==3){
                    classBena.setType(2);
                }else if(managementType==1){
                    classBena.setType(1);
                }else{
                    classBena.setType(0);
                }
            }
            // Page 1 replaces the adapter contents; later pages append.
            if(pageIndex==1){
                ((ClassManagerAdapter)recyclerview.getAdapter()).setItem(response.body().data.getList());
            }else{
                ((ClassManagerAdapter)recyclerview.getAdapter()).addData(response.body().data.getList());
            }

        }else{
            // An empty first page clears the grid and shows the placeholder. An empty later page
            // only rolls pageIndex back, for example from 4 to 3, so the loaded items stay.
            if(pageIndex==1){
            llNodata.setVisibility(View.VISIBLE);
            ((ClassManagerAdapter)recyclerview.getAdapter()).setItem(new ArrayList<>());
            }else{
            pageIndex--;
            }
        }
    }
}
