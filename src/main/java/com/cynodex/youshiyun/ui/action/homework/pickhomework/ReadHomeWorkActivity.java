/*
 * Hosts the homework-review screen: a toolbar, a ViewPager of three HomeWorkListFragment tabs
 * (all, to review, reviewed) and a TabLayout bound to that pager. Callers must go through start,
 * which stores the selected entry and class id in static fields before launching. onCreate then
 * builds the fragments with that class id, and each fragment reads the entry from mCb. The last
 * selected tab index is also kept statically, so a new instance opens on the tab that was showing
 * before.
 */
package com.cynodex.youshiyun.ui.action.homework.pickhomework;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.databinding.ActivityPickHomeWorkBinding;
import com.cynodex.youshiyun.ui.adapter.MFragmentPagerAdapter;
import com.cynodex.youshiyun.util.NetUtil.NetBean.CorrectListBean;

import java.util.ArrayList;
import java.util.List;

public class ReadHomeWorkActivity extends AppCompatActivity {

    private ActivityPickHomeWorkBinding bindingView;
    public static CorrectListBean.CorrectBean mCb;
    /**
     * Static lists shared by every instance; initFragment clears them first so reopening the
     * screen does not add a second set of tabs.
     */
    private static List<String> mTabNames = new ArrayList<>();
    private static List<Fragment> mFragment = new ArrayList<>();
    private MFragmentPagerAdapter mFragmentPagerAdapter;
    /**
     * Updated by the page listener and used in onCreate to restore the selected tab.
     */
    public static int postion = 0;
    private static String classId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_pick_home_work);
        initToolBar();
        // Must run before initOther, because the pager adapter is built from the filled mFragment
        // and mTabNames lists.
        initFragment();
        initOther();
        bindingView.vpPick.setAdapter(mFragmentPagerAdapter);
        // With three pages, a limit of 3 keeps both other pages alive from any tab, so no fragment
        // is torn down while swiping.
        bindingView.vpPick.setOffscreenPageLimit(3);
        bindingView.tabTitle.setTabMode(TabLayout.MODE_FIXED);
        bindingView.tabTitle.setupWithViewPager(bindingView.vpPick);
        bindingView.vpPick.setCurrentItem(postion);
    }

    private void initOther() {
        mFragmentPagerAdapter = new MFragmentPagerAdapter(getSupportFragmentManager(), mFragment, mTabNames);
        bindingView.vpPick.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                postion = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public static void initFragment() {
        mTabNames.clear();
        mFragment.clear();
        mTabNames.add("全部");
        mTabNames.add("待批阅");
        mTabNames.add("已批阅");


        // The pager order is All, Pre, Filsh, matching the titles above. The second tab therefore
        // lists unreviewed homework and the third the reviewed ones.
        mFragment.add(HomeWorkListFragment.newInstance(HomeWorkListFragment.All,classId));
        mFragment.add(HomeWorkListFragment.newInstance(HomeWorkListFragment.Pre,classId));
        mFragment.add(HomeWorkListFragment.newInstance(HomeWorkListFragment.Filsh,classId));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initToolBar() {
        Toolbar lToolBar = bindingView.toolBar;
        setSupportActionBar(lToolBar);
        ActionBar lActionBar = getSupportActionBar();
        if (lActionBar != null) {
            lActionBar.setDisplayShowTitleEnabled(false);
            lActionBar.setDisplayHomeAsUpEnabled(true);
        }
        lToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow behaves like the back key.
                onBackPressed();
            }
        });
    }

    /**
     * Sets the static entry and class id before starting the activity, because onCreate and the
     * fragments read them from there rather than from the intent.
     */
    public static void start(Context context, CorrectListBean.CorrectBean b,String classid) {
        Intent starter = new Intent(context, ReadHomeWorkActivity.class);
        mCb = b;
        classId = classid;
        context.startActivity(starter);
    }
}
