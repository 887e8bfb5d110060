/*
 * One tab of the homework-review screen, which loads a paged list of submitted homework for a
 * class into a RecyclerView inside a pull-to-refresh layout. The tab type given to newInstance
 * decides the review filter and the adapter mode. The drawer and subject ids come from the static
 * ReadHomeWorkActivity.mCb, which must be set before onActivityCreated runs. Refresh, load-more,
 * resume and the grade drop-down all go through iniData, which requests page mPage with the
 * current isPerusal and grade, then replaces or appends the adapter's rows.
 */
package com.cynodex.youshiyun.ui.action.homework.pickhomework;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.databinding.FragmentHomeworkitemListBinding;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.CorrectHomeWorkListBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.CorrectListBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPList;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

/**
 * 批阅作业列表页面  类
 */
public class HomeWorkListFragment extends Fragment {
    /**
     * The value under this key is one of All, Filsh or Pre.
     */
    private static final String ARG_TAB_TYPE = "column-count";
    /**
     * Tab types passed to newInstance; the pager creates them in the order All, Pre, Filsh.
     */
    public static final int All = 240;
    public static final int Filsh = 241;
    public static final int Pre = 242;
    private FragmentHomeworkitemListBinding bindingView;
    private CorrectListBean.CorrectBean mCorrectBean;
    private ReadHomeWorkItemRecyclerViewAdapter mAdapter;
    /**
     * Stays All when the fragment has no arguments.
     */
    private int mTabType = All;
    /**
     * The 1-based page of the next request; refresh and resume reset it to 1, and load-more
     * advances it.
     */
    private int mPage = 1;
    /**
     * Total page count from the last successful response, compared with mPage to stop load-more.
     */
    private int mlimite;
    /**
     * Grade values; the drop-down sends these same numbers as strings.
     */
    public static final int GA = 20;   //优秀
    public static final int GB = 15;   //良好
    public static final int GC = 10;   //合格
    public static final int GD = 5;   //不合格
    public static final int GE = -1;   //抄袭
    /**
     * Review filter sent with every request: "" for all, "0" for not yet reviewed, "1" for
     * reviewed.
     */
    private String isPerusal;
    private PopupWindow mPopupWindow;
    /**
     * Grade filter sent with every request; it is "" on the All tab and null on the other tabs
     * until a grade is picked from the drop-down.
     */
    private String grade = null;
    private String classId;

    public HomeWorkListFragment() {
    }

