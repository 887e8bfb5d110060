/*
 * Shows the signed-in user's courses as a paged, filterable list. newInstance stores a type in the
 * arguments, onCreate reads it, and initView uses it to choose which filter controls appear. Every
 * filter change, sort choice or pull-to-refresh resets pageIndex to 1 and calls getCourList, and
 * load-more increments it first. getCourList sends the shared fields type, learn_status, order,
 * legnth, pageIndex and status to NetUtil. Its callback hides the loading dialog and stops the
 * refresh animations, then dataDeal replaces or appends adapter rows depending on pageIndex.
 */
package com.cynodex.youshiyun.ui.action.own;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.bean.CourseEntity;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.NetUtil.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialogShapeLoading;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 我的页面的课程列表
 */
public class MyCourseFragment extends Fragment {
    /**
     * Empty-state panel, shown only when the first page comes back with no courses.
     */
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    /**
     * Shows the label of the active sort option; tapping it opens or closes llScreenMenu.
     */
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    /**
     * Visible for every type except 2, where llMyCourseCondition replaces it.
     */
    @BindView(R.id.rl_screen_menu)
    RelativeLayout rlScreenMenu;
    /**
     * Set in onCreateView and used in onDestroyView, after which every bound view field below is
     * null.
     */
    Unbinder unbinder;

    @BindView(R.id.ll_my_course_condition)
    LinearLayout llMyCourseCondition;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Label for the sort option at conditionList index 1; a click on rl_condition1 swaps it with
     * the active label.
     */
    @BindView(R.id.tv_condition1)
    TextView tvCondition1;
    @BindView(R.id.iv_conditionp1)
    ImageView ivConditionp1;
    /**
     * Label for the sort option at conditionList index 2, swapped with the active label by
     * rl_condition2.
     */
    @BindView(R.id.tv_condition2)
    TextView tvCondition2;
    @BindView(R.id.iv_conditionp2)
    ImageView ivConditionp2;
    @BindView(R.id.ll_screen_menu)
    LinearLayout llScreenMenu;
    @BindView(R.id.ch_study)
    CheckBox chStydy;
    @BindView(R.id.swich)
    Switch swich;
    @BindView(R.id.ch_nostudy)
    CheckBox chNoStydy;
    @BindView(R.id.swich_text)
    TextView swichText;
    /**
     * Sort keys sent to the server, reached through conditionHashMap from the visible labels.
     */
    private String ORDER_RATE = "rating";
    private String ORDER_STUDENT_NUM = "studentNum";
    private String ORDER_CREATE_TIME = "createdTime";
    /**
     * 0 when neither checkbox is checked, 1 when chStydy is checked or swich is on outside type 1,
     * and 2 when chNoStydy is checked.
     */
    private int learn_status = 0;
    /**
     * Page size sent with each request; a page shorter than this turns off load-more.
     */
    private int legnth = 10;
    /**
     * One-based page number, reset to 1 whenever a filter or sort changes.
     */
    private int pageIndex = 1;
    /**
     * Null until a sort option is picked, and sent as it is.
     */
    private String order;
    /**
     * Index 0 always holds the label of the active sort, and the two click cases keep that true by
     * swapping.
     */
    private List<String> conditionList;
    private HashMap<String, String> conditionHashMap;
    RxDialogShapeLoading rxDialogLoading;
    /**
     * Read from the arguments; the swich listener can later switch it between 2 and 0 when it is
     * not 1.
     */
    private int type;
    /**
     * Null until swich is toggled while type is 1, then either "published" or "".
     */
    private String status;

