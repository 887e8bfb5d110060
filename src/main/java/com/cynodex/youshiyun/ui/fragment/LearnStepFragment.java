/*
 * Shows a learner's current project as a step-by-step task list, with a header of remaining-days
 * digits and study and homework progress. Progress values come from the shared
 * AppApplication.Currentpro; the task list comes either from a JSON string passed as an argument
 * or from a getProTask network call. Both sources go through dealData, which hands the list to the
 * inner expandable adapter and applies each group's open flag. Tapping a child row goes through
 * getTaskType, which picks a screen or web page by the item's type. Pull-to-refresh repeats the
 * network fetch.
 */
package com.cynodex.youshiyun.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.base.Fragment.BasePagerFragment;
import com.cynodex.youshiyun.databinding.FragmentLearnstepBinding;
import com.cynodex.youshiyun.ui.action.checkin.CheckInActivity;
import com.cynodex.youshiyun.ui.action.homework.witehomework.HomeWorkActivity;
import com.cynodex.youshiyun.ui.action.prestudy.PrepActivity;
import com.cynodex.youshiyun.ui.action.project.questionnaire.QuestionnaireActivity;
import com.cynodex.youshiyun.ui.action.study.SlectLessionActivity;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPTaskBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.NetUtil.Urls;
import com.vondear.rxtool.RxAppTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class LearnStepFragment extends BasePagerFragment<FragmentLearnstepBinding> {

    /**
     * Holds the most recent task list. It is replaced on each successful load and is shared with
     * the adapter by reference.
     */
    private List<NPTaskBean> lData = new ArrayList<>();

    /**
     * Index of the last group, set by setLearnStepBeans. It is -1 for an empty list, and
     * getGroupView uses it to hide the bottom connector of the final group.
     */
    private int size;
    private ExAdpter mAdpter;
    private int roleType;
    private String taskList;

    /**
     * The adapter is created at construction, so initView can attach it before any data has
     * arrived.
     */
    public LearnStepFragment() {
        mAdpter = new ExAdpter();
    }

    /**
     * Arguments go into the Bundle and are read back in onCreate, so they survive the fragment
     * being recreated.
     */
    public static LearnStepFragment newInstance(
            String taskList,
            int roleType
    ) {
        Bundle args = new Bundle();
        args.putString("taskList", taskList);
        args.putInt("roleType", roleType);
        LearnStepFragment fragment = new LearnStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taskList = getArguments().getString("taskList");
        // A missing roleType falls back to 6, the value that unlocks the -1 and 3 task types in
        // getTaskType.
        roleType = getArguments().getInt("roleType", 6);
    }

    /**
     * Shows the project's day count, taken as an absolute value, as three digit views, and makes
     * both project panels open the project detail page.
     */
    @SuppressLint("SetTextI18n")
    private void initProProgress() {
        int time = 0;
        if (AppApplication.Currentpro != null) {
            time = AppApplication.Currentpro.getEndDays();
        }

        // A negative end-days value is shown by its magnitude, so -12 displays the same as 12.
        if (time < 0) {
            time = -time;
        }


        //百位
        int num1 = time / 100;
        //十位
        int num2 = (time / 10 - (num1 * 10));
        //个位
        int num3 = (time - num1 * 100 - num2 * 10);

        // Leading zeros are hidden. Time 5 hides the hundreds and tens views; time 105 gives num2
        // = 0 but keeps it visible because time >= 10, showing 1, 0, 5. For time 123: num1 = 1,
        // num2 = 12 - 10 = 2, num3 = 123 - 100 - 20 = 3.
        if (num1 == 0 && time < 100) {
            bindingView.num1ProgramProgressMproAc.setVisibility(View.GONE);
        } else {
            bindingView.num1ProgramProgressMproAc.setVisibility(View.VISIBLE);
        }

        if (num2 == 0 && time < 10) {
            bindingView.num2ProgramProgressMproAc.setVisibility(View.GONE);
        } else {
            bindingView.num2ProgramProgressMproAc.setVisibility(View.VISIBLE);
        }

        bindingView.num1ProgramProgressMproAc.setText(num1 + "");
        bindingView.num2ProgramProgressMproAc.setText(num2 + "");
        bindingView.num3ProgramProgressMproAc.setText(num3 + "");
        bindingView.llProProgress.setOnClickListener(
                view -> {
                    if (AppApplication.Currentpro != null) {
                        WebViewActivity.loadUrl(getActivity(), Urls.getProDetail(String.valueOf(AppApplication.Currentpro.getId())), "");
                    }
                }

        );

        bindingView.llCproProgress.setOnClickListener(
                view -> {
                    if (AppApplication.Currentpro != null) {
                        WebViewActivity.loadUrl(getActivity(), Urls.getProDetail(String.valueOf(AppApplication.Currentpro.getId())), "");
                    }
                }
        );

    }


    /**
     * Fills the course-minute and homework-count panels from comma-separated strings on
     * Currentpro, and wires both progress panels to the personal homepage page.
     */
    @SuppressLint("SetTextI18n")
    private void initStudyProgress() {
        if (AppApplication.Currentpro == null) {
            RxToast.info("抱歉,数据异常");
        } else {

            String lCourseInfo = AppApplication.Currentpro.getCourseInfo();


            if (lCourseInfo != null) {
                // The string is read as three comma-separated values: remaining minutes, finished
                // minutes and total minutes.
                String[] CourseInfos = lCourseInfo.split(",");
                bindingView.tvLiftlearnnumMproAc.setText("还剩" + CourseInfos[0] + "分钟");
                bindingView.tvFanishLearningMproAc.setText(CourseInfos[1]);
                bindingView.tvTotalCourse.setText("分钟/共" + CourseInfos[2] + "分钟");
            } else {
                bindingView.tvLiftlearnnumMproAc.setText("还剩0分钟");
                bindingView.tvFanishLearningMproAc.setText("0");
                bindingView.tvTotalCourse.setText("分钟/共0分钟");
            }


            String lHomeworkInfo = AppApplication.Currentpro.getHomeworkInfo();
            if (lHomeworkInfo != null) {
                // Uses the same three-part layout as the course info: remaining, finished and
                // total homework counts.
                String[] Homeworkinfos = lHomeworkInfo.split(",");
                bindingView.tvLefthomeworknumMproAc.setText("还剩" + Homeworkinfos[0] + "个");
                bindingView.tvFanishHomeworkMproAc.setText(Homeworkinfos[1]);
                bindingView.tvTatolHomework.setText("个/共" + Homeworkinfos[2] + "个");

            } else {
                bindingView.tvLefthomeworknumMproAc.setText("还剩0个");
                bindingView.tvFanishHomeworkMproAc.setText("0");
                bindingView.tvTatolHomework.setText("个/共0个");

            }
            // The homepage URL is built when the panel is tapped, not now, so it uses whatever
            // user id, token and device code are cached at that moment.
            bindingView.llStudyprogress.setOnClickListener(view -> {
                WebViewActivity.loadUrl(getActivity(), Urls.getOwnHomepage(String.valueOf(AppApplication.Currentpro.getId())
                        , String.valueOf(AppApplication.getInstance().getCacheUserDate().getUserId()),
                        AppApplication.getInstance().getCacheUserDate().getToken(),
                        AppApplication.getInstance().getCacheUserDate().getDeviceCode()),
                        "学习进度"
                );
            });
            bindingView.llLearningProgress.setOnClickListener(view -> {
                WebViewActivity.loadUrl(getActivity(), Urls.getOwnHomepage(String.valueOf(AppApplication.Currentpro.getId())
                        , String.valueOf(AppApplication.getInstance().getCacheUserDate().getUserId()),
                        AppApplication.getInstance().getCacheUserDate().getToken(),
                        AppApplication.getInstance().getCacheUserDate().getDeviceCode()),
                        "学习进度"
                );
            });
        }
    }

    /**
     * 获取当前任务，根据项目ID
     */
    public void getStudyStepFragment() {
        // Skipped while the view binding is null, because both callbacks write to bindingView.
        if (bindingView != null) {
            String projectId = "";
            if (AppApplication.Currentpro != null) {
                projectId = AppApplication.Currentpro.getId() + "";
            }

            // With no current project, an empty id string is sent.
            NetUtil.getInstance().getProTask("" + projectId, new NetCacheCallback<NetCacheBean<List<NPTaskBean>>>() {

                @Override
                public void onNetCallErro(String errString) {
                    // The response can arrive after the fragment has left its activity, so the
                    // views are touched only while it is still added.
                    if (!isDetached() && isAdded()) {
                        if (errString != null) {
                            RxToast.error(errString);
                        }
                        // Stops the pull-to-refresh spinner even on failure; otherwise it would
                        // keep spinning.
                        bindingView.srfresh.finishRefresh();

                    }

                }

                @Override
                public void onSuccess(Response<NetCacheBean<List<NPTaskBean>>> response) {
                    if (!isAdded() || isDetached()) {
                        return;
                    }

                    bindingView.srfresh.finishRefresh();

                    List<NPTaskBean> data = response.body().data;
                    dealData(data);

                }
            });

        }

    }

    /**
     * A null list shows the no-task view. A non-null list, even an empty one, shows the list
     * container with whatever groups it has.
     */
    private void dealData(List<NPTaskBean> data) {
        if (data != null) {
            lData = data;
            mAdpter.setLearnStepBeans(lData);
            // The expand and collapse calls come after setAdapter because they act on the groups
            // of the adapter that is now set.
            bindingView.Exlist.setAdapter(mAdpter);
            for (int i = 0; i < lData.size(); i++) {
                int lOpen = lData.get(i).getOpen();
                // An open flag of 0 collapses the group and 1 expands it; any other value leaves
                // the group as it is.
                switch (lOpen) {
                    case 0:
                        bindingView.Exlist.collapseGroup(i);
                        break;
                    case 1:
                        bindingView.Exlist.expandGroup(i);
                        break;
                }

            }

            bindingView.tvNotaskFgLearningstep.setVisibility(View.GONE);
            bindingView.llShowFgLearningstep.setVisibility(View.VISIBLE);

        } else {
            bindingView.tvNotaskFgLearningstep.setVisibility(View.VISIBLE);
            bindingView.llShowFgLearningstep.setVisibility(View.GONE);

        }
    }

    /**
     * Prepares the list and refresh layout, fills the progress header, and then loads tasks. It
     * uses the passed JSON when it parses to a non-empty list, and otherwise fetches from the
     * network.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        showContentView();
        // Removes the built-in group arrow, since each group row rotates its own mIvRight image
        // instead.
        bindingView.Exlist.setGroupIndicator(null);
        ListAdapter lAdapter = bindingView.Exlist.getAdapter();
        if (lAdapter == null) {
            bindingView.Exlist.setAdapter(mAdpter);
        }
        //分页
        bindingView.srfresh.setEnableLoadMore(false);
        //下拉刷新
        bindingView.srfresh.setOnRefreshListener(refreshlayout -> {
            getStudyStepFragment();
        });
        //版本号
        bindingView.tvVison.setText("v " + RxAppTool.getAppVersionName(getContext()));

        loadDate();
        // An empty or unparseable taskList argument, or one that parses to no items, falls through
        // to the network request.
        if (TextUtils.isEmpty(taskList)) {
            getStudyStepFragment();
        } else {
            List<NPTaskBean> data = JsonUtils.fromJsonToList(taskList, NPTaskBean.class);
            if (data != null && data.size() > 0) {
                dealData(data);
            } else {
                getStudyStepFragment();
            }
        }

    }

    @Override
    public int setContent() {
        return R.layout.fragment_learnstep;
    }

    @Override
    public void loadData() {

    }

    /**
     * Does nothing until the binding exists, because both init methods write straight to
     * bindingView.
     */
    public void loadDate() {
        if (bindingView != null) {
            initStudyProgress();
            initProProgress();
        }

    }

    /**
     * Adapter that treats each NPTaskBean as a group and its getDetails() items as child rows,
     * with view holders cached in each view's tag.
     */
    public class ExAdpter extends BaseExpandableListAdapter {
        private List<NPTaskBean> mLearnStepBeans = new ArrayList<>();

        /**
         * A null list is ignored, which keeps the previous list and the previous size.
         */
        void setLearnStepBeans(List<NPTaskBean> pLearnStepBeans) {
            if (pLearnStepBeans != null) {
                this.mLearnStepBeans = pLearnStepBeans;
                size = mLearnStepBeans.size() - 1;
            }
        }

        @Override
        public int getGroupCount() {
            return mLearnStepBeans.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A group with null details reports zero children, so it expands to nothing.
            return mLearnStepBeans.get(groupPosition).getDetails() != null ? mLearnStepBeans.get(groupPosition).getDetails().size() : 0;
        }

        @Override
        public NPTaskBean getGroup(int groupPosition) {
            return mLearnStepBeans.get(groupPosition);
        }

        @Override
        public NPTaskBean.NPTaskItem getChild(int groupPosition, int childPosition) {
            return mLearnStepBeans.get(groupPosition).getDetails() != null ? mLearnStepBeans.get(groupPosition).getDetails().get(childPosition) : null;
        }

        /**
         * Ids are just positions; hasStableIds returns false, so the list does not rely on them
         * across data changes.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

            Pholder lPholder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.parent_layout, null);
                lPholder = new Pholder(convertView);
                (convertView).setTag(lPholder);
            } else {
                lPholder = (Pholder) (convertView).getTag();
            }

            NPTaskBean lLearnStepBean = mLearnStepBeans.get(groupPosition);

            //标题
            lPholder.mTvCount.setText(lLearnStepBean.getModuleTitle());

            // The first group hides its top connector, so the line of steps starts at the first
            // item.
            if (groupPosition == 0) {
                lPholder.mUp.setVisibility(View.INVISIBLE);
            } else {
                lPholder.mUp.setVisibility(View.VISIBLE);
            }

            // The last group hides its bottom connector while collapsed and shows it while
            // expanded, so the line continues into its children.
            if (groupPosition == size) {
                lPholder.mBotton.setVisibility(View.INVISIBLE);
                if (isExpanded) {
                    lPholder.mBotton.setVisibility(View.VISIBLE);
                }
            } else {
                lPholder.mBotton.setVisibility(View.VISIBLE);
            }

            // The arrow turns 180 degrees over 100 ms when the group is expanded and back to 0
            // when it is collapsed.
            if (isExpanded) {
                lPholder.mIvRight.animate().setDuration(100).rotation(180f).start();
            } else {
                lPholder.mIvRight.animate().setDuration(100).rotation(0f).start();
            }


            return convertView;
        }

        /**
         * Child rows show the item's title and a status icon. The row's own click listener is
         * reset on each bind, because recycled views keep their old listener.
         */
        @Override
        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            final Cholder lCholder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_layout, null);
                lCholder = new Cholder(convertView);
                convertView.setTag(lCholder);
            } else {
                lCholder = (Cholder) convertView.getTag();
            }

            // Unlike getChild, this reads getDetails() directly. It relies on getChildrenCount
            // returning 0 for null details, so no child view is asked for in that case.
            NPTaskBean.NPTaskItem lChilditem = mLearnStepBeans.get(groupPosition).getDetails().get(childPosition);

            lCholder.mTvCount.setText(lChilditem.getTitle());

            //判断是完成 、待做、未开始 显示不通样式
            int lStatus = lChilditem.getStatus();
            // Status 0 shows a lock and only a toast; status 1 opens the task; status 2 opens the
            // task and also turns the row's arrow back to 0 degrees.
            switch (lStatus) {
                case 0://未开始
                    CommonUtils.loadImag(getContext(), R.drawable.locked, lCholder.mTvico);
                    lCholder.mLlTitle.setOnClickListener(v -> RxToast.info(getString(R.string.info_can_not_unlock)));
                    break;
                case 1://待办
                    CommonUtils.loadImag(getContext(), R.drawable.ing, lCholder.mTvico);
                    lCholder.mLlTitle.setOnClickListener(v -> getTaskType(lChilditem));
                    break;
                case 2://完成
                    CommonUtils.loadImag(getContext(), R.drawable.wancheng, lCholder.mTvico);
                    lCholder.mLlTitle.setOnClickListener(v -> {
                        getTaskType(lChilditem);
                        lCholder.mIvRight.animate().setDuration(100).rotation(0f).start();

                    });
                    break;
            }


            return convertView;
        }

        /**
         * Stores the tapped item in the shared AppApplication.TaskItem field, then dispatches on
         * the item type. Role-gated types do nothing for any role other than 6, and unknown types
         * show a "coming soon" toast.
         */
        private void getTaskType(NPTaskBean.NPTaskItem pNPTaskItem) {
            AppApplication.TaskItem = pNPTaskItem;
            int lType = pNPTaskItem.getType();
            switch (lType) {
                //线上视频
                case -3:
                // Types -3 and -2 share one branch. The study URL is Urls.STYDY followed by
                // userId/projectId/itemId/key; for example user 7, project 12, item 30 and key k
                // give STYDY + "7/12/30/k".
                case -2:
                    int userId = AppApplication.getInstance().getCacheUserDate().getUserId();
                    String token = AppApplication.getInstance().getCacheUserDate().getToken();
                    String deviceCode = AppApplication.getInstance().getCacheUserDate().getDeviceCode();
                    String projectId = "";
                    String projectName = "";
                    if (AppApplication.Currentpro != null) {
                        projectId = AppApplication.Currentpro.getId() + "";
                        projectName = AppApplication.Currentpro.getName() + "";
                    }
                    String url = Urls.STYDY + userId + "/" + projectId + "/" + pNPTaskItem.getId() + "/" + pNPTaskItem.getKey();
                    WebViewActivity.loadUrl(getContext(), url, "课程学习", 1);
                    break;
                //作业
                case 1:
                    new HomeWorkActivity().start(getContext(), pNPTaskItem.getTitle());
                    break;

                case -1:
                    if (roleType == 6) {
                        startActivity(new Intent(getContext(), SlectLessionActivity.class));
                    }
                    break;
                case 8:
                    PrepActivity.start(getActivity());
                    break;
                case 3:
                    if (roleType == 6) {
                        //评价
                        Intent lIntent = new Intent(getContext(), QuestionnaireActivity.class);
                        // The questionnaire receives the item id as a string under "drawerId",
                        // along with the current roleType.
                        lIntent.putExtra("drawerId", pNPTaskItem.getId() + "");
                        lIntent.putExtra("roleType", roleType);
                        startActivity(lIntent);
                    }
                    break;

                case 7:
                    //签到
                    startActivity(new Intent(getContext(), CheckInActivity.class));
                    break;
                case -4:
                    // A link task opens only when the item has a non-empty URL; otherwise it shows
                    // an error toast.
                    if (!TextUtils.isEmpty(pNPTaskItem.getUrl())) {
                        WebViewActivity.loadUrl(getContext(), pNPTaskItem.getUrl(), pNPTaskItem.getTitle());
                    } else {

                        RxToast.info("抱歉数据出错");
                    }
                    break;
                default:
                    RxToast.info("该功能正在开发中，敬请期待！");
                    break;
            }
        }

        /**
         * Returning false means the list never treats children as selected; taps are handled only
         * by the mLlTitle listener set in getChildView.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

        /**
         * Caches a group row's child views so recycled rows skip repeated findViewById calls.
         */
        class Pholder {
            View rootView;
            ImageView mTvTitle;
            TextView mTvCount;
            ImageView mIvRight;
            View mUp;
            View mBotton;

            Pholder(View v) {
                rootView = v;
                mTvTitle = v.findViewById(R.id.tv_parent_title);
                mTvCount = v.findViewById(R.id.tv_parent_count);
                mIvRight = v.findViewById(R.id.iv_parent_right);
                mUp = v.findViewById(R.id.v_top);
                mBotton = v.findViewById(R.id.v_botton);
            }
        }

        /**
         * Caches a child row's views. mLlTitle is the click target and mIvRight is the arrow that
         * status-2 clicks reset.
         */
        class Cholder {
            View rootView;
            View mTop;
            View mBot;
            ImageView mTvico;
            TextView mTvCount;
            ImageView mIvRight;
            LinearLayout mLlTitle;

            Cholder(View v) {
                rootView = v;
                mTop = v.findViewById(R.id.v_top);
                mBot = v.findViewById(R.id.v_botton);
                mTvico = v.findViewById(R.id.tv_child_ico);
                mTvCount = v.findViewById(R.id.tv_child_count);
                mIvRight = v.findViewById(R.id.iv_child_right);
                mLlTitle = v.findViewById(R.id.ll_child_layout_title);
            }
        }

    }
}
