/*
 * Builds the check-in screen: a ViewPager whose pages depend on the current task's role, kept in
 * step with a bottom navigation bar. init picks the pages, wires the bar to drive the pager and
 * the pager to drive the bar, then shows the content. onRefresh reruns init, so the pager listener
 * kept in a field is swapped out rather than stacked on each refresh.
 */
package com.cynodex.youshiyun.ui.action.checkin;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebFragment;
import com.cynodex.youshiyun.base.activity.BaseActivity;
import com.cynodex.youshiyun.databinding.ActivityCheckInBinding;
import com.cynodex.youshiyun.ui.action.MainActivity;
import com.cynodex.youshiyun.ui.action.checkin.Fragment.CheckInFragment;
import com.cynodex.youshiyun.ui.action.checkin.Fragment.CheckInSettingFragment;
import com.cynodex.youshiyun.util.NetUtil.Urls;

import java.util.ArrayList;
import java.util.List;

public class CheckInActivity extends BaseActivity<ActivityCheckInBinding> {

    /**
     * Held so that a later init can remove the previous pager listener before it adds a new one.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in);
    }

    @Override
    protected void init() {
        initToolbar();
        List<Fragment> lFragments = new ArrayList<>();
        // Role falls back to "1" when no task item is set, which gives the full three-page layout.
        String Role = 1 + "";
        if (AppApplication.TaskItem != null) {
            Role = AppApplication.TaskItem.getRoleType();
        }
        // Roles 1 and 2 get the check-in page, the statistics web page and the settings page, with
        // the bar shown. Roles 3 to 7 get only a check-in page, with the bar hidden. Any other
        // role adds no page and leaves the bar's visibility as it was.
        switch (Role) {
            case "1":
            case "2":
                lFragments.add(CheckInFragment.getInstance());
                lFragments.add(WebFragment.Load(Urls.getStatisticalUrl()));
                lFragments.add(CheckInSettingFragment.getInstance());
                bindingView.bneOptionMian.setVisibility(View.VISIBLE);
                break;
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
                lFragments.add(new CheckInFragment());
                bindingView.bneOptionMian.setVisibility(View.GONE);
                break;
        }

        bindingView.bneOptionMian.enableItemShiftingMode(false);
        bindingView.bneOptionMian.enableShiftingMode(false);
        bindingView.bneOptionMian.enableAnimation(false);

        // The list order fixes the page indexes (0 check-in, 1 statistics, 2 settings), and the
        // navigation switch below relies on these indexes.
        MainActivity.VpAdapter lAdapter = new MainActivity.VpAdapter(getSupportFragmentManager(), lFragments);
        bindingView.vpMain.setAdapter(lAdapter);

        bindingView.bneOptionMian.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            // Starts at -1 so that the first selection always moves the pager, even when the
            // target is page 0.
            private int prePosition = -1;

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int itemId = item.getItemId();
                // An item id that is not matched below keeps page 0 and leaves the title
                // unchanged.
                int positon = 0;
                switch (itemId) {
                    case R.id.check_in:
                        positon = 0;
                        bindingView.tvTitle.setText("签到");
                        bindingView.ivExpert.setVisibility(View.GONE);
                        break;
                    case R.id.statistics:
                        bindingView.tvTitle.setText("统计");
                        // The ivExpert view is visible only while the statistics tab is selected.
                        bindingView.ivExpert.setVisibility(View.VISIBLE);
                        positon = 1;
                        break;
                    case R.id.setting:
                        bindingView.tvTitle.setText("设置");
                        bindingView.ivExpert.setVisibility(View.GONE);
                        positon = 2;
                        break;

                }
                // Choosing the current tab again skips setCurrentItem. The pager switches without
                // a scroll animation, and returning true lets the bar mark the item as selected.
                if (prePosition != positon) {
                    bindingView.vpMain.setCurrentItem(positon, false);
                    prePosition = positon;
                }
                return true;
            }
        });

        // Without this removal, each refresh would add one more listener to the same pager.
        if (mPageChangeListener != null) {
            bindingView.vpMain.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe moves the bar's selection to the same index, which keeps the bar and the
                // pager in step.
                bindingView.bneOptionMian.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        bindingView.vpMain.addOnPageChangeListener(mPageChangeListener);
        showContentView();
    }

    @Override
    protected void onRefresh() {
        // Rebuilds the whole screen, including a new adapter and new listeners.
        init();
    }

    private void initToolbar() {
        Toolbar toolbar = bindingView.toolbar;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true); //使用默认的返回按钮
            actionBar.setDisplayShowTitleEnabled(false); //不显示标题
        }
        toolbar.setBackgroundColor(getResources().getColor(R.color.acmain_title));
        // The toolbar's up arrow behaves like the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
