/*
 * Shows one person's profile and activity statistics within a project. onCreate reads the role
 * type and ids from the launching Intent, titles the four role-dependent statistic rows, then
 * requests the data. Role 8 goes to the researcher endpoint and every other role to the teacher
 * endpoint. A response with code 200 has its data part passed to both setStatisticData and
 * setUserData, which read their own keys from the same JSON object. The role test in initView and
 * the one in setStatisticData must agree, since one sets the titles and the other fills the
 * matching values.
 */
package com.cynodex.youshiyun.ui.action.project;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.activity.ShiYunBaseActivity;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.NetUtil.StringCallback;
import com.vondear.rxtool.RxBarTool;
import com.vondear.rxtool.view.RxToast;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalStatisticsActivity extends ShiYunBaseActivity {


    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_last_login)
    TextView tvLastLogin;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.tv_statics_title)
    TextView tvStaticsTitle;
    @BindView(R.id.login_count)
    TextView loginCount;
    @BindView(R.id.un_login_count)
    TextView unLoginCount;
    @BindView(R.id.relsease_article)
    TextView relseaseArticle;
    @BindView(R.id.active_count)
    TextView activeCount;
    @BindView(R.id.tv_articlTitle)
    TextView tvArticlTitle;
    @BindView(R.id.tv_question_title)
    TextView tvQuestionTitle;
    @BindView(R.id.posting_number_title)
    TextView postingNumberTitle;
    @BindView(R.id.do_homework)
    TextView doHomework;
    @BindView(R.id.article_count)
    TextView articleCount;
    @BindView(R.id.question_count)
    TextView questionCount;
    @BindView(R.id.do_homework_title)
    TextView doHomeWorkTitle;
    @BindView(R.id.posting_number)
    TextView postingNumber;
    /**
     * Passed unchanged to the request; each is null when its extra is absent.
     */
    private String reginId,projectId, personId;
    /**
     * Role from the Intent, 0 when missing: 5 selects the first title/value set, 8 selects the
     * researcher request, and any other value takes the other paths.
     */
    private int currentRoleType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_personal_statistics_layout);
        ButterKnife.bind(this);
        // Extras are read before initView and the request because both depend on them.
        currentRoleType = getIntent().getIntExtra("roleType", 0);
        reginId = getIntent().getStringExtra("reginId");
        personId = getIntent().getStringExtra("id");
        projectId = getIntent().getStringExtra("projectId");
        initView();
        getPersonStatisticsData();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        RxBarTool.setStatusBarColor(this, R.color.color_ffffff);
        CommonUtils.changeBarTextColor(this, true);
        // Role 5 shows article/recommend, answered questions, homework review rate and forum
        // posts. Every other role, 8 included, shows answers, comments, published activities and
        // forum posts. setStatisticData fills the values in the same order.
        if (currentRoleType ==5){
            tvArticlTitle.setText("文章/推荐");
            tvQuestionTitle.setText("回答问题数");
            doHomeWorkTitle.setText("作业批阅率");
            postingNumberTitle.setText("论坛发帖数");
        }else{
            tvArticlTitle.setText("答疑数");
            tvQuestionTitle.setText("评论数");
            doHomeWorkTitle.setText("发布活动数");
            postingNumberTitle.setText("论坛发帖数");
        }
        /** 返回按钮事件监听**/
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setUserData(String data) throws JSONException {
        // Null or empty data leaves the header untouched.
        if (TextUtils.isEmpty(data))
            return;
        JSONObject jsonObject = JsonUtils.getStringAsJsonObject(data);
        // optString gives an empty string for a missing key, so absent fields show as blank text
        // or as a bare prefix, such as a subject line with nothing after the colon.
        tvName.setText(jsonObject.optString("name"));
        tvClass.setText(jsonObject.optString("orgName"));
        tvSubject.setText("学科学段:" + jsonObject.optString("subject"));
        tvLastLogin.setText("最后登陆时间:" + jsonObject.optString("lastLoginTime"));
        String phone = jsonObject.optString("mobile");
        tvPhone.setText(phone);
        String headUrl = jsonObject.optString("headUrl");
        // The call icon goes to the right of the phone text whether or not a number was returned.
        Drawable drawable = ContextCompat.getDrawable(this,R.drawable.project_call);
        tvPhone.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
        tvPhone.setCompoundDrawablePadding(5);
        // With no head URL the bundled default image is shown and no load is attempted.
        if (TextUtils.isEmpty(headUrl)) {
            ivHead.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.default_head));
        }else {
            CommonUtils.loadHeadImag(this,headUrl,ivHead);
        }
        // The listener captures the phone string read above, so a tap dials the number from this
        // response, even when it is empty.
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.callPhone(PersonalStatisticsActivity.this,phone);
            }
        });
    }

    private void setStatisticData(String data) throws  JSONException {
        if (TextUtils.isEmpty(data))
            return;
        JSONObject jsonObject = JsonUtils.getStringAsJsonObject(data);
        // Values are read as strings, so numbers and percentages appear exactly as the server
        // formatted them, and missing keys give empty text.
        String loginCounts = jsonObject.optString("loginCount");
        String noLoginCount = jsonObject.optString("noLoginCount");
        String articleRecommendCount = jsonObject.optString("articleRecommendCount");
        String reportSubmitCount = jsonObject.optString("reportSubmitCount");
        String answerCount = jsonObject.optString("answerCount");
        String homeworkPercent = jsonObject.optString("homeworkPercent");
        String postCount = jsonObject.optString("postCount");
        String activityCount = jsonObject.optString("activityCount");
        String commentCount = jsonObject.optString("commentCount");
        String noticeCount = jsonObject.optString("noticeCount");
        // These four rows are the same for every role; reportSubmitCount fills the relseaseArticle
        // row.
        loginCount.setText(loginCounts);
        unLoginCount.setText(noLoginCount);
        relseaseArticle.setText(reportSubmitCount);
        activeCount.setText(activityCount);
        // Example: for role 5 the articleCount view gets articleRecommendCount, and for role 2 it
        // gets answerCount, matching the title that initView set for that role.
        if (currentRoleType ==5){
            articleCount.setText(articleRecommendCount);
            questionCount.setText(answerCount);
            doHomework.setText(homeworkPercent);
            postingNumber.setText(postCount);
        }else{
            articleCount.setText(answerCount);
            questionCount.setText(commentCount);
            doHomework.setText(noticeCount);
            postingNumber.setText(postCount);
        }
    }

    private void getPersonStatisticsData() {
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onNetCallErro(String errString) {
                // Skips the toast once the activity is finishing, so no message appears after the
                // screen has closed.
                if (!isFinishing()) {
                    RxToast.info("抱歉,获取数据出错");
                }

            }

            @Override
            public void onSuccess(Response<String> response) {
                if (!isFinishing()) {
                    // A null response or empty body is handled like a network error. A body with
                    // any code other than 200 shows the server's own message instead.
                    if (response != null && !TextUtils.isEmpty(response.body())) {
                        if (JsonUtils.getErrorCode(response.body()) == 200) {
                            try {
                                // Statistics are set before user data. An exception from either is
                                // only printed, and one thrown by the first call skips the user
                                // header.
                                setStatisticData(JsonUtils.getData(response.body()));
                                setUserData(JsonUtils.getData(response.body()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            RxToast.info(JsonUtils.getErrorMessage(response.body()));
                        }
                    } else {
                        RxToast.info("抱歉,获取数据出错");
                    }
                }
            }
        };
        // Without a cached user both values stay empty strings and the request is still sent.
        String userId = "";
        String deviceCode = "";
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            // Concatenating with an empty string turns the id into text whatever its type.
            userId = "" + AppApplication.getInstance().getCacheUserDate().getUserId();
            deviceCode = AppApplication.getInstance().getCacheUserDate().getDeviceCode();
        }
        if (currentRoleType ==8) {
            // The class's simple name goes first, followed by the ids; both endpoints take the
            // same argument order and the same callback.
            NetUtil.getInstance().getResearcherStatisticsData(getClass().getSimpleName(), deviceCode, projectId, reginId, personId, userId, stringCallback);
        }else {
            NetUtil.getInstance().getTeacherStatisticsData(getClass().getSimpleName(), deviceCode, projectId, reginId, personId, userId, stringCallback);
        }
    }
}
