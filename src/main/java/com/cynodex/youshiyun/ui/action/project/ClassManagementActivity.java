/*
 * Shows a management screen for one class or workshop. onCreate reads the role, management mode,
 * id and names from the launching intent, builds two swipeable statistics pagers, then starts
 * three requests whose callbacks fill the pages, the expandable task list and the publish button.
 * The extras act as shared state: id picks which statistics load, while projectId is reread from
 * getIntent() by clicks and requests. Because of that, onNewIntent swaps the intent and reruns
 * view setup and the requests without rebuilding the pagers. Menu clicks open other screens with
 * the current id and projectId, and the export dialog made in initView forwards an email address
 * to the export request.
 */
package com.cynodex.youshiyun.ui.action.project;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.CircularStatisticsView;
import com.cynodex.youshiyun.View.ExpandableListViewforScroll;
import com.cynodex.youshiyun.View.ExportMailboxDialog;
import com.cynodex.youshiyun.View.ProjectStaistiscsDialog;
import com.cynodex.youshiyun.base.activity.ShiYunBaseActivity;
import com.cynodex.youshiyun.ui.action.activity.maneage.ManeageAcActivity;
import com.cynodex.youshiyun.ui.action.activity.publish.Adapter.PreviewFormAdapter;
import com.cynodex.youshiyun.ui.action.activity.publish.PubProAcActivity;
import com.cynodex.youshiyun.ui.action.homework.pickhomework.ReadTaskActivity;
import com.cynodex.youshiyun.ui.action.project.notice.NoticeListActiviy;
import com.cynodex.youshiyun.ui.action.project.signstatistics.SignStatisticsActivity;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPTaskBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.NetUtil.StringCallback;
import com.cynodex.youshiyun.util.NetUtil.Urls;
import com.vondear.rxtool.RxBarTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassManagementActivity extends ShiYunBaseActivity {

    /**
     * These views are injected by ButterKnife.bind in onCreate, so they stay null until
     * setContentView and bind have both run; any code touching them must come after that.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_change_class)
    TextView tvChangeClass;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.Exlist)
    ExpandableListViewforScroll Exlist;
    @BindView(R.id.rl_study)
    RelativeLayout rlStudy;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.tv_do_homework)
    TextView tvDoHomework;
    @BindView(R.id.data_viewpage)
    ViewPager dataViewpage;
    @BindView(R.id.rl_manager)
    RelativeLayout rlManager;
    @BindView(R.id.iv_doce_one)
    ImageView ivDoceOne;
    @BindView(R.id.iv_doce_tow)
    ImageView ivDoceTow;
    @BindView(R.id.tv_export)
    TextView tvExport;
    @BindView(R.id.statistics_page)
    ViewPager statisticsPage;
    @BindView(R.id.anchor_tagContainer)
    TabLayout anchorTagContainer;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.release_active)
    TextView release_active;
    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.class_name)
    TextView className;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.group_manager)
    TextView groupManager;
    @BindView(R.id.tv_management)
    TextView tvManagement;
    @BindView(R.id.tv_data_statistics)
    TextView tvDataStatistics;

    /**
     * Keeps the inflated data pages by name so setStatisticsData can reach their views later,
     * after the pager adapter already owns them.
     */
    private HashMap<String, View> dataViewHashMap;
    private HashMap<String, View> statisticViewHashMap;
    /**
     * These two names are both the adapter's list entries and the map keys; the order they are
     * added in fixes page positions 0 and 1, which onPageSelected relies on for the dots.
     */
    private String dataPageNameFirst = "first";
    private String dataPageNameSecond = "second";
    /**
     * Set only when the intent carries an "id" extra, so an intent without it keeps the previous
     * value (or null on first launch); getData, export and several clicks send it as is.
     */
    private String id;
    private ExportMailboxDialog exportMailboxDialog;
    /**
     * Defaults to 0 when the extra is absent; initView and setStatisticsData compare it with 8 to
     * choose the badge, labels and the research-group check.
     */
    private int roleType;
    /**
     * 1 selects the workshop statistics URL and workshop labels; any other value, including the
     * default 0, takes the class path.
     */
    private int managementType;
    private String classNameString;
    private String projectNameString;
    /**
     * Like the data page names, each of these strings is both the list entry given to the pager
     * adapter and the key for its inflated view.
     */
    private String SING = "签到统计";
    private String STUDY = "课程统计";
    private ProjectStaistiscsDialog projectStaistiscsDialog;
    /**
     * Created once in dealData and reused, so later task results replace its beans instead of
     * building a new adapter.
     */
    private TaskListAdapter taskListAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_class_management_layout);
        ButterKnife.bind(this);
        // The maps must exist before initDataStatisticsPage and statictisPageInit put their
        // inflated views into them.
        dataViewHashMap = new HashMap<>();
        statisticViewHashMap = new HashMap<>();
        roleType = getIntent().getIntExtra("roleType", 0);
        managementType = getIntent().getIntExtra("managementType", 0);
        // Without the extra, id stays null and the statistics request is sent with a null id.
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        classNameString = getIntent().getStringExtra("className");
        projectNameString = getIntent().getStringExtra("projectName");
        //初始化页面
        initView();
        //初始化统计页面
        initDataStatisticsPage();
        // Both pagers are built only here, not in onNewIntent, so a new intent refills the same
        // page views rather than replacing them.
        statictisPageInit();
        //获取数据
        getData();
        //获取任务列表
        getTask();
        // Runs after getTask; the three requests are independent and each callback updates only
        // its own views.
        userActivityPermission();

    }

    /**
     * The new intent becomes getIntent(), so the projectId reads elsewhere follow it as roleType,
     * managementType, names and id do.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Every field read in onCreate is reread here because getData, initView and the click
        // handler use the fields, not the intent, for these values.
        roleType = intent.getIntExtra("roleType", 0);
        managementType = intent.getIntExtra("managementType", 0);
        if (intent.hasExtra("id")) {
            id = intent.getStringExtra("id");
        }
        classNameString = intent.getStringExtra("className");
        projectNameString = intent.getStringExtra("projectName");
        //初始化页面
        initView();
        //获取数据
        getData();
        //获取任务列表
        getTask();
        // The permission check is repeated because projectId may differ in the new intent and the
        // publish button must follow it.
        userActivityPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (projectStaistiscsDialog != null) {
            projectStaistiscsDialog.destroy();
        }
        // Cancels requests tagged with the class's simple name, which is the tag getData passes;
        // the other requests are sent without a tag here.
        OkGo.getInstance().cancelTag(this.getClass().getSimpleName());
        exportMailboxDialog.destroy();
    }

    @OnClick({R.id.tv_member_manager, R.id.my_notice, R.id.tv_data_statistics, R.id.tv_change_class, R.id.group_manager, R.id.ll_active_manager, R.id.tv_do_homework, R.id.release_active, 2131756422, R.id.sign_statics})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_member_manager:
                Intent intent = new Intent(this, MemberManagementActivity.class);
                intent.putExtra("relationId", id);
                // managementType 0 sends type 1 to the member screen, anything else sends type 4,
                // so the member list follows the class or workshop mode.
                if (managementType == 0) {
                    intent.putExtra("type", 1);
                } else {
                    intent.putExtra("type", 4);
                }
                intent.putExtra("projectId", getIntent().getStringExtra("projectId"));
                startActivity(intent);
                break;
            case R.id.my_notice:
                Intent noticeIntent = new Intent(this, NoticeListActiviy.class);
                noticeIntent.putExtra("projectId", getIntent().getStringExtra("projectId"));
                noticeIntent.putExtra("roleType", roleType);
                startActivity(noticeIntent);
                break;
            case R.id.tv_data_statistics:
                if (projectStaistiscsDialog == null) {
                    projectStaistiscsDialog = new ProjectStaistiscsDialog();
                }
                projectStaistiscsDialog.show(this);
                break;
            case R.id.tv_change_class:
                // Switching reopens the list in the current mode for the current projectId.
                intoClassList(managementType, getIntent().getStringExtra("projectId"));
                break;
            case R.id.group_manager:
                // Opens the list in class mode (0) and passes this screen's own id in the
                // projectId slot, so the list is scoped to this workshop rather than to the
                // project.
                intoClassList(0, id);
                break;
            case R.id.ll_active_manager:
                ManeageAcActivity.start(this);
                break;
            case R.id.tv_do_homework:
                Intent intent1 = new Intent(this, ReadTaskActivity.class);
                intent1.putExtra("classId", id);
                intent1.putExtra("projectId", getIntent().getStringExtra("projectId"));
                startActivity(intent1);
                break;
            case R.id.release_active:
                Intent intent2 = new Intent(this, PubProAcActivity.class);
                intent2.putExtra("projectId", getIntent().getStringExtra("projectId"));
                startActivity(intent2);
                break;
            case R.id.sign_statics:
                Intent intent3 = new Intent(this, SignStatisticsActivity.class);
                intent3.putExtra("id", id);
                intent3.putExtra("projectId", getIntent().getStringExtra("projectId"));
                startActivity(intent3);
                break;
            default:
                break;
        }
    }

    /**
     * Called from both onCreate and onNewIntent, so it must fully reset the title, badge, labels
     * and group button from the current fields.
     */
    private void initView() {
        RxBarTool.transparencyBar(this);
        toolbar.setTitle(classNameString);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // With no cached user the name and avatar keep whatever they showed before, which matters
        // when this runs again for a new intent.
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            tvName.setText(AppApplication.getInstance().getCacheUserDate().getUsername());
            CommonUtils.loadHeadImag(this, AppApplication.getInstance().getCacheUserDate().getPhoto(), ivHead);
        }
        projectName.setText(projectNameString);
        className.setText(classNameString);
        tvClassName.setText(classNameString);
        // Example: managementType 0 with roleType 8 gives the role_8 badge, hides the group button
        // and shows the research-group switch label; managementType 0 with roleType 5 gives the
        // role_5 badge and the class switch label; managementType 1 always gives the role_8 badge,
        // shows the group button and the workshop switch label.
        if (managementType == 0) {
            groupManager.setVisibility(View.GONE);
            if (roleType == 8) {
                Drawable drawableLeft = ContextCompat.getDrawable(this, R.drawable.project_role_8);
                // Despite the variable name, the drawable goes in the end (right) slot of the name
                // text.
                tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableLeft, null);
                tvName.setCompoundDrawablePadding(4);
                tvChangeClass.setText("切换教研组");
            } else {
                tvChangeClass.setText("切换班级");
                Drawable drawableLeft = ContextCompat.getDrawable(this, R.drawable.project_role_5);
                tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableLeft, null);
                tvName.setCompoundDrawablePadding(4);
            }
        } else {
            Drawable drawableLeft = ContextCompat.getDrawable(this, R.drawable.project_role_8);
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableLeft, null);
            tvName.setCompoundDrawablePadding(4);
            groupManager.setVisibility(View.VISIBLE);
            tvChangeClass.setText("切换工作坊");
        }
        // A fresh dialog is made on every initView call; its send listener is the only path that
        // reaches export.
        exportMailboxDialog = new ExportMailboxDialog();
        exportMailboxDialog.setDialogSendListner(new ExportMailboxDialog.DialogSendListner() {
            @Override
            public void send(String email) {
                export(email);
            }
        });

    }

    //去班级列表
    private void intoClassList(int managementType, String id) {
        // The id parameter always goes out under the "projectId" key, whether it holds the project
        // id or this screen's id (see the group_manager click).
        Intent intent = new Intent(this, ClassListActivity.class);
        intent.putExtra("projectId", id);
        intent.putExtra("projectName", projectNameString);
        intent.putExtra("roleType", roleType);
        intent.putExtra("managementType", managementType);
        startActivity(intent);
    }

    /**
     * 初始化数据统计页面
     */
    private void initDataStatisticsPage() {
        // Pages are inflated with no parent because the pager adapter attaches them; the list
        // gives the page order and the map gives the view for each name.
        List<String> strings = new ArrayList<>();
        View view = LayoutInflater.from(this).inflate(R.layout.project_statistics_page1_layout, null);
        dataViewHashMap.put(dataPageNameFirst, view);
        strings.add(dataPageNameFirst);
        View view2 = LayoutInflater.from(this).inflate(R.layout.project_statistics_page2_layout, null);
        dataViewHashMap.put(dataPageNameSecond, view2);
        strings.add(dataPageNameSecond);
        PreviewFormAdapter previewFormAdapter = new PreviewFormAdapter(this, strings, dataViewHashMap);
        dataViewpage.setAdapter(previewFormAdapter);
        // Only two pages exist, so position 0 lights the first dot and dims the second, position 1
        // does the reverse, and any other position changes nothing.
        dataViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        ivDoceOne.setImageDrawable(ContextCompat.getDrawable(ClassManagementActivity.this, R.drawable.project_doct_select));
                        ivDoceTow.setImageDrawable(ContextCompat.getDrawable(ClassManagementActivity.this, R.drawable.project_doct_unselect));

                        break;
                    case 1:
                        ivDoceTow.setImageDrawable(ContextCompat.getDrawable(ClassManagementActivity.this, R.drawable.project_doct_select));
                        ivDoceOne.setImageDrawable(ContextCompat.getDrawable(ClassManagementActivity.this, R.drawable.project_doct_unselect));
                        break;
                    default:
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化报表页面
     */
    private void statictisPageInit() {
        // SING is added first, so the sign-in page is tab 0 and the course page is tab 1.
        List<String> list = new ArrayList<>();

        View view = LayoutInflater.from(this).inflate(R.layout.project_signin_layout, null);
        statisticViewHashMap.put(SING, view);
        list.add(SING);

        View view2 = LayoutInflater.from(this).inflate(R.layout.project_study_staistisc_item_layout, null);
        statisticViewHashMap.put(STUDY, view2);
        list.add(STUDY);
        PreviewFormAdapter previewFormAdapter = new PreviewFormAdapter(this, list, statisticViewHashMap);
        statisticsPage.setAdapter(previewFormAdapter);
        // setupWithViewPager links tab selection and swiping; the following call fills the tabs
        // again from the same adapter.
        anchorTagContainer.setupWithViewPager(statisticsPage);
        anchorTagContainer.setTabsFromPagerAdapter(previewFormAdapter);

    }

    //设置统计数据
    private void setStatisticsData(String data) throws JSONException {
        // Empty data leaves the pages untouched. JSONObject.getString throws when a key is
        // missing, and that exception reaches getData's catch, so a missing field stops this page
        // and also skips signDataSet and studyDataSet.
        if (!TextUtils.isEmpty(data)) {
            JSONObject object = JsonUtils.getStringAsJsonObject(data);
            if (object != null) {
                View view = dataViewHashMap.get(dataPageNameFirst);
                if (view != null) {
                    ((TextView) view.findViewById(R.id.tv_register_count)).setText(object.getString("registerNumber"));
                    ((TextView) view.findViewById(R.id.tv_study_count)).setText(object.getString("studyNumber"));
                    ((TextView) view.findViewById(R.id.tv_unstudy_count)).setText(object.getString("noStudyNumber"));
                    ((TextView) view.findViewById(R.id.tv_learning_rate)).setText(object.getString("studyPercent") + "%");
                    ((TextView) view.findViewById(R.id.qualified_number)).setText(object.getString("qualifiedNumber"));
                }
                // The second page holds the rates and averages; percent fields get a "%" appended,
                // so "80" shows as "80%".
                View view2 = dataViewHashMap.get(dataPageNameSecond);
                if (view != null) {
                    ((TextView) view2.findViewById(R.id.qualification_rate)).setText(object.getString("qualifiedPercent") + "%");
                    ((TextView) view2.findViewById(R.id.average_score)).setText(object.getString("avgScore"));
                    ((TextView) view2.findViewById(R.id.participation_rate)).setText(object.getString("actJoinPercent") + "%");
                    ((TextView) view2.findViewById(R.id.ctivity_completion_rate)).setText(object.getString("actCompPercent") + "%");
                    ((TextView) view2.findViewById(R.id.average_school_hours)).setText(object.getString("avgStudyTime"));
                }
                //判断工作坊长是否具有创建教研组的权限
                try {
                    // Only for roleType 8 in workshop mode: researchCount "3" hides the homework
                    // entry and shows the group button, "0" does the opposite. A missing or
                    // non-numeric value makes parseInt throw, which is caught, leaving the
                    // visibility initView set.
                    if (roleType == 8 && managementType == 1) {
                        String researchCount = JsonUtils.getResult(data, "researchCount");
                        if (Integer.parseInt(researchCount) > 0) {
                            tvDoHomework.setVisibility(View.GONE);
                            groupManager.setVisibility(View.VISIBLE);
                        } else {
                            tvDoHomework.setVisibility(View.VISIBLE);
                            groupManager.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //签到统计
    private void signDataSet(String data) {
        // The export listener is attached each time sign data arrives; it opens the dialog created
        // by the latest initView.
        if (!TextUtils.isEmpty(data)) {
            View view = statisticViewHashMap.get(SING);
            if (view != null) {
                view.findViewById(R.id.tv_export_sign).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exportMailboxDialog.show(ClassManagementActivity.this);
                    }
                });
                ((TextView) view.findViewById(R.id.tv_sign)).setText(JsonUtils.getResult(data, "signPercent") + "%");
                ((TextView) view.findViewById(R.id.tv_unsign)).setText(JsonUtils.getResult(data, "noSignPercent") + "%");
                // The circle gets signPercent out of 100, e.g. "62.5" draws 62.5 of 100. If
                // parsing fails, the percent texts above are already set and only the circle stays
                // as it was.
                try {
                    float signPercent = Float.parseFloat(JsonUtils.getResult(data, "signPercent"));
                    ((CircularStatisticsView) view.findViewById(R.id.statistics_view)).setPercentage(100, signPercent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //课程统计
    private void studyDataSet(String data) throws JSONException {
        // Empty data or a null parsed object leaves the course page untouched, and a missing key
        // throws to getData's catch.
        if (!TextUtils.isEmpty(data)) {
            JSONObject object = JsonUtils.getStringAsJsonObject(data);
            if (object != null) {
                View view = statisticViewHashMap.get(STUDY);
                if (view != null) {
                    ((TextView) view.findViewById(R.id.study_number)).setText(object.getString("planNumber"));
                    ((TextView) view.findViewById(R.id.start_learning)).setText(object.getString("studyNumber"));
                    ((TextView) view.findViewById(R.id.not_learning_number)).setText(object.getString("noStudyNumber"));
                    ((TextView) view.findViewById(R.id.complete_number)).setText(object.getString("compStudyNumber"));
                    ((TextView) view.findViewById(R.id.un_complete_number)).setText(object.getString("noCompStudyNumber"));
                    ((TextView) view.findViewById(R.id.completion_rate)).setText(object.getString("compPercent"));
                }
            }
        }

    }


    //获取数据
    private void getData() {
        // One callback serves both the class and workshop statistics requests chosen below.
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Skips all view work once the activity is finishing, so late responses don't
                // touch a closing screen.
                if (!isFinishing()) {
                    if (TextUtils.isEmpty(response.body())) {
                        RxToast.info("数据异常请稍后再试");
                    } else {
                        // Only code 200 fills the pages; any other code shows the server's
                        // message. The data block is extracted from the body once per section.
                        int code = JsonUtils.getErrorCode(response.body());
                        if (code == 200) {
                            try {
                                //统计
                                setStatisticsData(JsonUtils.getResult(JsonUtils.getData(response.body()), "statistic"));
                                //签到统计
                                signDataSet(JsonUtils.getResult(JsonUtils.getData(response.body()), "signStatistic"));
                                //课程统计
                                studyDataSet(JsonUtils.getResult(JsonUtils.getData(response.body()), "courseStatistic"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            RxToast.info(JsonUtils.getErrorMessage(response.body()));
                        }
                    }
                }

            }

            @Override
            public void onNetCallErro(String errString) {
                RxToast.info("数据异常请稍后再试");
            }
        };
        // Without a cached user, empty strings are sent for the user id and device code instead of
        // skipping the request.
        String userId = "";
        String deviceCode = "";
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            userId = "" + AppApplication.getInstance().getCacheUserDate().getUserId();
            deviceCode = AppApplication.getInstance().getCacheUserDate().getDeviceCode();
        }
        // The tag passed here is what onDestroy cancels; id is the class or workshop id depending
        // on the mode.
        if (managementType == 1) {
            NetUtil.getInstance().getWorkShopStatisics(this.getClass().getSimpleName(), Urls.WORKSHOP_STATISTICS, id, deviceCode, userId, stringCallback);
        } else {
            NetUtil.getInstance().getClassStatisics(this.getClass().getSimpleName(), Urls.GET_CALSS_STAICSTIS, id, deviceCode, userId, stringCallback);
        }
    }

    /**
     * The task list is fetched per project, so it does not depend on the id or the management
     * mode.
     */
    private void getTask() {
        NetCacheCallback<NetCacheBean<List<NPTaskBean>>> callback = new NetCacheCallback<NetCacheBean<List<NPTaskBean>>>() {

            @Override
            public void onNetCallErro(String errString) {
                RxToast.info("获取任务列表失败");
                rlStudy.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Response<NetCacheBean<List<NPTaskBean>>> response) {
                if (!isFinishing()) {
                    // A null body or null data hides the study section, as do network errors and
                    // non-200 codes.
                    if (response.body() == null || response.body().data == null) {
                        rlStudy.setVisibility(View.GONE);
                        return;
                    }
                    if (response.body().code == 200) {
                        dealData(response.body().data);
                    } else {
                        RxToast.info(response.body().message);
                        rlStudy.setVisibility(View.GONE);
                    }
                }
            }
        };
        // Reads projectId from the current intent, so after onNewIntent it follows the new
        // project.
        NetUtil.getInstance().getProTask(getIntent().getStringExtra("projectId"), callback);
    }

    /**
     * On success the study section is shown and the list is filled; an empty list still shows the
     * section with no groups.
     */
    private void dealData(List<NPTaskBean> taskBeans) {
        if (taskBeans == null || taskBeans.size() < 0) {
            rlStudy.setVisibility(View.GONE);
            return;
        }
        rlStudy.setVisibility(View.VISIBLE);
        if (taskListAdapter == null) {
            taskListAdapter = new TaskListAdapter(this);
        }
        // The beans must be set before setAdapter so the list reads the new groups when it
        // attaches.
        taskListAdapter.setLearnStepBeans(taskBeans);
        Exlist.setAdapter(taskListAdapter);
        // Groups follow each task's open flag after the adapter is attached, e.g. flags [1, 0, 1]
        // expand groups 0 and 2 and collapse group 1; any other flag leaves the group as the list
        // has it.
        for (int j = 0; j < taskBeans.size(); j++) {
            int aWorkOpen = taskBeans.get(j).getOpen();
            switch (aWorkOpen) {
                case 0:
                    Exlist.collapseGroup(j);
                    break;
                case 1:
                    Exlist.expandGroup(j);
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * Unlike the other requests, this callback has no isFinishing check and only shows a toast for
     * the result.
     */
    private void export(String email) {
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Code 200 reports the mail as sent; any other code and network errors show the
                // same failure toast.
                int code = JsonUtils.getErrorCode(response.body());
                if (code == 200) {
                    RxToast.info("发送成功");
                } else {
                    RxToast.info("抱歉导出失败");
                }
            }

            @Override
            public void onNetCallErro(String errString) {
                RxToast.info("抱歉导出失败");
            }
        };
        // Sends this screen's id, the chosen address and the current projectId in one request.
        NetUtil.getInstance().extprot(id, email, getIntent().getStringExtra("projectId"), stringCallback);
    }

    /**
     * Decides whether the publish-activity button shows, based on a count the server returns for
     * the current project.
     */
    private void userActivityPermission() {
        NetCacheCallback<NetCacheBean<String>> cacheCallback = new NetCacheCallback<NetCacheBean<String>>() {

            @Override
            public void onNetCallErro(String errString) {
                // Failure only shows an error toast and leaves the button's visibility unchanged.
                if (!isFinishing()) {
                    RxToast.error("权限请求失败，请稍后再试！");
                }
            }

            @Override
            public void onSuccess(Response<NetCacheBean<String>> response) {
                if (!isFinishing()) {
                    // Examples: "2" shows the button, while "0", a negative number, empty data or
                    // non-numeric text (parseInt throws and is caught) all hide it.
                    String data = response.body().data;
                    if (TextUtils.isEmpty(data)) {
                        release_active.setVisibility(View.GONE);
                    } else {
                        try {
                            int numbers = Integer.parseInt(data);
                            if (numbers > 0) {
                                release_active.setVisibility(View.VISIBLE);
                            } else {
                                release_active.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            release_active.setVisibility(View.GONE);
                        }
                    }
                }
            }
        };

        NetUtil.getInstance().userActivePermission(getIntent().getStringExtra("projectId"), cacheCallback);
    }


}
