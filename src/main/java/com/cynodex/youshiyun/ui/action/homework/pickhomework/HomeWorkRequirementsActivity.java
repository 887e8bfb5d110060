/*
 * Shows one homework's requirements: the author's avatar and name, the title, creation time, text
 * and attached files. The data arrives as JSON in the "homeworkExamineBean" intent extra, is
 * parsed once in onCreate, and then initView fills the views from it.
 */
package com.cynodex.youshiyun.ui.action.homework.pickhomework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.ListViewForScrollView;
import com.cynodex.youshiyun.base.activity.ShiYunBaseActivity;
import com.cynodex.youshiyun.bean.HomeworkExamineBean;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.JsonUtils;

/**
 * 作业要求
 */
public class HomeWorkRequirementsActivity extends ShiYunBaseActivity {

    //头像
    @BindView(R.id.iv_headImage)
    ImageView ivHeadImage;
    //姓名
    @BindView(R.id.tv_name)
    TextView tvName;
    //题目
    @BindView(R.id.tv_requTitle)
    TextView tvRequTitle;
    //时间
    @BindView(R.id.tv_requetime)
    TextView tvRequetime;
    //内容
    @BindView(R.id.tv_content_que)
    TextView tvContentQue;
    //附件
    @BindView(R.id.lv_accessary)
    ListViewForScrollView lvAccessary;
    //工具栏
    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    private HomeworkExamineBean homeworkExamineBean;

    //标题
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homework_requirements_layout);
        // Binding has to follow setContentView so that the annotated views are found in the
        // inflated layout.
        ButterKnife.bind(this);
        // Without the extra the bean stays null, and initView sets up only the toolbar's back
        // action.
        if (getIntent().hasExtra("homeworkExamineBean")) {
            homeworkExamineBean = JsonUtils.fromJson(getIntent().getStringExtra("homeworkExamineBean"),
                    HomeworkExamineBean.class);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void initView() {

        toolBar.setNavigationOnClickListener(v -> finish());
        if (homeworkExamineBean != null) {
            CommonUtils.loadHeadImag(this, homeworkExamineBean.getAvatar(), ivHeadImage);
            tvName.setText(homeworkExamineBean.getName());
            tvRequTitle.setText(homeworkExamineBean.getTitle());
            tvRequetime.setText(homeworkExamineBean.getCreateDate());
            tvContentQue.setText(homeworkExamineBean.getContent());

            // The attachment list only gets an adapter when there is at least one file, and the
            // constructor used shows no delete buttons.
            if (homeworkExamineBean.getFiles() != null && homeworkExamineBean.getFiles().size() > 0) {
                lvAccessary.setAdapter(new FileAdapter(HomeWorkRequirementsActivity.this, homeworkExamineBean.getFiles()));
            }
        }
    }
}
