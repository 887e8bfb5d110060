/*
 * Shows the user's projects on three tabbed pages keyed by the ALL_PROJECT, HAVE_IN_HAND and
 * FINISHED titles, each page a pull-to-refresh list filled page by page from the network.
 * initViewPage inflates one page per title, wires that page's refresh and load-more listeners and
 * list adapter, and stores everything under the title string; onCreate then sends one request per
 * tab. getData maps the title to a state code of 1 to 3 and sends the tab's current page number
 * from integerHashMap with a page size of 20. Its callback passes the result to dealData, which
 * replaces or appends rows and updates the count text and tab titles. Every request is tagged with
 * the class's simple name so that onDestroy can cancel them.
 */
package com.cynodex.youshiyun.ui.action.project;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.activity.ShiYunBaseActivity;
import com.cynodex.youshiyun.ui.action.ActivateActivity;
import com.cynodex.youshiyun.ui.action.MyProjectActivty;
import com.cynodex.youshiyun.ui.action.activity.publish.Adapter.PreviewFormAdapter;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPList;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NProJect;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vondear.rxtool.RxBarTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProjectListActivity extends ShiYunBaseActivity {


    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.anchor_tagContainer)
    TabLayout anchorTagContainer;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * The order of titles here sets the tab and page order, and dealData relies on that order when
     * it sets page titles by index (0, 1, 2).
     */
    private List<String> mTitleList = new ArrayList<>();

    /**
     * Maps each title to its inflated page view; dealData finds a page's count text, empty view
     * and list through this map.
     */
    HashMap<String, View> viewHashMap = new HashMap<>();
    private PreviewFormAdapter previewFormAdapter;
    /**
     * One refresh layout per tab, kept so that refrshOrLoadFinish and dealData's setNoMoreData
     * calls can reach them outside the listeners.
     */
    private SmartRefreshLayout refreshLayout_ALL_PROJECT, refreshLayout_HAVE_IN_HAND, refreshLayout_FINISHED;
    /**
     * Current page number per tab title: it starts at 1, is reset to 1 on refresh, goes up by 1 on
     * load-more, and goes back down by 1 when a request fails while above 1.
     */
    private HashMap<String, Integer> integerHashMap;
    /**
     * These titles are both the tab text and the keys of every map, and they are compared with
     * equals throughout, so changing one changes both at once.
     */
    private final String ALL_PROJECT = "全部项目";
    private final String HAVE_IN_HAND = "进行中";
    private final String FINISHED = "已结束";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_list_layout);
        ButterKnife.bind(this);
        // Must exist before initViewPage, which writes the starting page number for every tab.
        integerHashMap = new HashMap<>();
        initView();
        initViewPage();
        // Runs after initViewPage because getData unboxes integerHashMap.get(type); a missing
        // entry would throw a NullPointerException.
        getData(ALL_PROJECT);
        getData(HAVE_IN_HAND);
        getData(FINISHED);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests sent in getData under the same tag.
        OkGo.getInstance().cancelTag(getClass().getSimpleName());

    }

    @OnClick(R.id.tv_create_shuiyuan)
    public void onViewClicked() {
        ActivateActivity.start(this);
    }

    private void initView() {
        try {
            // A failure to colour the status bar is only logged, and the screen carries on.
            RxBarTool.setStatusBarColor(this, R.color.acmain_title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initViewPage() {
        mTitleList.add(ALL_PROJECT);
        mTitleList.add(HAVE_IN_HAND);
        mTitleList.add(FINISHED);

        for (int i = 0; i < mTitleList.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.project_viewpage_item_layout, null);
            viewHashMap.put(mTitleList.get(i), view);
            anchorTagContainer.addTab(anchorTagContainer.newTab().setText(mTitleList.get(i)));
            // The listeners wired here read integerHashMap only when they fire, so storing the
            // page number after this call is enough.
            viewPageItemInit(mTitleList.get(i), view);
            integerHashMap.put(mTitleList.get(i), 1);
        }

        previewFormAdapter = new PreviewFormAdapter(this, mTitleList, viewHashMap);
        viewpager.setAdapter(previewFormAdapter);
        // Links the tab strip to the pager so that selecting a tab and swiping pages stay in step.
        anchorTagContainer.setupWithViewPager(viewpager);

    }

    /**
     * type is one of the three titles; any title other than the first two is stored in the
     * FINISHED field.
     */
    private void viewPageItemInit(final String type, View view) {
        if (type.equals(ALL_PROJECT)) {
            refreshLayout_ALL_PROJECT = view.findViewById(R.id.smart_refreh);
        }
        else if (type.equals(HAVE_IN_HAND)) {
            refreshLayout_HAVE_IN_HAND = view.findViewById(R.id.smart_refreh);
        }
        else {
            refreshLayout_FINISHED = view.findViewById(R.id.smart_refreh);
        }
        ((SmartRefreshLayout) view.findViewById(R.id.smart_refreh)).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again at page 1 so that dealData replaces the rows
                // instead of appending them.
                integerHashMap.put(type, 1);
                getData(type);
            }
        });

        ((SmartRefreshLayout) view.findViewById(R.id.smart_refreh)).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after page 2 has loaded, load-more stores 3 and requests page 3, and
                // dealData then appends because the page is not 1.
                int pageIndex = integerHashMap.get(type);
                pageIndex += 1;
                integerHashMap.put(type, pageIndex);
                getData(type);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(linearLayoutManager);
        ProjectListAdapter projectListAdapter = new ProjectListAdapter(this, R.layout.project_list_item_layout);
        recyclerView.setAdapter(projectListAdapter);
        projectListAdapter.setItemClick(new ProjectListAdapter.ItemClick() {
            @Override
            public void itemClick(NProJect item) {
                if (item == null) {
                    RxToast.info("抱歉数据异常");
                } else {
                    // The tapped project is stored globally before either screen opens.
                    AppApplication.Currentpro = item;
                    // Role type 6 opens MyProjectActivty; any other role opens
                    // MyProjectMainActivity2 with the id as a string, the project as JSON and the
                    // role type.
                    if (item.getRoleType() == 6) {
                        MyProjectActivty.start(ProjectListActivity.this);
                    } else {
                        Intent intent = new Intent(ProjectListActivity.this, MyProjectMainActivity2.class);
                        intent.putExtra("projectId", "" + item.getId());
                        intent.putExtra("projetc", JsonUtils.toJson(item));
                        intent.putExtra("roleType", item.getRoleType());
                        startActivity(intent);
                    }
                }
            }
        });

    }

    /**
     * 刷新或者结束加载更多
     */
    private void refrshOrLoadFinish() {
        // All three layouts are finished whichever tab's reply arrived, so a single reply ends the
        // refresh and load-more spinners on every page; the null checks cover a call made before
        // initViewPage has set them.
        if (refreshLayout_ALL_PROJECT != null){
            refreshLayout_ALL_PROJECT.finishRefresh();
            refreshLayout_ALL_PROJECT.finishLoadMore();
        }
        if (refreshLayout_HAVE_IN_HAND != null){
            refreshLayout_HAVE_IN_HAND.finishRefresh();
            refreshLayout_HAVE_IN_HAND.finishLoadMore();
        }
        if (refreshLayout_FINISHED != null){
            refreshLayout_FINISHED.finishRefresh();
            refreshLayout_FINISHED.finishLoadMore();
        }
    }

    /**
     * 网络请求
     */
    private void getData(final String type) {

        // Both callback paths end the spinners and dismiss the loading view shown at the end of
        // getData.
        NetCacheCallback<NetCacheBean<NPList<NProJect>>> callback = new NetCacheCallback<NetCacheBean<NPList<NProJect>>>() {


            @Override
            public void onSuccess(Response<NetCacheBean<NPList<NProJect>>> response) {
                // This runs before the body is checked, so the spinners also stop on a non-200
                // code or an empty body.
                refrshOrLoadFinish();
                dissmissLoding();
                if (response.body() != null) {
                    // Only code 200 reaches dealData; any other code shows the server's message,
                    // and a null body changes nothing else.
                    if (response.body().code == 200) {
                        dealData(type, response.body().data);
                    } else {
                        RxToast.info(response.body().message);

                    }
                }

            }

            @Override
            public void onNetCallErro(String errString) {
                // Undoes the load-more increment so that the next load-more requests the same page
                // again: a failed page 3 sets the index back to 2. Page 1 stays at 1.
                int pageIndex = integerHashMap.get(type);
                if (pageIndex > 1) {
                    integerHashMap.put(type, pageIndex - 1);
                }
                dissmissLoding();
                refrshOrLoadFinish();
                RxToast.info("抱歉数据异常");
            }

        };
        // Both values are sent as empty strings when no user is cached.
        String deviceCode = "";
        String userId = "";
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            deviceCode = AppApplication.getInstance().getCacheUserDate().getDeviceCode();
            userId = AppApplication.getInstance().getCacheUserDate().getUserId() + "";
        }
        // Maps ALL_PROJECT to 1, HAVE_IN_HAND to 2 and FINISHED to 3; any other title falls back
        // to 1.
        int state = 1;
        if (type.equals(ALL_PROJECT)) {
            state = 1;
        }
        else if (type.equals(HAVE_IN_HAND)) {
            state = 2;
        }
        else if (type.equals(FINISHED)) {
            state = 3;
        }
        // 20 is the page size that dealData's "fewer than 20" check relies on, and the tag lets
        // onDestroy cancel the request.
        NetUtil.getInstance().
                getPrjectListNew(getClass().getSimpleName(), deviceCode, 20, integerHashMap.get(type), state, userId, callback);
        // Shown after the request is sent; both callback paths dismiss it.
        showLoding();


    }

    /**
     * Applies one reply to the page for type, using that tab's current page number to decide
     * between replacing and appending.
     */
    private void dealData(String type, NPList<NProJect> nProJectNPList) {
        // Also does nothing when no page exists for the title.
        if (nProJectNPList == null || viewHashMap.get(type) == null) return;
        ((TextView) viewHashMap.get(type).findViewById(R.id.tv_count)).setText("共" + nProJectNPList.getTotal() + "个项目");
        // The no-data view appears only when page 1 comes back empty. The list is cleared and the
        // tab count updated.
        if ((nProJectNPList.getList() == null || nProJectNPList.getList().size() == 0) && integerHashMap.get(type) == 1) {
            viewHashMap.get(type).findViewById(R.id.ll_nodata).setVisibility(View.VISIBLE);
            RecyclerView emptyRecyclerView = viewHashMap.get(type).findViewById(R.id.recyclerview);
            if (emptyRecyclerView != null) {
                ((ProjectListAdapter) emptyRecyclerView.getAdapter()).setData(new ArrayList<NProJect>());
            }
            previewFormAdapter.setPageTitle(mTitleList.indexOf(type), type + "(" + nProJectNPList.getTotal() + ")");
            return;
        }
        // A page shorter than the page size is treated as the last one: for example, page 3
        // returning 7 rows turns load-more off, while a full 20 rows leaves it on. A null list
        // also turns it off.
        if (nProJectNPList.getList() == null || nProJectNPList.getList().size() < 20) {
            if (type.equals(ALL_PROJECT)) {
                refreshLayout_ALL_PROJECT.setNoMoreData(true);
            }
            else if (type.equals(HAVE_IN_HAND)) {
                refreshLayout_HAVE_IN_HAND.setNoMoreData(true);
            }
            else {
                refreshLayout_FINISHED.setNoMoreData(true);
            }
        }
        // A null list stops here after load-more is turned off, and the rows already shown stay in
        // place.
        if (nProJectNPList.getList() == null) return;
        viewHashMap.get(type).findViewById(R.id.ll_nodata).setVisibility(View.GONE);
        RecyclerView recyclerView = viewHashMap.get(type).findViewById(R.id.recyclerview);
        if (recyclerView != null) {
            // Page 1 (first load or refresh) replaces the rows; later pages append to them.
            if (integerHashMap.get(type) == 1) {
                ((ProjectListAdapter) recyclerView.getAdapter()).setData(nProJectNPList.getList());
            }
            else {
                ((ProjectListAdapter) recyclerView.getAdapter()).addData(nProJectNPList.getList());

            }
        }
        // Tab titles change only on page 1; for example, a total of 45 gives the title type +
        // "(45)". The fixed indexes match the order of mTitleList.
        if (integerHashMap.get(type) == 1) {
            if (ALL_PROJECT.equals(type)) {
                previewFormAdapter.setPageTitle(0, type + "(" + nProJectNPList.getTotal() + ")");
            }
            else if (HAVE_IN_HAND.equals(type)) {
                previewFormAdapter.setPageTitle(1, type + "(" + nProJectNPList.getTotal() + ")");
            }
            else if (FINISHED.equals(type)) {
                previewFormAdapter.setPageTitle(2, type + "(" + nProJectNPList.getTotal() + ")");
            }
        }
    }
}
