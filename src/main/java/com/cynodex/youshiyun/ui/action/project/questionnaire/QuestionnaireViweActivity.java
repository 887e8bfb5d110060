/*
 * Loads one questionnaire's summary from the network and shows its title, description, creator
 * avatar, creator name and creation date, with a button that opens QuestionnaireActivity. onCreate
 * reads drawerId and roleType from the launching intent, binds the views and starts the request
 * through getThemeList. The response callback stores the result in questionDetailsBean and only
 * then calls initView to fill the views. The button passes the same drawerId and roleType on
 * unchanged.
 */
package com.cynodex.youshiyun.ui.action.project.questionnaire;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.activity.ShiYunBaseActivity;
import com.cynodex.youshiyun.bean.QuestionDetailsBean;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.RxBarTool;
import com.vondear.rxtool.view.RxToast;

public class QuestionnaireViweActivity extends ShiYunBaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_commit)
    Button tvCommit;


    /**
     * Id from the launching intent; it is sent with the details request and passed on to
     * QuestionnaireActivity.
     */
    private String drawerId;
    /**
     * Stays null until a successful response arrives, so initView fills no fields before then.
     */
    private QuestionDetailsBean questionDetailsBean;
    private int roleType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.questionnaire_view_activity_layout);
        ButterKnife.bind(this);
        drawerId = getIntent().getStringExtra("drawerId");
        // Falls back to 6 when the launching intent has no roleType extra.
        roleType = getIntent().getIntExtra("roleType", 6);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getThemeList();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick(R.id.tv_commit)
    public void onViewClicked() {

        // Opens the questionnaire itself with the same two extras this screen received, so both
        // screens work on the same drawerId and roleType.
        Intent intent = new Intent(this, QuestionnaireActivity.class);
        intent.putExtra("drawerId", drawerId);
        intent.putExtra("roleType", roleType);
        startActivity(intent);


    }

    /**
     * Runs only from the success callback, so the transparent bar and dark bar text are applied
     * after data arrives, not in onCreate. An empty or null avatar string gets the bundled
     * default_head drawable instead of a network load.
     */
    private void initView() {
        RxBarTool.transparencyBar(this);
        CommonUtils.changeBarTextColor(this, true);
        if (questionDetailsBean != null) {
            tvTitle.setText(questionDetailsBean.getTitle());
            tvDetails.setText(questionDetailsBean.getDescription());
            if (!TextUtils.isEmpty(questionDetailsBean.getAvater())) {
                CommonUtils.loadHeadImag(QuestionnaireViweActivity.this, questionDetailsBean.getAvater(), ivHead);
            } else {
                ivHead.setImageDrawable(ContextCompat.getDrawable(QuestionnaireViweActivity.this, R.drawable.default_head));
            }
            tvName.setText(questionDetailsBean.getCreator());
            tvTime.setText(questionDetailsBean.getCreateDate());
        }

    }


    /**
     * Builds the callback first, then fires the request and shows the loading indicator. Both
     * callbacks return early while the activity is finishing, so no views are touched or indicator
     * dismissed after the screen has closed.
     */
    private void getThemeList() {
        NetCacheCallback<NetCacheBean<QuestionDetailsBean>> cacheCallback = new NetCacheCallback<NetCacheBean<QuestionDetailsBean>>() {
            @Override
            public void onNetCallErro(String errString) {
                if (isFinishing()) {
                    return;
                }
                dissmissLoding();
                RxToast.info("抱歉,服务器异常");
            }

            @Override
            public void onSuccess(Response<NetCacheBean<QuestionDetailsBean>> response) {
                if (isFinishing()) {
                    return;
                }
                dissmissLoding();
                // Data is used only when the body exists, code is 200, data is non-null and its
                // theme list is non-null. A non-200 code shows the server's own message. Every
                // other failure shows the same generic toast.
                if (response != null && response.body() != null) {
                    if (response.body().code == 200) {
                        if (response.body().getData() != null && response.body().getData().getThemeList() != null) {
                            questionDetailsBean = response.body().data;
                            initView();
                        } else {
                            RxToast.info("抱歉,数据器异常");
                        }
                    } else {
                        RxToast.info(response.body().message);
                    }
                } else {
                    RxToast.info("抱歉,数据器异常");
                }
            }
        };
        NetUtil.getInstance().getThemeList(drawerId, roleType, cacheCallback);
        showLoding();
    }

}
