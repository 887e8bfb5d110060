/*
 * Hosts the pre-study screen: a toolbar, a pager of fragments and a bottom navigation bar kept in
 * step with the pager. init sets up the toolbar and then builds the pages, and the number of pages
 * depends on AppApplication.TaskItem's role type. Roles "1" and "2" get a study page and a
 * settings page with the bar shown. Roles "3" to "7" get only the study page and the bar is
 * hidden. Tapping a tab moves the pager and sets the title and the confirm icon's visibility, and
 * swiping the pager selects the matching tab.
 */
package com.cynodex.youshiyun.ui.action.prestudy;

import android.content.Context;
import android.content.Intent;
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
import com.cynodex.youshiyun.base.activity.BaseActivity;
import com.cynodex.youshiyun.databinding.ActivityPrepExpBinding;
import com.cynodex.youshiyun.ui.action.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class PrepActivity extends BaseActivity<ActivityPrepExpBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prep_exp);
    }

    public static void start(Context context) {
        Intent lI = new Intent(context, PrepActivity.class);
        context.startActivity(lI);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.INVISIBLE and applies it to
     * the confirm icon in the toolbar.
     */
    public void setSure(int isViseable) {
        bindingView.ivSure.setVisibility(isViseable);
    }

    private void initOther() {

        List<Fragment> lFragments = new ArrayList<>();
        // A role value other than "1" to "7" leaves the list empty, so the pager gets no pages.
        String role = AppApplication.TaskItem.getRoleType();
        switch (role) {
            case "1":
            case "2":
                lFragments.add(PreStudyFragment.getInstance());
                lFragments.add(PreSettingFragment.getInstance());
                bindingView.bneOptionMian.setVisibility(View.VISIBLE);
                break;
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
                lFragments.add(PreStudyFragment.getInstance());
                bindingView.bneOptionMian.setVisibility(View.GONE);
                break;
        }
        bindingView.bneOptionMian.enableItemShiftingMode(false);
        bindingView.bneOptionMian.enableShiftingMode(false);
        bindingView.bneOptionMian.enableAnimation(false);

        // Reuses MainActivity's pager adapter over the role-dependent fragment list.
        MainActivity.VpAdapter lAdapter = new MainActivity.VpAdapter(getSupportFragmentManager(), lFragments);
        bindingView.vpMain.setAdapter(lAdapter);
        bindingView.bneOptionMian.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    // Starts at -1 so the first tab selection always moves the pager; after that
                    // the pager moves only when the tapped tab differs from the last one this
                    // listener moved to.
                    private int prePosition = -1;

                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        int positon = 0;
                        switch (item.getItemId()) {
                            case R.id.m_pre_study:
                                positon = 0;
                                bindingView.tvTitle.setText("学前准备");
                                setSure(View.INVISIBLE);
                                break;
                            case R.id.m_pre_mange:
                                bindingView.tvTitle.setText("管理");
                                positon = 1;
                                // On the management tab the confirm icon is shown only when
                                // PreSettingFragment's instance reports getPositin() as 0;
                                // otherwise its visibility is left as it was.
                                if (PreSettingFragment.getInstance().getPositin() == 0) {
                                    setSure(View.VISIBLE);
                                }
                                break;
                            default:
                                break;
                        }
                        if (prePosition != positon) {
                            bindingView.vpMain.setCurrentItem(positon, false);
                            prePosition = positon;
                        }
                        return true;
                    }
                }
        );

        bindingView.vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the bottom bar in step when the user swipes between pages.
                bindingView.bneOptionMian.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Selects the first tab before the content is shown.
        bindingView.bneOptionMian.setCurrentItem(0);
        showContentView();
    }

    private void initToolbar() {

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
                PrepActivity.this.onBackPressed();
            }
        });
        // The confirm icon calls Sava on PreSettingPFragment's shared instance.
        bindingView.ivSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreSettingPFragment.getInstance().Sava();
            }
        });
    }

    @Override
    protected void init() {

        // The toolbar is set up before the pages are built, and initOther ends by calling
        // showContentView.
        initToolbar();
        initOther();
    }

    @Override
    protected void onRefresh() {

    }
}