    /**
     * Keeps type in the arguments Bundle, which Android restores when it recreates the fragment.
     */
    public static Fragment newInstance(int type) {
        MyCourseFragment myFragment = new MyCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        myFragment.setArguments(bundle);
        return myFragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the fragment to come from newInstance, because the arguments are read without a
        // null check.
        type=getArguments().getInt("type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.own_mycourse_page_item_layout, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created fresh on each view creation so initView does not add the labels a second time
        // when the view is rebuilt.
        conditionList = new ArrayList<>();
        conditionHashMap = new HashMap<>();
        initView();
        getCourList();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; the dialog is then dismissed and dropped so it does not outlive
        // the view.
        unbinder.unbind();
        if (rxDialogLoading != null) {
            dissmissLoding();
            rxDialogLoading = null;
        }
    }

    @OnClick({R.id.tv_condition, R.id.ch_study, R.id.ch_nostudy, R.id.rl_condition1, R.id.rl_condition2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_condition:
                if (llScreenMenu.getVisibility() == View.VISIBLE) {
                    llScreenMenu.setVisibility(View.GONE);
                } else {
                    llScreenMenu.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.ch_study:
                // Unchecking gives 0; clearing the other box keeps at most one of the two checked.
                learn_status = chStydy.isChecked() ? 1 : 0;
                pageIndex=1;
                chNoStydy.setChecked(false);
                getCourList();
                break;
            case R.id.ch_nostudy:
                learn_status = chNoStydy.isChecked() ? 2 : 0;
                pageIndex=1;
                chStydy.setChecked(false);
                getCourList();
                break;
            case R.id.rl_condition1:
                llScreenMenu.setVisibility(View.GONE);
                // With the list [最新, 学员数优先, 评价优先], the header becomes 学员数优先, tvCondition1 shows
                // 最新, order becomes studentNum, and the list becomes [学员数优先, 最新, 评价优先].
                tvCondition.setText(conditionList.get(1));
                tvCondition1.setText(conditionList.get(0));
                order = conditionHashMap.get(conditionList.get(1));
                Collections.swap(conditionList, 0, 1);
                pageIndex=1;
                getCourList();
                break;
            case R.id.rl_condition2:
                llScreenMenu.setVisibility(View.GONE);
                // Same as the case above with index 2: from the initial list, order becomes rating
                // and 最新 moves to tvCondition2.
                tvCondition.setText(conditionList.get(2));
                tvCondition2.setText(conditionList.get(0));
                order = conditionHashMap.get(conditionList.get(2));
                Collections.swap(conditionList, 0, 2);
                pageIndex=1;
                getCourList();
                break;
        }
    }


    private void initView() {
        conditionList.add("最新");
        conditionList.add("学员数优先");
        conditionList.add("评价优先");
        conditionHashMap.put("最新", ORDER_CREATE_TIME);
        conditionHashMap.put("学员数优先", ORDER_STUDENT_NUM);
        conditionHashMap.put("评价优先", ORDER_RATE);

        // Type 2 starts with the learning filter on: chStydy is checked and learn_status is 1, so
        // the first request is already filtered.
        if (type==2){
            chStydy.setChecked(true);
            learn_status = 1;
            rlScreenMenu.setVisibility(View.GONE);
            llMyCourseCondition.setVisibility(View.VISIBLE);
        }else if (type==1){
            rlScreenMenu.setVisibility(View.VISIBLE);
            llMyCourseCondition.setVisibility(View.GONE);
            swichText.setText("仅显示已发布的");
        }else {
            rlScreenMenu.setVisibility(View.VISIBLE);
            llMyCourseCondition.setVisibility(View.GONE);
            swichText.setText("仅显示学习中");
        }

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always reloads from the first page so dataDeal replaces the
                // rows.
                pageIndex = 1;
                getCourList();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // On failure onNetCallErro steps pageIndex back, so the next load-more asks for
                // the same page again.
                pageIndex++;
                getCourList();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);

        // Created once here; dataDeal reaches it again by casting the RecyclerView's adapter.
        final MyCourseAdapter myCourseAdapter = new MyCourseAdapter(getContext(), R.layout.own_mycourse_item_layout);
        recyclerview.setAdapter(myCourseAdapter);


        //已发布/学习中筛选切换
        swich.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // For type 1 the switch only sets status; for other types it changes type and
                // learn_status themselves, so requests go out with type 2 or 0.
                if (type==1) {
                    if (isChecked) {
                        status="published";
                    } else {
                        status="";
                    }
                } else {
                    if (isChecked) {
                        type=2;
                        learn_status = 1;

                    } else {
                        type=0;
                        learn_status = 0;

                    }
                }
                llScreenMenu.setVisibility(View.GONE);
                pageIndex = 1;
                getCourList();

            }
        });
    }

    /**
     * Creates the dialog on first use and shows it only if it is not already showing, so repeated
     * requests do not stack dialogs.
     */
    protected void showLoding() {
        if (rxDialogLoading == null) {
            rxDialogLoading = new RxDialogShapeLoading(getContext());
        }
        if (!rxDialogLoading.isShowing()) {
            rxDialogLoading.show();
        }

    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    protected void dissmissLoding() {
        if (rxDialogLoading != null && rxDialogLoading.isShowing()) {
            rxDialogLoading.dismiss();
        }
    }


    //网络请求课程
    private void getCourList() {
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onNetCallErro(String errString) {
                // Runs before the attachment check so the page counter is rolled back even if the
                // fragment has gone.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // Once the fragment is no longer attached its bound views may already be null, so
                // no UI work is done.
                if (!isAdded() || isDetached()) {
                    return;
                }
                RxToast.info("抱歉数据错误");
                refresh.finishRefresh();
                refresh.finishLoadMore();
                dissmissLoding();
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (!isAdded() || isDetached()) {
                    return;
                }
                // Both animations are stopped because the same callback serves refresh, load-more
                // and filter reloads.
                refresh.finishLoadMore();
                refresh.finishRefresh();
                dissmissLoding();
                if (response == null || TextUtils.isEmpty(response.body())) {
                    RxToast.info("抱歉数据错误");
                    return;
                }
                // Only the "resources" field is used; if it is missing or empty, the list stays as
                // it was.
                if (!TextUtils.isEmpty(JsonUtils.getResult(response.body(), "resources"))) {
                    dataDeal(JsonUtils.getResult(response.body(), "resources"));
                }
            }
        };
        // An empty token is sent when no user data is cached.
        String token = "";
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            token = AppApplication.getInstance().getCacheUserDate().getToken();
        }
        // The request is issued before the dialog is shown; order and status may still be null
        // here.
        NetUtil.getInstance().getCourseList(token, type, learn_status, order, legnth, pageIndex,status, stringCallback);
        showLoding();

    }

    //课程处理
    private void dataDeal(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        List<CourseEntity> courseEntityList = JsonUtils.fromJsonToList(data, CourseEntity.class);
        // A non-empty page hides the empty-state panel and updates the rows.
        if (courseEntityList != null && courseEntityList.size() > 0) {
            llNodata.setVisibility(View.GONE);
            // Page 1 replaces all rows, and later pages are appended.
            if (pageIndex == 1) {
                ((MyCourseAdapter) recyclerview.getAdapter()).setItem(courseEntityList);

            } else {
                ((MyCourseAdapter) recyclerview.getAdapter()).addData(courseEntityList);

            }

            // With legnth 10, a page of 7 ends load-more, while a page of exactly 10 leaves it on
            // even if the next page turns out empty.
            if (courseEntityList.size() < legnth) {
                refresh.setNoMoreData(true);

            } else {
                refresh.setNoMoreData(false);
            }

        } else {
            // An empty first page clears the rows and shows the empty panel; an empty later page
            // leaves the list unchanged.
            if (pageIndex == 1) {
                ((MyCourseAdapter) recyclerview.getAdapter()).setItem(new ArrayList<CourseEntity>());
                llNodata.setVisibility(View.VISIBLE);
            }
        }
    }
}
