/*
 * Shows the user's activities on two pager tabs, "participated" and "created", with sort and
 * filter controls that act on the page currently shown. onCreate sets up the two filter grids in
 * the right-hand drawer, then asks the server for the two counts and separately loads the
 * education-section filter data. Only when the count request returns are the tab titles built and
 * the fragments created. Until then getCurrentFragment returns null, and the click handlers check
 * for that. The fields sort, sectionCode and subCode hold the current choices: they are given to
 * both fragments when they are created, and later to the current fragment on each change.
 */
package com.cynodex.youshiyun.ui.action.own;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.activity.ShiYunBaseActivity;
import com.cynodex.youshiyun.ui.adapter.MFragmentPagerAdapter;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCNLBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.NetUtil.StringCallback;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyActiveActivity extends ShiYunBaseActivity {
    @BindView(R.id.anchor_tagContainer)
    TabLayout anchorTagContainer;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    /**
     * Filled only by initPage. Its keys are the final tab titles.
     */
    private HashMap<String, Fragment> fragmentMap;
    private List<String> titleList;
    @BindView(R.id.tv_smart)
    TextView tvSmart;
    @BindView(R.id.cb_smart_rank)
    CheckBox cbSmartRank;
    @BindView(R.id.cb_unstart_rank)
    CheckBox cbUnstartRank;
    @BindView(R.id.cb_ing_rank)
    CheckBox cbIngRank;
    @BindView(R.id.cb_finish_rank)
    CheckBox cbFinishRank;
    @BindView(R.id.lv_menu)
    LinearLayout lvMenu;
    @BindView(R.id.iv_rank_mem)
    ImageView ivRankMem;
    @BindView(R.id.iv_rank_pub)
    ImageView ivRankPub;

    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.rv_xuduan)
    RecyclerView rvXuduan;
    @BindView(R.id.rv_xueke)
    RecyclerView rvXueke;
    /**
     * The titles double as keys in fragmentMap. getActiveListCount appends counts to them
     * before initPage runs, and they don't change after that. The keys used by initPage and
     * getCurrentFragment therefore stay equal.
     */
    private String MY_CREATE = "我创建的";
    private String MY_PART = "我参与的";
    /**
     * Status passed to both fragments when they are created. It keeps its default of 0 unless set
     * before initPage runs.
     */
    private int status;
    /**
     * 0 means no sort chosen. 1 and 2 come from the member-count toggle, 3 and 4 from the publish
     * toggle.
     */
    private int sort = 0;
    /**
     * An empty string means no section filter. The "全部" entry also maps to this value.
     */
    private String sectionCode = "";
    private String subCode = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.own_myactive_layout2);
        ButterKnife.bind(this);
        fragmentMap = new HashMap<>();
        titleList = new ArrayList<>();
        initView();
        getActiveListCount();
        loadPicData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.btn_sure, R.id.btn_cancle, R.id.ll_smartrank, R.id.cb_smart_rank, R.id.cb_unstart_rank, R.id.cb_ing_rank, R.id.cb_finish_rank, R.id.ll_person_count, R.id.ll_push, R.id.ll_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                if (getCurrentFragment(viewpager.getCurrentItem()) != null) {
                    // Applies the drawer's section and subject codes to the visible page only. The
                    // other page keeps its previous filter.
                    getCurrentFragment(viewpager.getCurrentItem()).setSectionCode(sectionCode, subCode);
                }
                if(drawer.isDrawerOpen(Gravity.END)){
                    drawer.closeDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.btn_cancle:
                if(drawer.isDrawerOpen(Gravity.END)){
                    drawer.closeDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.ll_smartrank:
                if (lvMenu.getVisibility() == View.VISIBLE) {
                    lvMenu.setVisibility(View.GONE);
                } else {
                    lvMenu.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.cb_smart_rank:
                // smartRank also closes the menu, which is open while its items can be clicked.
                smartRank(0);
                setCheack(cbSmartRank);
                break;
            case R.id.cb_unstart_rank:
                smartRank(1);
                setCheack(cbUnstartRank);
                break;
            case R.id.cb_ing_rank:
                smartRank(2);
                setCheack(cbIngRank);
                break;
            case R.id.cb_finish_rank:
                smartRank(3);
                setCheack(cbFinishRank);
                break;
            case R.id.ll_person_count:
                // Alternates between 1 and 2. From sort 0 or any publish value, the first tap
                // gives 1 with an up arrow, and the next tap gives 2 with a down arrow.
                if (sort == 1) {
                    sort = 2;
                    ivRankMem.setImageResource(R.drawable.sterdown);
                } else {
                    sort = 1;
                    ivRankMem.setImageResource(R.drawable.sterup);
                }
                // Only one sort key is active at a time, so the other arrow is reset to grey.
                ivRankPub.setImageResource(R.drawable.sterdown_grea);
                if (getCurrentFragment(viewpager.getCurrentItem()) != null)
                    getCurrentFragment(viewpager.getCurrentItem()).setSort(sort);

                break;
            case R.id.ll_push:
                // Alternates between 4 and 3. From 0, 1 or 2 the first tap gives 4 with an up
                // arrow, and the next tap gives 3.
                if (sort == 4) {
                    sort = 3;
                    ivRankPub.setImageResource(R.drawable.sterdown);
                } else {
                    sort = 4;
                    ivRankPub.setImageResource(R.drawable.sterup);
                }
                ivRankMem.setImageResource(R.drawable.sterdown_grea);
                if (getCurrentFragment(viewpager.getCurrentItem()) != null)
                    getCurrentFragment(viewpager.getCurrentItem()).setSort(sort);

                break;
            case R.id.ll_screen:
                if(!drawer.isDrawerOpen(Gravity.END)){
                    drawer.openDrawer(Gravity.RIGHT);
                }
                break;
        }
    }


    private void initView() {
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both filter grids show three items per row. The subject grid starts empty until a
        // section is checked.
        rvXuduan.setLayoutManager(new GridLayoutManager(this, 3));
        rvXuduan.setHasFixedSize(true);
        rvXueke.setLayoutManager(new GridLayoutManager(this, 3));
        rvXueke.setHasFixedSize(true);
        MyAactiveScreenAdapter sectionAdapter = new MyAactiveScreenAdapter(this, R.layout.screen_tv_item);
        rvXuduan.setAdapter(sectionAdapter);
        sectionAdapter.setMyCheeackListner(new MyAactiveScreenAdapter.MyCheeackListner() {
            @Override
            public void cheack(boolean isChecked, NCNLBean item) {
                // A section check clears any subject code, because subjects belong to one section.
                if (isChecked) {
                    sectionCode = item.getCode();
                } else {
                    sectionCode = "";
                }
                subCode = "";
                ((MyAactiveScreenAdapter) rvXueke.getAdapter()).setItem(item.getList());
            }
        });
        MyAactiveScreenAdapter subAdapter = new MyAactiveScreenAdapter(this, R.layout.screen_tv_item);
        rvXueke.setAdapter(subAdapter);

        subAdapter.setMyCheeackListner(new MyAactiveScreenAdapter.MyCheeackListner() {
            @Override
            public void cheack(boolean isChecked, NCNLBean item) {
                if (isChecked) {

                    subCode = item.getCode();
                } else {
                    subCode = "";
                }
            }
        });

    }

    private void initPage() {

        titleList.add(MY_PART);
        titleList.add(MY_CREATE);
        // The page order is fixed: index 0 is MY_PART and index 1 is MY_CREATE. getCurrentFragment
        // relies on this order.
        List<Fragment> fragmentList = new ArrayList<>();

        // now add Fragment to Viewpager as per your requirement.
        fragmentMap.put(MY_PART, MyActiveFragment.newInstance(
                status, sort, sectionCode + "", subCode + "", 1));

        fragmentMap.put(MY_CREATE, MyActiveFragment.newInstance(
                status, sort, sectionCode + "", subCode + "", 2));

        fragmentList.add(fragmentMap.get(MY_PART));
        fragmentList.add(fragmentMap.get(MY_CREATE));

        viewpager.setAdapter((new MFragmentPagerAdapter(getSupportFragmentManager(),
                fragmentList, titleList)));
        // With only two pages, a limit of 2 keeps both alive, so settings sent to the stored
        // fragments reach live pages.
        viewpager.setOffscreenPageLimit(2);
        anchorTagContainer.setTabMode(TabLayout.MODE_FIXED);
        anchorTagContainer.setupWithViewPager(viewpager);
    }


    /**
     * 智能排序
     */
    public void smartRank(int statu) {
        // Toggling here hides the menu after a choice, since it was visible when its checkbox was
        // tapped.
        if (lvMenu.getVisibility() == View.VISIBLE) {
            lvMenu.setVisibility(View.GONE);
        } else {
            lvMenu.setVisibility(View.VISIBLE);
        }
        if (getCurrentFragment(viewpager.getCurrentItem()) != null)
            getCurrentFragment(viewpager.getCurrentItem()).setState(statu);

        rankString(statu);
    }

    private void setCheack(CheckBox cheack) {
        // All four boxes are cleared first, so the tapped one is the only checked option, like a
        // radio group.
        cbFinishRank.setChecked(false);
        cbIngRank.setChecked(false);
        cbSmartRank.setChecked(false);
        cbUnstartRank.setChecked(false);
        cheack.setChecked(true);
    }


    public void rankString(int statu) {
        // Values 1 to 3 pick their own label. 0 and any other value fall back to the smart-rank
        // label.
        switch (statu) {
            case 1:
                tvSmart.setText(getResources().getString(R.string.rank_unstart));
                break;
            case 2:
                tvSmart.setText(getResources().getString(R.string.rank_ing));
                break;
            case 3:
                tvSmart.setText(getResources().getString(R.string.rank_finish));
                break;
            default:
                tvSmart.setText(getResources().getString(R.string.smartRank));
                break;
        }
    }

    private MyActiveFragment getCurrentFragment(int position) {
        // Any position other than 0 or 1 gives null. Before initPage fills the map, both lookups
        // also give null.
        return position == 0 ? (MyActiveFragment) fragmentMap.get(MY_PART) :
                position == 1 ? (MyActiveFragment) fragmentMap.get(MY_CREATE) : null;
    }

    private void getActiveListCount() {
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onNetCallErro(String errString) {
                // Skips all UI work if the activity is already closing when the reply arrives.
                if (!isFinishing()) {
                    dissmissLoding();
                    RxToast.info("抱歉数据错误");
                    // The pages are still built on a network error, with the titles unchanged and
                    // no counts.
                    initPage();
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (!isFinishing()) {
                    dissmissLoding();
                    if (response != null && !TextUtils.isEmpty(response.body())) {
                        if (JsonUtils.getErrorCode(response.body()) == 200) {
                            try {
                                // Both counts come from the data object of the reply. A missing or
                                // non-numeric value throws, and the catch keeps the plain titles.
                                int createCount = Integer.parseInt(JsonUtils.getResult(JsonUtils.getData(response.body()), "createCount"));
                                int joinCount = Integer.parseInt(JsonUtils.getResult(JsonUtils.getData(response.body()), "joinCount"));
                                // For example, createCount 5 turns MY_CREATE into its text
                                // followed by "(5)". The same string then becomes both the tab
                                // title and the map key.
                                MY_CREATE = MY_CREATE + ("(" + createCount + ")");
                                MY_PART = MY_PART + ("(" + joinCount + ")");
                            } catch (Exception e) {
                                e.printStackTrace();
                                RxToast.info("抱歉数据出错");
                            }

                        } else {
                            RxToast.info(JsonUtils.getErrorMessage(response.body()));
                        }
                        // Reached for both a 200 and a non-200 code, so the pages appear even when
                        // only an error message was shown.
                        initPage();
                    } else {
                        RxToast.info("抱歉数据错误");
                    }
                }
            }
        };

        NetUtil.getInstance().getActiveCount(stringCallback);
        // The loading indicator is dismissed in either callback before the pages are built.
        showLoding();
    }

    /**
     * 加载学段筛选数据
     */
    private void loadPicData() {
        NetCacheCallback<NetCacheBean<List<NCNLBean>>> cacheCallback = new NetCacheCallback<NetCacheBean<List<NCNLBean>>>() {
            @Override
            public void onNetCallErro(String errString) {

                if (!isFinishing()) {
                    RxToast.info("抱歉数据出错");
                }
            }

            @Override
            public void onSuccess(Response<NetCacheBean<List<NCNLBean>>> response) {

                if (!isFinishing()) {
                    if (response != null && response.body() != null && response.body().data != null) {
                        List<NCNLBean> lData = response.body().data;
                        // An extra "全部" entry with an empty code is added. Its child list holds
                        // only itself, so picking it clears both the section and subject codes.
                        NCNLBean prBean = new NCNLBean();
                        prBean.setCode("");
                        prBean.setName("全部");
                        List<NCNLBean> ls = new ArrayList<>();
                        ls.add(prBean);
                        prBean.setList(ls);
                        // The entry is appended to the end of the server list, so it appears after
                        // the real sections.
                        lData.add(prBean);
                        ((MyAactiveScreenAdapter) rvXuduan.getAdapter()).setItem(lData);
                    } else {
                        RxToast.info("抱歉数据出错");
                    }
                }
            }

        };

        // Fills only the section grid. The subject grid is filled from the section's children when
        // a section is checked.
        NetUtil.getInstance().getEduInfo(cacheCallback);
    }


}
