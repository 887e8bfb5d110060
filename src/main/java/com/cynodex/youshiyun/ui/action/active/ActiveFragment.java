/*
 * Shows two tabbed lists of activities, the user's own and all activities, each on its own
 * ViewPager page with pull-to-refresh and load-more. initViewPage builds both pages and stores
 * their adapters by tab title. refreshInit then wires the refresh controls, and only after that
 * are the first requests sent, because the callbacks look up those adapters and views. Each list
 * keeps its own 1-based page index: refresh sets it to 1, load-more adds one, and a failed
 * load-more steps it back. While registered on EventBus, a user-change event reloads the user's
 * list from page 1.
 */
package com.cynodex.youshiyun.ui.action.active;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.bean.BaseEventBean;
import com.cynodex.youshiyun.ui.action.activity.publish.Adapter.PreviewFormAdapter;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NActivityitmeBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.NetUtil.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the state for both tabs side by side; fields prefixed my/noMy belong to the user's list
 * and all/noAll to the full list.
 */
@SuppressLint("NewApi")
public class ActiveFragment extends Fragment {

    @BindView(R.id.anchor_tagContainer)
    TabLayout anchorTagContainer;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private View noMyData;
    /**
     * Both titles are the tab text and also the keys into viewHashMap and activeHashMap, so
     * renaming one changes every lookup.
     */
    private final String MY_ACTIVE = "我的活动";
    private final String ALL_ACTIVE = "全部活动";
    private List<String> mTitleList = new ArrayList<>();
    /**
     * Maps each tab title to its inflated page view; the same map is passed to the pager adapter.
     */
    HashMap<String, View> viewHashMap = new HashMap<>();
    Unbinder unbinder;
    /**
     * Maps each tab title to its ActiveListItemAdapter; it is created lazily by activeViewInit and
     * read by both network callbacks.
     */
    private HashMap<String, Object> activeHashMap;
    /**
     * Page number of the next request for the user's list; it starts at 1, and a value of 1 means
     * the adapter's items are replaced rather than appended.
     */
    private int myPageIndex = 1;
    private int allPageIndes = 1;
    private SmartRefreshLayout myRefresh, allRefresh;
    private View noAllData;
    /**
     * True until the first response or error for the user's list arrives; only during that first
     * load can an empty result or an error switch to the second tab.
     */
    private boolean isFristLoadData = true;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.active_main_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        initViewPage();
        refreshInit();
        getMyListData();
        getAllListData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventBean messageEvent) {
        if (messageEvent != null) {
            if (messageEvent.getEventType() == BaseEventBean.EventType.CHAMGE_USER) {
                //改变用户信息
                myPageIndex = 1;
                // Reloads from page 1 because the list depends on the logged-in user id that
                // getMyListData sends.
                getMyListData();
            }
        }
    }
    /**
     * 初始化metab
     */
    private void initViewPage() {
        // Clearing first keeps a second call from doubling the titles, although tabs and map
        // entries would still be added again.
        mTitleList.clear();
        mTitleList.add(MY_ACTIVE);
        mTitleList.add(ALL_ACTIVE);
        for (int i = 0; i < mTitleList.size(); i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.active_main_viewpage_layout, null);
            // Must run before the page is stored, because it creates the RecyclerView adapter that
            // the callbacks fetch by this title.
            activeViewInit(view, mTitleList.get(i));
            viewHashMap.put(mTitleList.get(i), view);
            anchorTagContainer.addTab(anchorTagContainer.newTab().setText(mTitleList.get(i)));
            // Keeps direct references to each page's empty-state view and refresh layout, so later
            // code needs no lookups through viewHashMap.
            if (mTitleList.get(i).equals(MY_ACTIVE)) {
                noMyData = view.findViewById(R.id.ll_nodata);
                myRefresh = (SmartRefreshLayout) view.findViewById(R.id.refresh);
            } else {
                noAllData = view.findViewById(R.id.ll_nodata);
                allRefresh = (SmartRefreshLayout) view.findViewById(R.id.refresh);
            }
        }
        PreviewFormAdapter findPageAdapter = new PreviewFormAdapter(getContext(), mTitleList, viewHashMap);
        viewpager.setAdapter(findPageAdapter);
        anchorTagContainer.setupWithViewPager(viewpager);
        // Re-sets the tabs from the adapter's titles after linking them to the pager.
        anchorTagContainer.setTabsFromPagerAdapter(findPageAdapter);
    }

    private void refreshInit(){
        // The null checks matter only if initViewPage did not run or the layout lacks these ids;
        // normally both pages exist at this point.
        if (myRefresh != null) {
            myRefresh.setEnableRefresh(true);
            myRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Asks for the next page; the error callback undoes this increment, so a
                    // failed page is requested again next time.
                    myPageIndex++;
                    getMyListData();
                }
            });
            myRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    myPageIndex = 1;
                    getMyListData();
                }
            });
        }
        if (allRefresh != null) {
            allRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    allPageIndes++;
                    getAllListData();
                }
            });
            allRefresh.setEnableRefresh(true);
            allRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    allPageIndes = 1;
                    getAllListData();
                }
            });
        }
        //无数据时点击刷新
        if (noMyData != null) {
            // Tapping the empty-state view acts like pull-to-refresh and reloads from page 1.
            noMyData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myPageIndex = 1;
                    getMyListData();
                }
            });
        }
        if (noAllData != null) {
            noAllData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    allPageIndes = 1;
                    getAllListData();
                }
            });
        }
    }

    /**
     * 初始化活动列表显示
     *
     * @param view       页面视图
     * @param titleName 类型
     */
    private void activeViewInit(View view, final String titleName) {
        // Called once per tab, so the map is created on the first call and shared after that.
        if (activeHashMap == null) {
            activeHashMap = new HashMap<>();
        }
        RecyclerView activeRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activeRecyclerView.setLayoutManager(layoutManager);
        ActiveListItemAdapter activeListItemAdapter = new ActiveListItemAdapter(getContext(), R.layout.active_main_viewpage_item_layout);
        //设置适配器
        activeRecyclerView.setAdapter(activeListItemAdapter);
        activeListItemAdapter.setItemClickListener(new ActiveListItemAdapter.ItemClickListener() {
            @Override
            public void itemClick(NActivityitmeBean nActivityitmeBean) {
                // With no cached user and an attached activity, the login check runs instead of
                // opening the item.
                if (AppApplication.getInstance().getCacheUserDate() == null && getActivity() != null) {
                    CommonUtils.CheckIsLogIn(getActivity());
                } else {
                    // An item without a URL cannot be opened, so a notice is shown and nothing is
                    // launched.
                    if(TextUtils.isEmpty(nActivityitmeBean.getUrl())){
                        RxToast.info("抱歉,数据异常");
                        return;
                    }
                   // Opens the activity page in the in-app web view, titled with the same word as
                   // the adapter's label.
                   if(AppApplication.getInstance().getCacheUserDate()!=null) WebViewActivity.loadUrl(getContext(), nActivityitmeBean.getUrl(), "活动",1);
                }
            }
        });
        //按标题保存适配器，方便数据返回后更新列表
        activeHashMap.put(titleName, activeListItemAdapter);
    }

    /**
     * 获取我的活动列表
     */
    private void getMyListData() {
        StringCallback activeCallBack = new StringCallback() {
            @Override
            public void onNetCallErro(String Msg) {
                // The response can arrive after the fragment has been removed; returning early
                // avoids touching views or the pager with no host.
                if (!isAdded() || isDetached()) return;
                RxToast.error(Msg);
                if (myRefresh != null) {
                    myRefresh.finishLoadMore();
                    myRefresh.finishRefresh();
                }
                // The empty view is shown only when page 1 failed. For a later page the index
                // steps back: if page 3 fails, myPageIndex goes from 3 to 2, so the next load-more
                // asks for page 3 again.
                if (noMyData != null && myPageIndex == 1) noMyData.setVisibility(View.VISIBLE);
                if (myPageIndex > 1) myPageIndex--;
                // When the first attempt to load the user's activities fails, the pager jumps to
                // the "all activities" tab (index 1) so the screen is not left empty.
                if (mTitleList.size() >= 2 && isFristLoadData)
                    viewpager.setCurrentItem(1);
                isFristLoadData = false;
            }

            @Override
            public void onSuccess(Response<String> stringResponse) {
                if (!isAdded() || isDetached()) return;
                if (myRefresh != null) {
                    myRefresh.finishLoadMore();
                    myRefresh.finishRefresh();
                }
                // A body counts as success only when it is non-empty and its error code is 200;
                // anything else falls to the else branch, which shows the empty view on page 1.
                if (stringResponse != null && !TextUtils.isEmpty(stringResponse.body()) && JsonUtils.getErrorCode(stringResponse.body()) == 200) {
                    //仅获取数据data
                    String data = JsonUtils.getData(stringResponse.body());
                    //仅获取data中的 list数据
                    String list = JsonUtils.getResult(data, "list");
                    List<NActivityitmeBean> nActivityitmeBeans = JsonUtils.fromJsonToList2(list, NActivityitmeBean.class);
                    if (nActivityitmeBeans != null && nActivityitmeBeans.size() > 0) {
                        if (noMyData != null) noMyData.setVisibility(View.GONE);
                        // The presence check looks up the ALL_ACTIVE key, while the cast and
                        // setData use the MY_ACTIVE adapter.
                        if (activeHashMap.get(ALL_ACTIVE) != null)
                            ((ActiveListItemAdapter) activeHashMap.get(MY_ACTIVE)).setData(nActivityitmeBeans, myPageIndex);
                    } else {
                        // An empty page 1 clears the list and shows the empty view. An empty later
                        // page leaves the loaded items in place, and the index stays advanced.
                        if (myPageIndex == 1 && activeHashMap.get(MY_ACTIVE) != null)
                            ((ActiveListItemAdapter) activeHashMap.get(MY_ACTIVE)).setData(new ArrayList<NActivityitmeBean>(), myPageIndex);
                        if (noMyData != null && myPageIndex == 1)
                            noMyData.setVisibility(View.VISIBLE);
                        if (mTitleList.size() >= 2 && isFristLoadData)
                            viewpager.setCurrentItem(1);
                    }
                    // Set on every successful response, so the tab switch can happen only for the
                    // very first result.
                    isFristLoadData = false;
                } else {
                    if (noMyData != null && myPageIndex == 1) noMyData.setVisibility(View.VISIBLE);
                    if (mTitleList.size() >= 2 && isFristLoadData)
                        viewpager.setCurrentItem(1);
                    isFristLoadData = false;
                }
            }

        };
        // Stays empty when no user is cached; otherwise the id is turned into a string by
        // concatenation.
        String userId = "";
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            userId += AppApplication.getInstance().getCacheUserDate().getUserId();
        }
        // The third argument selects the list: 1 here for the user's own activities, 0 in
        // getAllListData for all of them.
        NetUtil.getInstance().getActiveListData(userId, "android", 1, myPageIndex, activeCallBack);
    }

    /**
     * 获取全部活动
     */
    private void getAllListData() {
        // Mirrors the callback in getMyListData, but has no isAdded guard and never changes the
        // selected tab.
        StringCallback activeCallBack = new StringCallback() {
            @Override
            public void onNetCallErro(String Msg) {
                RxToast.error(Msg);
                if (noAllData != null && allPageIndes == 1) noAllData.setVisibility(View.VISIBLE);
                // Same rollback as the user's list: a failed page 2 sets allPageIndes back to 1.
                if (allPageIndes > 1) allPageIndes--;
                if (allRefresh != null) {
                    allRefresh.finishLoadMore();
                    allRefresh.finishRefresh();
                }
            }

            @Override
            public void onSuccess(Response<String> stringResponse) {
                if (allRefresh != null) {
                    allRefresh.finishLoadMore();
                    allRefresh.finishRefresh();
                }
                if (stringResponse != null && !TextUtils.isEmpty(stringResponse.body()) && JsonUtils.getErrorCode(stringResponse.body()) == 200) {
                    //仅获取数据data
                    String data = JsonUtils.getData(stringResponse.body());
                    //仅获取data中的 list数据
                    String list = JsonUtils.getResult(data, "list");
                    List<NActivityitmeBean> nActivityitmeBeans = JsonUtils.fromJsonToList2(list, NActivityitmeBean.class);
                    if (nActivityitmeBeans != null && nActivityitmeBeans.size() > 0) {
                        if (noAllData != null) noAllData.setVisibility(View.GONE);
                        if (activeHashMap.get(ALL_ACTIVE) != null)
                            ((ActiveListItemAdapter) activeHashMap.get(ALL_ACTIVE)).setData(nActivityitmeBeans, allPageIndes);
                    } else {
                        // An empty first page clears the list; an empty later page leaves the
                        // current items unchanged.
                        if (allPageIndes == 1 && activeHashMap.get(ALL_ACTIVE) != null)
                            ((ActiveListItemAdapter) activeHashMap.get(ALL_ACTIVE)).setData(new ArrayList<NActivityitmeBean>(), allPageIndes);
                        if (noAllData != null && allPageIndes == 1)
                            noAllData.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (noAllData != null && allPageIndes == 1) noAllData.setVisibility(View.VISIBLE);
                }
            }

        };
        String userId = "";
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            userId += AppApplication.getInstance().getCacheUserDate().getUserId();
        }
        // Flag 0 requests all activities, with the user id still sent when one is cached.
        NetUtil.getInstance().getActiveListData(userId, "android", 0, allPageIndes, activeCallBack);
    }
}
