/*
 * Shows a region-level dashboard for one project. It reads the region id, region name and project
 * id from the launching intent, fills the header from the cached user, then requests the region's
 * statistics and writes each figure into its own TextView. onNewIntent runs the same setup and
 * request again, so a relaunch with other extras refreshes the screen in place. The buttons open
 * the region list, teacher and workshop lists, member management and notices, and pass the stored
 * ids on. A statistics dialog is created on the first tap and destroyed with the activity.
 */
package com.cynodex.youshiyun.ui.action.project;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import com.cynodex.youshiyun.View.ProjectStaistiscsDialog;
import com.cynodex.youshiyun.base.activity.ShiYunBaseActivity;
import com.cynodex.youshiyun.ui.action.project.notice.NoticeListActiviy;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.NetUtil.StringCallback;
import com.vondear.rxtool.RxBarTool;
import com.vondear.rxtool.view.RxToast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The role here is fixed at 3: the header badge uses the role-3 drawable, and the list and notice
 * screens are started with roleType 3.
 */
public class AreaManamentActivity extends ShiYunBaseActivity {
    @BindView(R.id.tv_export)
    TextView tvExport;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_region_name)
    TextView tvRegionName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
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
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dwon)
    ImageView ivDwon;
    @BindView(R.id.ll_class_name)
    LinearLayout llClassName;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    /**
     * These come from the latest intent and may be null if the sender omitted them. They are
     * forwarded unchanged to the statistics request and to the screens opened from onViewClicked.
     */
    private String reginName;
    private String regionId;
    private String projectId;
    /**
     * Null until the first statistics tap, then reused; onDestroy checks for null before
     * destroying it.
     */
    private ProjectStaistiscsDialog projectStaistiscsDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_area_manager_layout);
        // Binding must come before initView and before any network callback, since both write to
        // the @BindView fields.
        ButterKnife.bind(this);
        regionId = getIntent().getStringExtra("regionId");
        reginName = getIntent().getStringExtra("reginName");
        projectId = getIntent().getStringExtra("projectId");
        initView();
        getSticsticsData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads the extras and repeats setup and loading, so a reused instance shows the new
        // region rather than the old one.
        regionId = intent.getStringExtra("regionId");
        reginName = intent.getStringExtra("reginName");
        projectId = intent.getStringExtra("projectId");
        initView();
        getSticsticsData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (projectStaistiscsDialog != null) {
            projectStaistiscsDialog.destroy();
        }
    }

    /**
     * One handler serves all six buttons; each case builds a fresh intent carrying projectId and,
     * where the target takes it, regionId.
     */
    @OnClick({R.id.tv_change_regin, R.id.teacher_manager, R.id.square_manager, R.id.member_manager, R.id.my_notice, R.id.tv_data_statistics})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Opens the list in region mode (roleType 3) so the user can pick another region of
            // the same project.
            case R.id.tv_change_regin:
                intent = new Intent(AreaManamentActivity.this, ClassListActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("roleType", 3);
                startActivity(intent);
                break;
            case R.id.teacher_manager:
                intent = new Intent(AreaManamentActivity.this, TeacherListActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("regionId", regionId);
                // teacher_manager and square_manager both open TeacherListActivity and differ only
                // in managerType, 0 versus 1.
                intent.putExtra("managerType", 0);
                startActivity(intent);
                break;
            case R.id.square_manager:
                intent = new Intent(AreaManamentActivity.this, TeacherListActivity.class);
                intent.putExtra("managerType", 1);
                intent.putExtra("projectId", projectId);
                intent.putExtra("regionId", regionId);
                startActivity(intent);
                break;
            case R.id.member_manager:
                intent = new Intent(AreaManamentActivity.this, MemberManagementActivity.class);
                // Member management receives the region id under relationId, together with type 5,
                // rather than under regionId.
                intent.putExtra("relationId", regionId);
                intent.putExtra("type", 5);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
            case R.id.my_notice:
                intent = new Intent(AreaManamentActivity.this, NoticeListActiviy.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("roleType", 3);
                startActivity(intent);
                break;

            case R.id.tv_data_statistics:
                if(projectStaistiscsDialog==null)projectStaistiscsDialog=new ProjectStaistiscsDialog();
                projectStaistiscsDialog.show(this);
                break;
        }
    }

    private void initView() {
        RxBarTool.transparencyBar(this);
        CommonUtils.changeBarTextColor(this, true);
        tvRegionName.setText(reginName);
        tvTitle.setText(getIntent().getStringExtra("projectName"));
        tvClassName.setText(reginName);
        // The cached user can be null; in that case the name and avatar are left as they were.
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            tvName.setText(AppApplication.getInstance().getCacheUserDate().getUsername());
            CommonUtils.loadHeadImag(this, AppApplication.getInstance().getCacheUserDate().getPhoto(), ivHead);
        }
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.project_role_3);
        // Puts the role-3 badge to the right of the user name, with 5 px between text and icon.
        tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        tvName.setCompoundDrawablePadding(5);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Copies each statistics field into its TextView in order. getString throws JSONException at
     * the first missing key, so fields before it are already updated and later ones keep their old
     * text. Only the two activity rates get a percent sign appended: actJoinPercent 45 shows as
     * 45%, while studyPercent and qualifiedPercent are shown exactly as sent.
     */
    private void setStatisticData(String data) throws JSONException {
        JSONObject jsonObject = JsonUtils.getStringAsJsonObject(data);
        calssCount.setText(jsonObject.getString("classCount"));
        registnerCount.setText(jsonObject.getString("registerNumber"));
        studyCount.setText(jsonObject.getString("studyNumber"));
        tvUnstudyCount.setText(jsonObject.getString("noStudyNumber"));
        studyRate.setText(jsonObject.getString("studyPercent"));
        qualifiedNumber.setText(jsonObject.getString("qualifiedNumber"));
        qualifiedRate.setText(jsonObject.getString("qualifiedPercent"));
        avge.setText(jsonObject.getString("avgScore"));
        activeRate.setText(jsonObject.getString("actJoinPercent") + "%");
        compeleteActiveRate.setText(jsonObject.getString("actCompPercent") + "%");
    }

    /**
     * Sends the region statistics request tagged with this class's simple name. The loader is
     * shown after the call is issued and is dismissed by either callback.
     */
    private void getSticsticsData() {
        StringCallback callback = new StringCallback() {
            @Override
            public void onNetCallErro(String errString) {
                // Callbacks can arrive after the user has left; the isFinishing check stops them
                // from touching views or showing toasts then.
                if (!isFinishing()) {
                    dissmissLoding();
                    RxToast.info(errString);
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (!isFinishing()) {
                    dissmissLoding();
                    // An empty body is ignored silently, leaving the previous figures on screen.
                    if (response == null || TextUtils.isEmpty(response.body())) {
                        return;
                    }
                    // The figures sit in a "statistic" entry inside the response's data part; if
                    // that entry is empty, nothing is redrawn.
                    String data = JsonUtils.getData(response.body());
                    String statistic = JsonUtils.getResult(data, "statistic");
                    try {
                        if (!TextUtils.isEmpty(statistic)) {
                            setStatisticData(statistic);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // Without a cached user, empty device code and user id are sent.
        String devieCode = "";
        String userId = "";
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            devieCode = AppApplication.getInstance().getCacheUserDate().getDeviceCode();
            userId = AppApplication.getInstance().getCacheUserDate().getUserId() + "";
        }
        NetUtil.getInstance().getRegiontatistic(this.getClass().getSimpleName(), regionId, devieCode, userId, callback);
        showLoding();
    }


}
