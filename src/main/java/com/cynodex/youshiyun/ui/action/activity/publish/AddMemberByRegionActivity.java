/*
 * Drill-down picker that loads a member hierarchy from the network level by level and collects a
 * selection. itemList holds the level shown in the vertical list, and optionList is a breadcrumb
 * trail in the horizontal list that starts with two fixed entries. selectList holds the picked
 * beans. Tapping into an item loads its children and adds a crumb; tapping a crumb removes every
 * crumb after it and reloads that level; back moves up one crumb or closes the screen at the root.
 * Type 0 loads through getAareaData and type 1 through getClassData. Confirm posts the selection
 * as JSON in a SELECT_MEMBERS event.
 */
package com.cynodex.youshiyun.ui.action.activity.publish;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.bean.ActiveMembersBean;
import com.cynodex.youshiyun.bean.BaseEventBean;
import com.cynodex.youshiyun.ui.action.activity.publish.Adapter.AddMemberAdapter;
import com.cynodex.youshiyun.ui.action.activity.publish.Adapter.AddMemberOptionAdapter;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.NetUtil.StringCallback;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialogShapeLoading;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 根据区域添加成员
 */

public class AddMemberByRegionActivity extends AppCompatActivity{

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hasslect)
    TextView tvHasslect;
    @BindView(R.id.recycler_area)
    RecyclerView recyclerArea;
    @BindView(R.id.recycler_options)
    RecyclerView recyclerOptions;
    @BindView(R.id.btn_sure)
    Button btnSure;

    /**
     * Filled and cleared in place by the network callbacks after each load.
     */
    private List<ActiveMembersBean> itemList;  //区域列表

    private List<ActiveMembersBean> optionList; //层级列表

    private List<ActiveMembersBean> selectList; //选择列表

    /**
     * Set once a request is sent and cleared by either callback; while it is true, tapping into
     * items and crumbs is refused.
     */
    private boolean isLoadingData = false; //是否在加载数据

    private String projectId;

    /**
     * Every request carries this tag so that onDestroy can cancel all pending requests with one
     * call.
     */
    private final String TAG = "AddMemberByRegionActivity";
    private final int region = 0;
    private final int classType = 1;

    private int type =0 ;//根据社群还是区域

    private RxDialogShapeLoading rxDialogLoading; //加载弹框


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addmember_region_layout);
        ButterKnife.bind(this);

        projectId = getIntent().getStringExtra("projectId");
        if (getIntent().hasExtra("type")){
            type = getIntent().getIntExtra("type",0);
        }

        // initData must run before initView, which hands these lists to the adapters. itemClickSet
        // must run after initView because it casts the adapters taken from the RecyclerViews.
        initData();
        initView();
        itemClickSet();


        if (type == 0){
            // Code 0 with isParent 1 loads the top-level areas. It matches the seed crumb with
            // code 0, so tapping that crumb reloads this same level.
            getAareaData(0,1); //初始化数据
        }else {
            // getClassData takes (isParent, parentId); with isParent 1 it fetches the project's
            // community list, and the second argument is not sent.
            getClassData(1,1); //初始化社群数据
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Adapters are detached and the lists dropped before pending requests are cancelled. The
        // cancel is wrapped so that an exception from the client cannot break teardown.
        recyclerArea.setAdapter(null);
        recyclerOptions.setAdapter(null);
        selectList = null;
        itemList = null;
        optionList = null;
        try {
            OkGo.getInstance().cancelTag(TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (rxDialogLoading != null) {
            rxDialogLoading.dismiss();
            rxDialogLoading = null;
        }


    }

    @OnClick({R.id.btn_sure, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                BaseEventBean baseEventBean = new BaseEventBean(BaseEventBean.EventType.SELECT_MEMBERS);
                // The whole selection is serialised, including entries that came in through the
                // "selectJson" extra.
                baseEventBean.setData(JsonUtils.toJson(selectList));
                EventBus.getDefault().post(baseEventBean);
                finish();
                break;
            case R.id.iv_back:
                backPress();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        backPress();
    }

    private void initView() {

        if (type==0){
            tvTitle.setText("选择区域");
        }else {
            tvTitle.setText("选择社群");
        }

        rxDialogLoading = new RxDialogShapeLoading(this);

        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backPress();
            }
        });
        LinearLayoutManager hLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        recyclerOptions.setLayoutManager(hLayoutManager);
        // optionList is later changed in place and then followed by notifyDataSetChanged, with no
        // new list handed to this adapter.
        AddMemberOptionAdapter addMemberOptionAdapter = new AddMemberOptionAdapter(this,optionList);
        recyclerOptions.setAdapter(addMemberOptionAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,false);
        recyclerArea.setLayoutManager(linearLayoutManager);
        AddMemberAdapter addMemberAdapter = new AddMemberAdapter(this,itemList);  //区域
        recyclerArea.setAdapter(addMemberAdapter);
    }


    private void initData(){
        optionList = new ArrayList<>();
        // Two seed crumbs, code -1 and code 0, both with isParent 1, make up the root. backPress
        // treats a trail of two or fewer as the top level.
        ActiveMembersBean activeMembersBean = new ActiveMembersBean();
        activeMembersBean.setCode(-1);
        activeMembersBean.setIsParent(1);
        activeMembersBean.setName("添加成员");
        ActiveMembersBean areaActiveMembersBean = new ActiveMembersBean();
        areaActiveMembersBean.setCode(0);
        areaActiveMembersBean.setIsParent(1);
        areaActiveMembersBean.setName("选择区域");
        optionList.add(activeMembersBean);
        optionList.add(areaActiveMembersBean);
        itemList = new ArrayList<>();
        selectList = new ArrayList<>();

        // Preselected beans are copied into selectList and counted at once, so the total shows
        // before any data loads.
        if (getIntent().hasExtra("selectJson")  && !TextUtils.isEmpty(getIntent().getStringExtra("selectJson"))){
            List<ActiveMembersBean> list = JsonUtils.fromJsonToList(getIntent().getStringExtra("selectJson"),ActiveMembersBean.class);
            if (list.size()>0){
                    selectList.addAll(list);
                    setSelectMessage();
            }
        }

    }

    private void itemClickSet(){
        ((AddMemberAdapter)recyclerArea.getAdapter()).setItemClickListner(new AddMemberAdapter.MyItemClickListner() {
            @Override
            public void next(ActiveMembersBean bean) {
                // Beans are matched by code. An item that is already selected cannot be opened,
                // and tapping into it does nothing.
                boolean isContains = false;
                for (ActiveMembersBean activeMembersBean : selectList){
                    if (activeMembersBean.getCode()==bean.getCode()){
                        isContains = true;
                    }
                }

                if (!isContains) {
                    if (isLoadingData) {
                        RxToast.info("正在加载数据,请稍后");
                    } else {
                        // The crumb is added only once, so opening an entry that is already on the
                        // trail does not add it again.
                        if (!optionList.contains(bean)) {
                            optionList.add(bean);
                            recyclerOptions.getAdapter().notifyDataSetChanged();
                            recyclerOptions.smoothScrollToPosition(optionList.size() - 1);
                        }

                        if (type == 0) {
                            getAareaData(bean.getCode(), bean.getIsParent());
                        } else {
                            // The arguments are swapped here to fit getClassData's (isParent,
                            // parentId) order.
                            getClassData(bean.getIsParent(), bean.getCode());
                        }

                    }
                }


                }
                @Override
                public void selectListner (ActiveMembersBean bean, boolean isSelector){

                    // A bean is removed only if the list holds it, so unselecting an item that was
                    // never added does nothing.
                    if (isSelector) {
                        selectList.add(bean);
                    } else {
                        if (selectList.contains(bean)) {
                            selectList.remove(bean);
                        }
                    }
                    setSelectMessage();
                }
        });


        ((AddMemberOptionAdapter)recyclerOptions.getAdapter()).setItemClick(new AddMemberOptionAdapter.ItemClick() {
            @Override
            public void itemClick(ActiveMembersBean activeMembersBean) {
                optionsClick(activeMembersBean);
            }
        });
    }


    /**
     * Type 0 entries add their member count and every other type adds one. Example: {type 0, count
     * 30}, {type 1} and {type 2} show 32.
     */
    private void setSelectMessage(){
        int count = 0; //总人数
        for(ActiveMembersBean activeMembersBean : selectList){
            if (activeMembersBean.getType()==0){  //群体
                count  = count+activeMembersBean.getCount();
            }else {
                count +=1;
            }
        }
        tvHasslect.setText(String.valueOf(count));
    }

    //层级点击事件
    private void optionsClick(ActiveMembersBean activeMembersBean) {
        // While a load is running, crumb taps and back presses only show the toast.
        if (isLoadingData) {
            RxToast.info("正在加载数据,请稍后");
        } else {
            //清除后面数据
            if (optionList.contains(activeMembersBean)) {  //包含数据
                // Every crumb after the tapped one is removed. Example: with the trail [add, area,
                // A, B, C], tapping A (index 2) removes B and C, leaving [add, area, A], and A's
                // children are then reloaded.
                int index = optionList.indexOf(activeMembersBean);
                List<ActiveMembersBean> list = new ArrayList<>();
                for (int i = 0; i < optionList.size(); i++) {
                    if (i > index) {
                        list.add(optionList.get(i));
                    }
                }
                optionList.removeAll(list);
                recyclerOptions.getAdapter().notifyDataSetChanged();
                recyclerOptions.smoothScrollToPosition(optionList.size() - 1);
                if (type == 0) {
                    getAareaData(activeMembersBean.getCode(), activeMembersBean.getIsParent());
                } else {
                    getClassData(activeMembersBean.getIsParent(), activeMembersBean.getCode());
                }
            }
        }
    }


    private void backPress(){
        // Above two crumbs, back acts as a tap on the second-to-last crumb. Example: [add, area,
        // A] becomes [add, area], and the top level is loaded again.
        if (optionList.size()<=2){
            finish();
        }else {
            optionsClick(optionList.get(optionList.size()-2));//点击
        }
    }


    //获取单位区域数据
    private void getAareaData(int code,int isParent) {
        StringCallback callback = new StringCallback() {
            @Override
            public void onNetCallErro(String errString) {
                // Both callbacks hide the dialog and clear the loading flag first, so a failed
                // request does not lock navigation.
                rxDialogLoading.dismiss();
                isLoadingData = false;
                RxToast.error(errString);

            }

            @Override
            public void onSuccess(Response<String> response) {
                rxDialogLoading.dismiss();
                isLoadingData = false;
                if (response != null && response.body() != null) {
                    if (JsonUtils.getErrorCode(response.body()) == 200) {
                        if(!TextUtils.isEmpty(JsonUtils.getData(response.body()))){
                            Log.d("getAareaData",JsonUtils.getData(response.body()).toString());
                            // The list sits two levels deep, under the "data" of the response's
                            // "data".
                            String jsonData = JsonUtils.getData(JsonUtils.getData(response.body()));
                            List<ActiveMembersBean> list = JsonUtils.fromJsonToList2(jsonData,ActiveMembersBean.class);
                            for (ActiveMembersBean activeMembersBean : list){
                                // isParent 1 returns sub-areas, marked type 0 and counted by their
                                // count. Other loads return people, marked type 1 and counted as
                                // one each. belongedType 0 is what AddMemberActivity counts as a
                                // region pick.
                                if (isParent==1){
                                    activeMembersBean.setType(0);
                                }else {
                                    activeMembersBean.setType(1);
                                }
                                activeMembersBean.setBelongedType(0);
                            }
                            itemList.clear();
                            itemList.addAll(list);
                        }else {
                            // An empty payload clears the list, so the screen shows an empty
                            // level.
                            itemList.clear();
                        }
                        ((AddMemberAdapter)recyclerArea.getAdapter()).setDataChange(selectList);
                    } else {
                        // A response code other than 200 leaves the current level unchanged and
                        // shows the server's message.
                        RxToast.error(JsonUtils.getErrorMessage(response.body()));
                    }
                }
            }
        };

        // isParent 1 asks for the child areas of the code; any other value asks for the members
        // under it.
        if (isParent == 1) {
            NetUtil.getInstance().getAreaByCode(TAG, code,projectId, callback);
        } else {
            NetUtil.getInstance().getMembersByCode(TAG, code,projectId, callback);
        }

        // The flag is raised only after the request call returns, and the callbacks then clear it.
        isLoadingData = true;
        rxDialogLoading.show();
    }

    //获取社群成员数据  当前页面选择
    private void getClassData(int isParent,int parentId){
        StringCallback callback = new StringCallback() {
            @Override
            public void onNetCallErro(String errString) {
                rxDialogLoading.dismiss();
                isLoadingData = false;
                RxToast.error(errString);
            }

            @Override
            public void onSuccess(Response<String> response) {
                rxDialogLoading.dismiss();
                isLoadingData = false;
                if (response != null && response.body() != null) {
                    if (JsonUtils.getErrorCode(response.body()) == 200) {
                        if(!TextUtils.isEmpty(JsonUtils.getData(response.body()))){
                            Log.d("getAareaData",JsonUtils.getData(response.body()).toString());
                            String jsonData = JsonUtils.getData(JsonUtils.getData(response.body()));
                            List<ActiveMembersBean> list = JsonUtils.fromJsonToList2(jsonData,ActiveMembersBean.class);
                            for (ActiveMembersBean activeMembersBean : list){
                                // isParent 1 returns communities, marked type 2, which the counter
                                // counts as one each. Other loads return people, marked type 1.
                                // belongedType 2 is what AddMemberActivity counts as a community
                                // pick.
                                if (isParent==1){
                                    activeMembersBean.setType(2);//社群
                                }else {
                                    activeMembersBean.setType(1);
                                }
                                activeMembersBean.setBelongedType(2);
                            }
                            itemList.clear();
                            itemList.addAll(list);
                        }else {
                            itemList.clear();
                        }
                        ((AddMemberAdapter)recyclerArea.getAdapter()).setDataChange(selectList);
                    } else {
                        RxToast.error(JsonUtils.getErrorMessage(response.body()));
                    }
                }
            }
        };
        // isParent 1 fetches every community in the project; any other value fetches the members
        // of community parentId.
        if (isParent == 1) {
            NetUtil.getInstance().getProjectClssList(TAG,projectId, callback);
        } else {
            NetUtil.getInstance().projectClassMemberList(TAG,parentId,projectId, callback);
        }

        isLoadingData = true;
        rxDialogLoading.show();
    }


}