    @SuppressWarnings("unused")
    public static HomeWorkListFragment newInstance(int tabType,String classId) {
        HomeWorkListFragment fragment = new HomeWorkListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TAB_TYPE, tabType);
        args.putString("classId",classId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mTabType = getArguments().getInt(ARG_TAB_TYPE);
            classId = getArguments().getString("classId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        bindingView = DataBindingUtil.inflate(inflater, R.layout.fragment_homeworkitem_list, container, false);

        return bindingView.getRoot();
    }

    @Override
    public void onPause() {
        // Closes the grade drop-down so it does not stay on screen while the fragment is paused.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        super.onPause();
    }

    /**
     * Reloads from page 1 on every resume. On first display this follows the load in
     * onActivityCreated, so two requests are sent.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPage = 1;
        // Clears any earlier no-more-data state so load-more works again after the reload.
        bindingView.srfresh.setNoMoreData(false);
        iniData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        iniMenu();
        // Taken from the static field rather than from the arguments, so it must already hold the
        // chosen entry when this fragment's activity is created.
        mCorrectBean = ReadHomeWorkActivity.mCb;

        // Each tab type sets the adapter mode (0 for All, 1 for Pre, 2 for Filsh) and the request
        // filters. Only Filsh makes the grade selector visible.
        switch (mTabType) {
            case All:
                mAdapter = new ReadHomeWorkItemRecyclerViewAdapter(0);
                isPerusal = "";
                grade = "";
                break;
            case Filsh:
                mAdapter = new ReadHomeWorkItemRecyclerViewAdapter(2);
                isPerusal = "1";
                grade = null;
                bindingView.llSelcete.setVisibility(View.VISIBLE);
                break;
            case Pre:
                mAdapter = new ReadHomeWorkItemRecyclerViewAdapter(1);
                isPerusal = "0";
                grade = null;
                break;
        }
        bindingView.list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        bindingView.list.setAdapter(mAdapter);
        bindingView.srfresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh discards the current rows and restarts at page 1, clearing the
                // no-more-data flag so load-more can run again.
                mAdapter.clear();
                mPage = 1;
                refreshLayout.setNoMoreData(false);
                iniData();
            }
        });
        bindingView.srfresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; a failed request steps it back in onNetCallErro.
                mPage++;
                iniData();
            }
        });
        bindingView.srfresh.setEnableFooterFollowWhenLoadFinished(true);
        iniData();
        super.onActivityCreated(savedInstanceState);
    }

    private void iniData() {
        // The ids become strings by appending "", and mPage selects the page. Both success and
        // failure end the refresh and load-more indicators through loadFilish.
        NetUtil.getInstance().getCorrectHomeWork(classId, mCorrectBean.getDrawerId() + "",
                mCorrectBean.getSubjectId() + "", isPerusal + ""
                , grade, mPage, new NetCacheCallback<NetCacheBean<CorrectHomeWorkListBean>>() {
                    @Override
                    public void onNetCallErro(String errString) {
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again. For example, a failed request for page 3 sets mPage
                        // back to 2, and the next swipe requests 3 again. Page 1 is never lowered.
                        if (mPage > 1) {
                            mPage--;
                        }
                        loadFilish();
                        // Marks the load-more as unsuccessful after loadFilish has ended both
                        // indicators.
                        bindingView.srfresh.finishLoadMore(false);
                        RxToast.warning(errString);
                    }

                    @Override
                    public void onSuccess(Response<NetCacheBean<CorrectHomeWorkListBean>> response) {
                        loadFilish();
                        CorrectHomeWorkListBean lData = response.body().data;
                        // A missing or empty body means there is nothing to show, so load-more is
                        // switched off.
                        if (!RxDataTool.isEmpty(lData)) {
                            NPList<CorrectHomeWorkListBean.HomeWorkBean> lData1 = lData.getData();
                            if (lData1 != null) {
                                mlimite = lData1.getTotalPage();
                                // Load-more only stops once the requested page passes the total.
                                // With 3 total pages, a request for page 4 hits this branch, while
                                // page 3 still leaves load-more enabled.
                                if (mPage > mlimite) {
                                    bindingView.srfresh.finishLoadMoreWithNoMoreData();
                                }
                                if (!RxDataTool.isEmpty(lData1)) {
                                    List<CorrectHomeWorkListBean.HomeWorkBean> lList = lData1.getList();
                                    // Page 1 replaces all rows, so the reload on resume does not
                                    // duplicate them; later pages are appended.
                                    if (mPage == 1) {
                                        mAdapter.refreshData(lList);
                                    } else {
                                        mAdapter.addAll(lList);
                                    }
                                } else {
                                    bindingView.srfresh.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } else {
                            bindingView.srfresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    /**
     * Ends both indicators, whichever one started the request, since iniData is shared by refresh,
     * load-more and resume.
     */
    private void loadFilish() {
        bindingView.srfresh.finishRefresh();
        bindingView.srfresh.finishLoadMore();

    }

    /**
     * Builds the grade drop-down. Each item stores its grade, clears the list and calls
     * autoRefresh, which runs the refresh listener to reload from page 1 with the new grade. The
     * listeners read mAdapter only when tapped, so the menu can be built before onActivityCreated
     * creates the adapter.
     */
    private void iniMenu() {
        View menu = View.inflate(getContext(), R.layout.menu_readhomework, null);
        menu.findViewById(R.id.tv_youxiu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingView.btnSlect.setText("优秀");
                grade = "20";
                mAdapter.clear();
                bindingView.srfresh.autoRefresh();
                mPopupWindow.dismiss();

            }
        });
        menu.findViewById(R.id.tv_nianghao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingView.btnSlect.setText("良好");
                grade = "15";
                mAdapter.clear();
                bindingView.srfresh.autoRefresh();
                mPopupWindow.dismiss();

            }
        });
        menu.findViewById(R.id.tv_hege).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingView.btnSlect.setText("合格");
                grade = "10";
                mAdapter.clear();
                bindingView.srfresh.autoRefresh();
                mPopupWindow.dismiss();
            }
        });
        menu.findViewById(R.id.tv_buhege).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingView.btnSlect.setText("不合格");
                grade = "5";
                mAdapter.clear();
                bindingView.srfresh.autoRefresh();
                mPopupWindow.dismiss();

            }
        });
        menu.findViewById(R.id.tv_chaoxi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingView.btnSlect.setText("抄袭");
                grade = "-1";
                mAdapter.clear();
                bindingView.srfresh.autoRefresh();
                mPopupWindow.dismiss();
            }
        });
        // The last argument makes the popup focusable.
        mPopupWindow = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(menu);
        bindingView.btnSlect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked so that a second tap on the button does not show the drop-down again
                // while it is already open.
                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.showAsDropDown(v, 0, 0);
                }

            }
        });
    }
}
