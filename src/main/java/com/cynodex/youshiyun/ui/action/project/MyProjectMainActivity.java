/*
 * Shows a project dashboard for one user role: statistics, the class list, course tasks and a role
 * switcher. onCreate reads projectId, the serialized project and roleType from the launching
 * intent, sets up the toolbar and the role-dependent sections, then starts three network requests
 * whose callbacks fill the screen. The role list may arrive before or after onCreateOptionsMenu,
 * so it is parked in pendingRoles until menuItem exists. Switching roles either relaunches this
 * activity with new extras and finishes the current one, or opens another screen.
 */
package com.cynodex.youshiyun.ui.action.project;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.ExpandableListViewforScroll;
import com.cynodex.youshiyun.base.activity.ShiYunBaseActivity;
import com.cynodex.youshiyun.bean.ClassBena;
import com.cynodex.youshiyun.bean.ProjectRoleBean;
import com.cynodex.youshiyun.ui.action.MyProjectActivty;
import com.cynodex.youshiyun.ui.action.activity.maneage.ManeageAcActivity;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPTaskBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NProJect;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.NetUtil.StringCallback;
import com.vondear.rxtool.RxBarTool;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyProjectMainActivity extends ShiYunBaseActivity {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_member_manager)
    LinearLayout llMemberManager;
    @BindView(R.id.calss_count)
    TextView calssCount;
    @BindView(R.id.registner_count)
    TextView registnerCount;
    @BindView(R.id.study_count)
    TextView studyCount;
    @BindView(R.id.tv_unstudy_count)
    TextView tvUnstudyCount;
    @BindView(R.id.study_rate)
    TextView studyRate;
    @BindView(R.id.qualified_number)
    TextView qualifiedNumber;
    @BindView(R.id.qualified_rate)
    TextView qualifiedRate;
    @BindView(R.id.avge)
    TextView avge;
    @BindView(R.id.active_rate)
    TextView activeRate;
    @BindView(R.id.compelete_active_rate)
    TextView compeleteActiveRate;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.iv_dwon)
    ImageView ivDown;
    @BindView(R.id.ll_class_name)
    LinearLayout llClassName;
    @BindView(R.id.Exlist)
    ExpandableListViewforScroll Exlist;
    @BindView(R.id.work_manager)
    LinearLayout workManager;
    @BindView(R.id.ll_do_homework)
    LinearLayout llDoHomework;
    @BindView(R.id.ll_class_manager)
    LinearLayout llClassManager;
    @BindView(R.id.ll_active_manager)
    LinearLayout llActiveManager;
    @BindView(R.id.teach_group)
    LinearLayout teachGroup;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    /**
     * Arrives as the "roleType" extra and defaults to 0. It decides which management sections are
     * visible and which roles are offered for switching.
     */
    private int currentType;//当前的用户角色

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_main_layout);
        ButterKnife.bind(this);
        RxBarTool.transparencyBar(this);
        //获取projectId
        if (getIntent().hasExtra("projectId")) {
            // Without this extra, projectId stays null and is still sent with each request.
            projectId = getIntent().getStringExtra("projectId");
        }
        // The key "projetc" must match the one written in changeRole, or the project is lost when
        // the role is switched.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("projetc")))
            project = JsonUtils.fromJson(getIntent().getStringExtra("projetc"), NProJect.class);
        // currentType has to be set before initView, which uses it to pick the visible sections.
        currentType = getIntent().getIntExtra("roleType", 0);

        /**UI初始化 */
        initView();
        /**数据获取 */
        getSticsticsData();
        // Each request reports back through its own callback, so the screen is filled piece by
        // piece in no fixed order.
        getTask();
        getRoleList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // getSticsticsData and getRoleList tag their requests with this simple name, so both stop
        // once the screen is destroyed.
        OkGo.getInstance().cancelTag(this.getClass().getSimpleName());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_change_role, menu);
        // Stays null until the menu is created. A role list that arrives earlier is kept by
        // roleChangeSet and applied here.
        menuItem = menu.findItem(R.id.change_role);
        // Replays a role list that came back before the menu existed. The field is cleared first
        // so the list is not applied twice.
        if (pendingRoles != null) {
            List<ProjectRoleBean> roles = pendingRoles;
            pendingRoles = null;
            roleChangeSet(roles);
        }

        return true;
    }

    private MenuItem menuItem;
    private List<ProjectRoleBean> pendingRoles;

    /**
     * Dispatches on the clicked view's id. Ids with no matching case in the switch do nothing.
     */
    @OnClick({2131756383, 2131756391, 2131756439, 2131756437, 2131756438, 2131756423, 2131756440, 2131756441})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dwon:
                // Toggles the list of extra class names. ivDown becomes visible only when
                // setManager finds more than one class.
                if (llClassName.getVisibility() == View.VISIBLE)
                    llClassName.setVisibility(View.GONE);
                else
                    llClassName.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_active_manager:
                ManeageAcActivity.start(this);
                break;
            // Homework management and class management open the same class list screen with
            // identical extras. projectName is added only when a project was parsed.
            case R.id.work_manager:
                //作业管理
                Intent intent = new Intent(this, ClassListActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("roleType", currentType);
                if (project != null) {
                    intent.putExtra("projectName", project.getName());
                }
                startActivity(intent);
                break;
            case R.id.ll_class_manager:
                //班级管理
                Intent intent1 = new Intent(this, ClassListActivity.class);
                intent1.putExtra("projectId", projectId);
                intent1.putExtra("roleType", currentType);
                if (project != null) {
                    intent1.putExtra("projectName", project.getName());
                }
                startActivity(intent1);
                break;
            case R.id.ll_member_manager:
                //成员管理
                Intent intent2 = new Intent(this, MemberManagementActivity.class);
                // The project id is sent both as relationId and as projectId, and type 2 marks a
                // project relation according to the inline note.
                intent2.putExtra("relationId", projectId);
                intent2.putExtra("type", 2);//项目
                intent2.putExtra("projectId", projectId);
                startActivity(intent2);
                break;
        }
    }

    private NProJect project;
    private String projectId;//项目ID

    /**
     * 初始化UI
     */
    private void initView() {

        /**设置toolbar */
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true); //设置返回键可用
            actionBar.setTitle("");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /**设置用户名和项目名*/
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            tvName.setText(AppApplication.getInstance().getCacheUserDate().getUsername());
            if (project != null) {
                tvProjectName.setText(project.getName());
            }
        }
        /**根据角色 设置教学模式*/
        if (currentType == 8) {
            workManager.setVisibility(View.VISIBLE);
            teachGroup.setVisibility(View.VISIBLE);
            llClassManager.setVisibility(View.GONE);
        } else {
            workManager.setVisibility(View.GONE);
            teachGroup.setVisibility(View.GONE);
            llClassManager.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens class management for one class, carrying the project id and, when available, the
     * project name.
     */
    private void intoClassDetials(ClassBena bean) {
        Intent intent = new Intent(this, ClassManagementActivity.class);
        intent.putExtra("id", bean.getClassId());
        intent.putExtra("className", bean.getClassName());
        intent.putExtra("projectId", projectId);
        if (project != null) {
            intent.putExtra("projectName", project.getName());
        }
        startActivity(intent);
    }

    /**
     * Expects a JSON array of classes. The first class becomes the headline name; each later class
     * is appended as a clickable row in llClassName and reveals the toggle arrow. For example,
     * three classes give one headline and two extra rows. An empty string leaves the views
     * unchanged.
     */
    private void setManager(String classList) {
        if (!TextUtils.isEmpty(classList)) {
            List<ClassBena> cList = JsonUtils.fromJsonToList2(classList, ClassBena.class);
            if (cList != null && cList.size() >= 0) {
                for (int i = 0; i < cList.size(); i++) {
                    if (i == 0) {
                        // Captured as final so the click listener can use it; the tag keeps the
                        // class id on the view.
                        final ClassBena bean = cList.get(i);
                        tvClassName.setText(cList.get(i).getClassName());
                        tvClassName.setTag(cList.get(i).getClassId());
                        tvClassName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //管理第一个班级Id
                                intoClassDetials(bean);
                            }
                        });
                    } else {
                        ivDown.setVisibility(View.VISIBLE);
                        llClassName.addView(getClassText(cList.get(i)));
                    }
                }
            }
        }
    }

    /**
     * Builds one 12sp text row in the _8c colour for an extra class. Tapping it opens that class,
     * the same as the headline entry.
     */
    private TextView getClassText(final ClassBena bena) {
        TextView textView = new TextView(this);
        textView.setTextSize(12);
        textView.setTextColor(ContextCompat.getColor(this, R.color._8c));
        textView.setText(bena.getClassName());
        textView.setTag(bena.getClassId());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intoClassDetials(bena);
            }
        });
        return textView;
    }

    /**
     * Every field is read with getString, so a missing key throws JSONException and leaves the
     * later views unset; getSticsticsData catches the exception. Values are shown as the server
     * sends them, with no reformatting.
     */
    private void setStatisticData(String data) throws JSONException {
        JSONObject jsonContent = JsonUtils.getStringAsJsonObject(data);
        calssCount.setText(jsonContent.getString("classNumber"));
        //成员
        registnerCount.setText(jsonContent.getString("registerNumber"));
        studyCount.setText(jsonContent.getString("studyNumber"));
        tvUnstudyCount.setText(jsonContent.getString("noStudyNumber"));
        studyRate.setText(jsonContent.getString("studyPercent"));
        qualifiedNumber.setText(jsonContent.getString("qualifiedNumber"));
        qualifiedRate.setText(jsonContent.getString("qualifiedPercent"));
        //课程
        avge.setText(jsonContent.getString("avgScore"));
        activeRate.setText(jsonContent.getString("actJoinPercent"));
        compeleteActiveRate.setText(jsonContent.getString("actCompPercent"));
    }

    /**
     * Created on the first tap of the multi-role action and reused afterwards. Its content stays
     * the view passed in when it was created.
     */
    private PopupWindow mPopupWindow;

    //role 设置
    private void roleChangeSet(List<ProjectRoleBean> cList) {
        // A null or empty list hides the switcher if the menu already exists, and otherwise does
        // nothing.
        if (cList == null || cList.size() <= 0) {
            if (menuItem != null)
                menuItem.setVisible(false);
            return;
        }
        // Before onCreateOptionsMenu runs there is no menu item to update, so the list is saved
        // and replayed from there.
        if (menuItem == null) {
            pendingRoles = cList;
            return;
        }
        // With one role there is nothing to switch to, so the action is hidden. With two roles,
        // the label names the role other than currentType and a tap switches straight to it. With
        // three or more, a generic label opens a popup that lists every other role.
        switch (cList.size()) {
            case 1:
                menuItem.setVisible(false);
                break;
            case 2:
                menuItem.setVisible(true);
                TextView tvSwitch = menuItem.getActionView().findViewById(R.id.tv_title);
                //默认显示另一个角色
                for (ProjectRoleBean bean : cList) {
                    // Example: with currentType 8 and roles of type 8 and 6, the label and the
                    // click target use the type-6 role. If neither role matches currentType, the
                    // last one in the loop wins.
                    if (bean.getRoleType() != currentType) {
                        tvSwitch.setText("切换为" + bean.getRoleName());
                        final ProjectRoleBean otherRoleBean = bean;
                        menuItem.getActionView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //角色变换
                                changeRole(otherRoleBean);
                            }
                        });
                    }
                }
                break;
            default:
                menuItem.setVisible(true);
                TextView tvSwitch1 = menuItem.getActionView().findViewById(R.id.tv_title);
                tvSwitch1.setText("切换角色");
                // Inflated without a parent because it becomes popup content; each role other than
                // the current one adds one row.
                View inflate = getLayoutInflater().inflate(R.layout.project_change_role_pop_layout, null);
                LinearLayout llPop = inflate.findViewById(R.id.ll_pop);
                for (ProjectRoleBean bean : cList) {
                    if (bean.getRoleType() != currentType) {
                        llPop.addView(getPopContentView(bean));
                    }
                }
                //point pop
                menuItem.getActionView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        menuClickSet(inflate, v);
                    }
                });
                break;
        }

    }

    /**
     * The popup is built once with the pop_with width and focusable set, then shown under the
     * tapped action view on every call.
     */
    private void menuClickSet(View pop, View tvChange) {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(pop, getResources().getDimensionPixelSize(R.dimen.pop_with), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setContentView(pop);
        }
        mPopupWindow.showAsDropDown(tvChange, 0, 0);//point pop
    }

    /**
     * Builds one popup row per role, padded by item_margin_top on the left, top and bottom but not
     * on the right.
     */
    private TextView getPopContentView(final ProjectRoleBean bean) {
        TextView textView = new TextView(this);
        textView.setText(bean.getRoleName());
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        textView.setPadding(getResources().getDimensionPixelSize(R.dimen.item_margin_top), getResources().getDimensionPixelSize(R.dimen.item_margin_top), 0, getResources().getDimensionPixelSize(R.dimen.item_margin_top));

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //角色变换
                changeRole(bean);
            }
        });
        return textView;
    }

    private void changeRole(ProjectRoleBean bean) {
        // Role type 6 stores the project in AppApplication.Currentpro and opens MyProjectActivty
        // while this screen stays open. Any other type relaunches this activity with the new
        // roleType and finishes this one.
        if (bean.getRoleType() == 6) {
            AppApplication.Currentpro = project;
            MyProjectActivty.start(this);
        } else {
            Intent intent = new Intent(this, MyProjectMainActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("projetc", JsonUtils.toJson(project));
            intent.putExtra("roleType", bean.getRoleType());
            startActivity(intent);
            // The popup is dismissed before finishing so its window is not left attached to a
            // finishing activity.
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
            finish();
        }
    }

    /**
     * Fetches the project statistics and the class list in one request. showLoding runs after the
     * request is queued, and each callback hides it unless the activity is finishing.
     */
    private void getSticsticsData() {

        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onNetCallErro(String errString) {
                // UI work is skipped once the activity is finishing.
                if (!MyProjectMainActivity.this.isFinishing()) {
                    dissmissLoding();
                    RxToast.info(errString);
                }

            }

            @Override
            public void onSuccess(Response<String> response) {
                if (!MyProjectMainActivity.this.isFinishing()) {
                    dissmissLoding();
                    if (response != null && !TextUtils.isEmpty(response.body())) {
                        // The data part holds two JSON strings, "classList" for setManager and
                        // "statistic" for setStatisticData. setManager runs first, so the classes
                        // still appear when the statistics fail to parse.
                        String target = JsonUtils.getData(response.body());
                        String statistic = JsonUtils.getResult(target, "statistic");
                        String classList = JsonUtils.getResult(target, "classList");
                        setManager(classList);
                        try {
                            if (!TextUtils.isEmpty(statistic)) {
                                setStatisticData(statistic);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        };
        // Without cached user data, the request is sent with an empty device code and an empty
        // user id.
        String deviceCode = "";
        String user = "";
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            deviceCode = AppApplication.getInstance().getCacheUserDate().getDeviceCode();
            user = AppApplication.getInstance().getCacheUserDate().getUserId() + "";
        }
        NetUtil.getInstance().getProjectStatistic(this.getClass().getSimpleName(), projectId, deviceCode, user, stringCallback);
        showLoding();
    }

    /**
     * 获取课程任务
     */
    private void getTask() {
        // A failure only shows a fixed toast.
        NetCacheCallback<NetCacheBean<List<NPTaskBean>>> callback = new NetCacheCallback<NetCacheBean<List<NPTaskBean>>>() {

            @Override
            public void onNetCallErro(String errString) {
                RxToast.info("获取任务列表失败");
            }

            @Override
            public void onSuccess(Response<NetCacheBean<List<NPTaskBean>>> response) {

                if (!MyProjectMainActivity.this.isFinishing()) {
                    // Only code 200 reaches dealData; any other code shows the server's message. A
                    // null body or null data is ignored without notice.
                    if (response.body() != null && response.body().data != null) {
                        if (response.body().code == 200) {
                            dealData(response.body().data);
                        } else {
                            RxToast.info(response.body().message);
                        }
                    }
                }
            }
        };
        NetUtil.getInstance().getProTask(projectId, callback);
    }


    /**
     * Created for the first task list and reused for later ones.
     */
    private TaskListAdapter taskListAdapter;

    /**
     * 处理任务列表
     */
    private void dealData(List<NPTaskBean> data) {
        // Each load hands the adapter the new list and reattaches it, then applies each task's
        // open flag: 1 expands the group at that index, 0 collapses it, and any other value leaves
        // it alone. For example, flags [1, 0, 1] expand groups 0 and 2 and collapse group 1.
        if (data != null && data.size() >= 0) {
            if (taskListAdapter == null)
                taskListAdapter = new TaskListAdapter(this);
            taskListAdapter.setLearnStepBeans(data);
            Exlist.setAdapter(taskListAdapter);
            for (int i = 0; i < data.size(); i++) {
                int open = data.get(i).getOpen();
                switch (open) {
                    case 1:
                        Exlist.expandGroup(i);
                        break;
                    case 0:
                        Exlist.collapseGroup(i);
                }
            }
        }
    }

    /**
     * Fetches the roles this user holds in the project. Errors are ignored, and only a code 200
     * response with data reaches roleChangeSet.
     */
    private void getRoleList() {
        NetCacheCallback<NetCacheBean<List<ProjectRoleBean>>> callback = new NetCacheCallback<NetCacheBean<List<ProjectRoleBean>>>() {

            @Override
            public void onNetCallErro(String errString) {
            }

            @Override
            public void onSuccess(Response<NetCacheBean<List<ProjectRoleBean>>> response) {
                if (response != null && response.body() != null && response.body().data != null) {
                    if (response.body().code == 200) {
                        roleChangeSet(response.body().data);
                    }
                }
            }
        };
        String deviceCode = "";
        String user = "";
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            deviceCode = AppApplication.getInstance().getCacheUserDate().getDeviceCode();
            user = AppApplication.getInstance().getCacheUserDate().getUserId() + "";
        }
        NetUtil.getInstance().roleList(this.getClass().getSimpleName(), projectId, deviceCode, user, callback);
    }
}
