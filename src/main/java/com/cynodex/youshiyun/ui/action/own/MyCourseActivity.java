/*
 * Shows the signed-in user's course page: three course tabs plus today's and total learning time.
 * onCreate binds the views and starts two independent requests. The course-statistics reply
 * appends counts to the tab titles and then builds the pager; the learning-time reply fills in the
 * hour and minute views. Both replies are dropped once the activity is finishing, and the tabs are
 * built only after the statistics request answers, whether it succeeds or fails.
 */
package com.cynodex.youshiyun.ui.action.own;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.base.activity.ShiYunBaseActivity;
import com.cynodex.youshiyun.ui.adapter.MFragmentPagerAdapter;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.NetUtil.StringCallback;
import com.cynodex.youshiyun.util.NetUtil.Urls;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCourseActivity extends ShiYunBaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.anchor_tagContainer)
    TabLayout anchorTagContainer;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_day_hour)
    TextView tvDayHour;
    @BindView(R.id.tv_day_hour_tip)
    TextView tvDayHourTip;
    @BindView(R.id.tv_today_min)
    TextView tvTodayMin;
    @BindView(R.id.tv_all_hour)
    TextView tvAllHour;
    @BindView(R.id.tv_all_hour_tips)
    TextView tvAllHourTips;
    @BindView(R.id.tv_all_min)
    TextView tvAllMin;
    @BindView(R.id.iv_create)
    ImageView ivCreate;
    /**
     * Filled by initPage in tab order; it is created in onCreate before either request starts,
     * because a callback's call to initPage adds to it.
     */
    private List<String> titleList;
    /**
     * The three title fields act as tab labels and as keys for the fragment map in initPage; the
     * statistics callback appends counts to them, so they are not constants.
     */
    private String MY_CREATE="我创建的";
    private String MY_PART="我参与的";
    private String ALL="全部";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.own_mycour_layout);
        // Must run before initView, which uses toolBar, and before any callback touches the bound
        // views.
        ButterKnife.bind(this);
        titleList = new ArrayList<>();
        initView();
        getCoursSatatics();
        getCourseHour();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.iv_create)
    public void onViewClicked() {
        // Stays empty when no user is cached, so the page is then requested with an empty
        // ysy_token.
        String token="";
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            token = AppApplication.getInstance()
                    .getCacheUserDate().getToken();
        }
        String url= Urls.HK_URL+"/mobile/courseset/create?ysy_token="+token+"&clienttype=1200";
        WebViewActivity.loadUrl(this,url,"创建课程");
    }

    private void initView() {
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });

    }

    /**
     * Builds the pager from the current titles, so it must run after the statistics callback has
     * appended its counts. Each fragment's argument matches its tab: 0 for all, 1 for created, 2
     * for joined. fragmentList and titleList are filled in the same order, which keeps each page
     * paired with its label.
     */
    private void initPage() {
        titleList.add(ALL);
        titleList.add(MY_CREATE);
        titleList.add(MY_PART);
        List<Fragment> fragmentList = new ArrayList<>();
        HashMap<String, Fragment> hashMap = new HashMap<>();
        hashMap.put(ALL, MyCourseFragment.newInstance(0));
        hashMap.put(MY_PART, MyCourseFragment.newInstance(2));
        hashMap.put(MY_CREATE, MyCourseFragment.newInstance(1));
        fragmentList.add(hashMap.get(ALL));
        fragmentList.add(hashMap.get(MY_CREATE));
        fragmentList.add(hashMap.get(MY_PART));
        viewpager.setAdapter(new MFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titleList));
        // With three pages, a limit of 2 keeps every page alive, so switching tabs does not
        // rebuild the other fragments.
        viewpager.setOffscreenPageLimit(2);
        anchorTagContainer.setTabMode(TabLayout.MODE_FIXED);
        // The tab labels come from the adapter, which was given titleList.
        anchorTagContainer.setupWithViewPager(viewpager);
    }

    private void getCoursSatatics() {
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onNetCallErro(String errString) {
                // A failed request still builds the pager, using the plain titles without counts.
                if (!isFinishing()) {
                    RxToast.info("抱歉,服务器异常");
                    initPage();
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (!isFinishing()) {
                    if (JsonUtils.getErrorCode(response.body()) == 200) {
                        try {
                            // Example: create_num 3 and my_learn_num 5 give the labels 我创建的(3),
                            // 我参与的(5) and 全部(8). If parsing throws partway, any suffix already
                            // appended stays, and later ones are skipped.
                            int create = Integer.parseInt(JsonUtils.getResult(JsonUtils.getData
                                    (response.body()), "create_num"));
                            MY_CREATE=MY_CREATE+"("+create+")";
                            int my= Integer.parseInt(JsonUtils.getResult(JsonUtils.getData
                                    (response.body()), "my_learn_num"));
                            MY_PART=MY_PART+"("+my+")";
                            ALL=ALL+"("+(my+create)+")";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A non-200 code leaves the titles plain; initPage below runs on every
                        // path of a live activity.
                        RxToast.info("抱歉,数据异常");
                    }
                    initPage();
                }
            }
        };
        String token="";
        if(AppApplication.getInstance().getCacheUserDate()!=null){
            token=AppApplication.getInstance().getCacheUserDate().getToken();
        }
        NetUtil.getInstance().getCourseStatics(token, stringCallback);
    }

    /**
     * Fetches the seconds learned today and in total; these only update the time views and do not
     * affect the tabs.
     */
    private void getCourseHour() {
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onNetCallErro(String errString) {
                if (!isFinishing()) {
                    RxToast.info("抱歉,服务器异常");
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (!isFinishing()) {
                    if (JsonUtils.getErrorCode(response.body()) == 200) {
                        try {
                           long day= Long.parseLong(JsonUtils.getResult(JsonUtils.getData
                                    (response.body()), "current_day"));
                            long all= Long.parseLong(JsonUtils.getResult(JsonUtils.getData
                                    (response.body()), "total"));
                            // Both values are parsed before either view is updated, so a bad field
                            // leaves both displays unchanged.
                            dayTimeDeal(day);
                            allTimeDeal(all);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        RxToast.info("抱歉,数据异常");
                    }
                }
            }
        };
        String token="";
        if(AppApplication.getInstance().getCacheUserDate()!=null){
            token=AppApplication.getInstance().getCacheUserDate().getToken();
        }
        NetUtil.getInstance().getLearnTime(token, stringCallback);
    }

    /**
     * Splits seconds into hours and minutes using CommonUtils. When the hour part is zero or less,
     * the hour number and its label are hidden, so only minutes show. The minute text is set in
     * every case.
     */
    private void dayTimeDeal(Long secends) {
        int hour= CommonUtils.getHour(secends);
        int min=CommonUtils.getMin(secends);
        if(hour<=0){
            tvDayHour.setVisibility(View.GONE);
            tvDayHourTip.setVisibility(View.GONE);
        }else{
            tvDayHour.setVisibility(View.VISIBLE);
            tvDayHourTip.setVisibility(View.VISIBLE);
            tvDayHour.setText(hour+"");
        }
        tvTodayMin.setText(min+"");
    }

    /**
     * Same rule as dayTimeDeal, applied to the total-time views.
     */
    private void allTimeDeal(Long secends){
        int hour= CommonUtils.getHour(secends);
        int min=CommonUtils.getMin(secends);
        if(hour<=0){
            tvAllHour.setVisibility(View.GONE);
            tvAllHourTips.setVisibility(View.GONE);
        }else{
            tvAllHour.setVisibility(View.VISIBLE);
            tvAllHourTips.setVisibility(View.VISIBLE);
            tvAllHour.setText(hour+"");
        }
        tvAllMin.setText(min+"");
    }
}
