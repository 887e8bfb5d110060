/*
 * Shows a tabbed screen of the user's own published content, with one tab per plate fetched from
 * the server and each tab backed by a MainPagerData fragment. Loading is a chain of calls:
 * getLableMessage fetches the plates, getCount fetches per-type counts and writes them into the
 * plate titles, dealData builds the titles and fragments, and init attaches the adapter to the
 * ViewPager and TabLayout. lList, mPagerTitles and fragmentList are shared by these steps,
 * onResume and refreshTitle. The loading indicator shown in getLableMessage is dismissed on each
 * success and error path of the chain.
 */
package com.cynodex.youshiyun.ui.action.own;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.activity.ShiYunBaseActivity;
import com.cynodex.youshiyun.ui.adapter.MFragmentPagerAdapter;
import com.cynodex.youshiyun.ui.fragment.MainPagerData;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NNewPlate;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.NetUtil.StringCallback;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 我发布的
 */
public class MyReleaseActivity extends ShiYunBaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.anchor_tagContainer)
    TabLayout anchorTagContainer;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    //类型数据
    private List<NNewPlate> lList;
    //头布局数据
    private List<String> mPagerTitles;

    /**
     * Stays null until dealData runs, so onResume and init do nothing before the data arrives.
     */
    private List<Fragment> fragmentList;

    /**
     * Created in init from mPagerTitles; refreshTitle calls notifyDataSetChanged on it after
     * rewriting that list.
     */
    private MFragmentPagerAdapter mFragmentPagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_release_layout);
        ButterKnife.bind(this);

        // Tapping anywhere on the toolbar closes the screen.
        toolBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Created before loading starts so that refreshTitle and dealData can clear and refill
        // them.
        mPagerTitles = new ArrayList<>();
        lList = new ArrayList<>();

        getLableMessage();
    }


    @Override
    protected void onResume() {
        super.onResume();
        //关于刷新

        int position = viewpager.getCurrentItem();
        // The first onResume after onCreate finds fragmentList still null; the size check keeps
        // get(position) in range.
        if ((fragmentList != null) && (fragmentList.size() > position)) {

            // A failed cast or an exception thrown by refresh is printed and ignored, so resuming
            // never crashes here.
            try {
                ((MainPagerData) fragmentList.get(position)).refresh();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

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
     * Appends a count to the plate of the given type, then rebuilds every tab title, using myTitle
     * when it is set and value otherwise. For example, type 1 with totle 5 and value "X" gives
     * "X(5)". It does nothing while lList is null or empty.
     */
    public void refreshTitle(int type, int totle) {
        if ((lList != null) && (lList.size() > 0)) {
            mPagerTitles.clear();
            for (NNewPlate nNewPlate : lList) {
                if (nNewPlate.getType() == type) {
                    nNewPlate.setMyTitle(nNewPlate.getValue() + "(" + totle + ")");
                }
                if (TextUtils.isEmpty(nNewPlate.getMyTitle())) {
                    mPagerTitles.add(nNewPlate.getValue());
                } else {
                    mPagerTitles.add(nNewPlate.getMyTitle());
                }
            }
            if (mFragmentPagerAdapter != null) {
                mFragmentPagerAdapter.notifyDataSetChanged();
            }
        }
    }


    private void init() {
        if (fragmentList != null) {
            mFragmentPagerAdapter = new MFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, mPagerTitles);
            viewpager.setAdapter(mFragmentPagerAdapter);
            // Keeps up to three pages on each side of the current one alive.
            viewpager.setOffscreenPageLimit(3);
            anchorTagContainer.setTabMode(TabLayout.MODE_FIXED);
            // Tab labels come from the adapter, which was built with mPagerTitles.
            anchorTagContainer.setupWithViewPager(viewpager);

        }

    }


    private void getLableMessage() {

        NetCacheCallback<NetCacheBean<List<NNewPlate>>> cacheBeanNetCacheCallback = new NetCacheCallback<NetCacheBean<List<NNewPlate>>>() {
            @Override
            public void onNetCallErro(String errString) {
                // Skips UI work once the activity is closing.
                if (!isFinishing()) {
                    dissmissLoding();
                    RxToast.info("抱歉数据出错");
                }
            }

            @Override
            public void onSuccess(Response<NetCacheBean<List<NNewPlate>>> response) {
                if (!isFinishing()) {
                    if ((response == null) || (response.body() == null)) {
                        dissmissLoding();
                        return;
                    }
                    // Replaces the empty list created in onCreate; the server may return null
                    // here.
                    lList = response.body().data;
                    if ((lList != null) && (lList.size() > 0)) {
                        // The loading indicator stays visible until getCount's callback dismisses
                        // it.
                        getCount();
                    } else {
                        RxToast.info("抱歉数据错误");
                        dissmissLoding();
                    }

                }

            }
        };


        // The request is sent before showLoding is called.
        NetUtil.getInstance().getPlate(cacheBeanNetCacheCallback);
        showLoding();
    }


    //获取我发布的各类内容数量
    private void getCount() {
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onNetCallErro(String errString) {
                if (!isFinishing()) {
                    dissmissLoding();
                    // If the count request fails, the tabs are still built, using plain plate
                    // values as titles.
                    dealData(lList);
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (!isFinishing()) {
                    dissmissLoding();
                    // A code other than 200 means no counts are applied.
                    if (JsonUtils.getErrorCode(response.body()) != 200) {
                        dealData(lList);
                        return;
                    }
                    try {

                        // Type 0 reads resourceCount, type 1 reads articleCount and type 2 reads
                        // noticeCount; other types keep their titles. A count of 3 for value "V"
                        // gives "V(3)".
                        for (NNewPlate nNewPlate : lList) {
                            if (nNewPlate.getType() == 0) {
                                int resourceCount = Integer.parseInt(JsonUtils.getResult(JsonUtils.getData(response.body()), "resourceCount"));
                                nNewPlate.setMyTitle(nNewPlate.getValue() + "(" + resourceCount + ")");
                            } else if (nNewPlate.getType() == 1) {
                                int articleCount = Integer.parseInt(JsonUtils.getResult(JsonUtils.getData(response.body()), "articleCount"));
                                nNewPlate.setMyTitle(nNewPlate.getValue() + "(" + articleCount + ")");
                            } else if (nNewPlate.getType() == 2) {
                                int noticeCount = Integer.parseInt(JsonUtils.getResult(JsonUtils.getData(response.body()), "noticeCount"));
                                nNewPlate.setMyTitle(nNewPlate.getValue() + "(" + noticeCount + ")");
                            }
                        }
                    } catch (Exception e) {
                        // A parse failure stops the loop at that plate: earlier plates keep their
                        // counts and later plates keep their old titles, and the tabs are still
                        // built below.
                        e.printStackTrace();
                    }
                    dealData(lList);

                }

            }
        };
        NetUtil.getInstance().getResouceCount(stringCallback);

    }


    /**
     * The parameter shadows the field, but both callers pass the field itself. Each call builds a
     * new fragmentList.
     */
    private void dealData(List<NNewPlate> lList) {
        fragmentList = new ArrayList<>();
        mPagerTitles.clear();
        for (int i = 0; i < lList.size(); i++) {
            NNewPlate lBean = lList.get(i);
            if (TextUtils.isEmpty(lBean.getMyTitle())) {
                mPagerTitles.add(lBean.getValue());
            } else {
                mPagerTitles.add(lBean.getMyTitle());
            }
            String url = "mine/" + lBean.getUrl();
            // Each fragment receives the plate type, a URL prefixed with "mine/", and the constant
            // 1.
            fragmentList.add(MainPagerData.newInstance(lBean.getType(), url, 1));
        }
        // Runs only after both lists are filled, so titles and fragments stay index-aligned.
        init();

    }


}
