/*
 * Hosts a two-tab notice screen. It reads the project id from the launching intent, builds a pager
 * adapter whose tab titles come from strings, and links the tab strip to the pager. The
 * position-to-key map given to the adapter decides which fragment type each page gets. Tapping the
 * edit icon opens ReleaseNoticeActivity with the project id and the role type from the launching
 * intent.
 */
package com.cynodex.youshiyun.ui.action.project.notice;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.activity.ShiYunBaseActivity;

import java.util.HashMap;

public class NoticeListActiviy extends ShiYunBaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.anchor_tagContainer)
    TabLayout mAnchorTagContainer;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Order matters here. Index 0 pairs with "my" and index 1 with "all" in initView, and the
     * array length sets the page count.
     */
    String[] strings = {"我发布的","全部公告"};
    private String projectId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_notice_activity);
        ButterKnife.bind(this);
        // Read before initView because both the pager adapter and the edit click use it. A missing
        // extra leaves it null.
        projectId = getIntent().getStringExtra("projectId");
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({ R.id.iv_edit})
    public void onViewClicked() {
        Intent intent = new Intent(NoticeListActiviy.this, ReleaseNoticeActivity.class);
        intent.putExtra("projectId", projectId);
        // Defaults to 0 when the launching intent carries no roleType.
        intent.putExtra("roleType", getIntent().getIntExtra("roleType", 0));
        startActivity(intent);
    }

    private void initView() {
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Position 1 maps to "all", so the adapter gives that page NoticeListTabFragment. Position
        // 0's "my" is not matched by the adapter, and because no type map is set it falls through
        // to a NoticeListFreagment with source 1 and type 0.
        HashMap<Integer,String> hashMap = new HashMap<>();
        hashMap.put(1,"all");
        hashMap.put(0,"my");
        NoticeViewPageAdapter viewPageAdapter = new NoticeViewPageAdapter(getSupportFragmentManager(), strings,projectId);
        viewPageAdapter.setHashMap(hashMap);
        viewpager.setAdapter(viewPageAdapter);
        // Runs after setAdapter so the tab strip takes its tabs from the adapter's page titles.
        mAnchorTagContainer.setupWithViewPager(viewpager);
    }
}
