/*
 * Shows one project member's statistics screen: name, class, assessment state, gender icon,
 * avatar, score, study days, and course and homework progress. onCreate inflates the layout, binds
 * the views and calls getData. getData sends a statistics request with the cached user and device
 * plus the memberId and projectId Intent extras, and shows a loading indicator. The callback hides
 * that indicator and, on a 200 code with data, passes the member bean to initView to fill the
 * views.
 */
package com.cynodex.youshiyun.ui.action.project;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.activity.ShiYunBaseActivity;
import com.cynodex.youshiyun.bean.ClassMemberBean;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.view.RxToast;

/**
 * 项目中学员信息
 */
public class StudentStatisticsActivity extends ShiYunBaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_student_state)
    TextView tvStudentState;
    @BindView(R.id.tv_achievement)
    TextView tvAchievement;
    @BindView(R.id.tv_study_day)
    TextView tvStudyDay;
    @BindView(R.id.tv_curriculum)
    TextView tvCurriculum;
    @BindView(R.id.tv_homework)
    TextView tvHomework;
    @BindView(R.id.curriculum_progress_bar)
    ProgressBar curriculumProgressBar;
    @BindView(R.id.homework_progress_bar)
    ProgressBar homeworkProgressBar;
    @BindView(R.id.gender)
    ImageView gender;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_student_statistics_layout);
        // Fills the @BindView fields, so it must run after setContentView and before getData,
        // whose callback writes to those views.
        ButterKnife.bind(this);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A null bean leaves every view as inflated; progress bars are only moved when their totals
     * are non-zero.
     */
    private void initView(ClassMemberBean classMemberBean) {
        if (classMemberBean != null) {
            tvName.setText(classMemberBean.getRealName());
            tvClass.setText(classMemberBean.getClassName());
            // Only state 1 counts as passed; any other value is shown as still studying with the
            // not-passed background.
            if (classMemberBean.getState() == 1) {
                tvStudentState.setText("考核状态:合格");
                tvStudentState.setBackground(ContextCompat.getDrawable(this, R.drawable.project_pass));
            } else {
                tvStudentState.setText("考核状态:学习中");
                tvStudentState.setBackground(ContextCompat.getDrawable(this, R.drawable.project_no_pass));
            }
            // Gender 0 selects the female icon; every other value selects the male one.
            if (classMemberBean.getGender() == 0) {
                gender.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_femal));
            } else {
                gender.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_male));
            }
            // An empty or null head URL falls back to the bundled default avatar instead of
            // attempting a load.
            if (!TextUtils.isEmpty(classMemberBean.getHeadUrl())) {
                CommonUtils.loadHeadImag(this, classMemberBean.getHeadUrl(), ivHead);
            } else {
                ivHead.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.default_head));
            }
            // Concatenating with "" turns the number into text, so setText does not read it as a
            // resource id.
            tvAchievement.setText(classMemberBean.getScore() + "");
            tvStudyDay.setText(classMemberBean.getStudyTimes() + "");
            tvCurriculum.setText(classMemberBean.getCourseEndMinute() + "/" + classMemberBean.getCourseMinute() + "分钟");
            tvHomework.setText(classMemberBean.getWorkEndCount() + "/" + classMemberBean.getWorkCount());
            try {
                // Guards the division; with a zero total the bar keeps its layout default. For
                // example, 45 of 60 minutes gives 0.75, and the bar is set to 75.
                if (classMemberBean.getCourseMinute() != 0) {
                    double i = (double) classMemberBean.getCourseEndMinute() / classMemberBean.getCourseMinute();
                    curriculumProgressBar.setProgress((int) (i * 100));
                }
                if (classMemberBean.getWorkCount() != 0) {
                    // Multiplying by 100.0 first keeps the division in floating point. For
                    // example, 3 of 7 gives 42.857, which truncates to 42, where integer division
                    // would give 0.
                    homeworkProgressBar.setProgress((int) (100.0 * classMemberBean.getWorkEndCount() / classMemberBean.getWorkCount()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void getData() {
        NetCacheCallback<NetCacheBean<ClassMemberBean>> callback = new NetCacheCallback<NetCacheBean<ClassMemberBean>>() {
            @Override
            public void onNetCallErro(String errString) {
                // Skips all UI work once the activity is closing, so a late reply does not touch a
                // screen that is going away.
                if (!isFinishing()) {
                    dissmissLoding();
                    RxToast.info("抱歉数据异常");
                }
            }

            @Override
            public void onSuccess(Response<NetCacheBean<ClassMemberBean>> response) {
                if (!isFinishing()) {
                    dissmissLoding();
                    // A body or data that is missing is treated as a data error, whatever the code
                    // is.
                    if (response != null && response.body() != null && response.body().data != null) {
                        if (response.body().code == 200) {
                            initView(response.body().data);
                        } else {
                            // A non-200 code shows the Response's message as a toast rather than
                            // filling the views.
                            RxToast.info(response.message());
                        }
                    } else {
                        RxToast.info("抱歉数据异常");
                    }
                }
            }
        };
        // Both stay empty strings when no user is cached, and the request is still sent with them.
        String userId = "";
        String deviceId = "";
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            userId = AppApplication.getInstance().getCacheUserDate().getUserId() + "";
            deviceId = AppApplication.getInstance().getCacheUserDate().getDeviceCode();
        }

        // getStringExtra yields null for an extra that the launching Intent did not set.
        NetUtil.getInstance().statistics(deviceId, getIntent().getStringExtra("memberId"), getIntent().getStringExtra("projectId"),
                userId, callback);
        // Shown after the request is queued; each callback branch dismisses it, but only while the
        // activity is not finishing.
        showLoding();
    }

}
