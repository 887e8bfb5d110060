/*
 * Shows the courses available for the current project and task, lets the user tick courses while
 * keeping a running total of their periods, and submits the chosen course ids. A pull-to-refresh
 * resets the selection and calls LoadData, which reads the minimum and maximum periods and
 * preselects every course flagged "Y". Check box changes go through addCourse and removeCourse,
 * which share hasSlectCoures and had with the adapter and call initbtn to enable the confirm
 * button once the total reaches min. Row and check box clicks go through RoadButomCanClick, which
 * refuses a tick that would pass totle. summit posts the comma-joined ids and closes the screen
 * when the reply code is 200.
 */
package com.cynodex.youshiyun.ui.action.study;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.activity.BaseActivity;
import com.cynodex.youshiyun.databinding.ActivitySlectLessionBinding;
import com.cynodex.youshiyun.ui.action.MyProjectActivty;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NSlectLessionBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class SlectLessionActivity extends BaseActivity<ActivitySlectLessionBinding> {
    /**
     * Sum of getPeriodNumber over hasSlectCoures; it is kept in step by LoadData, addCourse and
     * removeCourse and reset only by the refresh listener.
     */
    private int had = 0;
    /**
     * Upper bound on had, 20 until LoadData reads the drawer's maximum period.
     */
    private int totle = 20;
    private List<NSlectLessionBean.CoursesBean> hasSlectCoures = new ArrayList<>();
    private SlectLessionAdapter mAdapter;
    /**
     * Lower bound on had needed to enable the confirm button, 1 until LoadData reads the drawer's
     * minimum period.
     */
    private int min = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slect_lession);
    }

    @Override
    protected void init() {
        initToolbar();
        // The selection and total must be reset here because LoadData adds the periods of
        // preselected courses on top of had; without the reset, each refresh would count them
        // again.
        bindingView.srefresh.setOnRefreshListener(refreshlayout -> {
            mAdapter.clear();
            had = 0;
            hasSlectCoures.clear();
            LoadData();
        });
        mAdapter = new SlectLessionAdapter();
        bindingView.lvLession.setAdapter(mAdapter);
        // The refresh listener is already registered, so this automatic refresh performs the first
        // load.
        bindingView.srefresh.autoRefresh();
        bindingView.srefresh.setEnableLoadMore(false);
        bindingView.btnSure.setOnClickListener(v -> summit());
        initbtn();
        showContentView();
    }

    @SuppressLint("SetTextI18n")
    private void initbtn(){
        // For example, with min 1 and nothing selected, had is 0 and the button stays disabled
        // with the label showing 0/1.
        if (!(had >= min)) {
            bindingView.btnSure.setEnabled(false);
        }else{
            bindingView.btnSure.setEnabled(true);
        }
        bindingView.tvHasslect.setText("已选择：" + had + "学时");
        bindingView.btnSure.setText("确定(" + had + "/" + min + ")");
    }
    private void summit() {
        // Builds the ids joined by commas with no trailing comma, e.g. ids 12, 15 and 20 give
        // "12,15,20". An empty selection gives an empty string.
        StringBuilder count = new StringBuilder();
        for (int i = 0; i < hasSlectCoures.size(); i++) {
            NSlectLessionBean.CoursesBean lCoursesBean = hasSlectCoures.get(i);
            if (i == hasSlectCoures.size() - 1) {
                count.append(lCoursesBean.getId());
            }else{
                count.append(lCoursesBean.getId()).append(",");
            }
        }
        // Integer.valueOf throws NumberFormatException if the task's subject id is not numeric.
        NetUtil.getInstance().postChooseCourseConfirm(AppApplication.Currentpro.getId(), AppApplication.TaskItem.getId(),
                Integer.valueOf(AppApplication.TaskItem.getSubjectId()), count.toString(), new NetCacheCallback<NetCacheBean<String>>() {
                    @Override
                    public void onNetCallErro(String errString) {
                        RxToast.error(errString);
                    }

                    @Override
                    public void onSuccess(Response<NetCacheBean<String>> response) {
                        // The server message is shown whatever the code; only code 200 refreshes
                        // the project screen's learning step view and closes this one.
                        RxToast.info(response.body().data);
                        if (response.body().code == 200) {
                            if(MyProjectActivty.instance!=null){
                                MyProjectActivty.instance.getLearnStepFragment().initView();
                            }
                            finish();
                        }
                    }
                });
    }

    /**
     * Stops both indicators, so it can be called after any load, whichever one started it.
     */
    private void loadfinish() {
        bindingView.srefresh.finishLoadMore();
        bindingView.srefresh.finishRefresh();
    }

    private void LoadData() {
        NetUtil.getInstance().getSlectLessionList("" + AppApplication.Currentpro.getId(), "" + AppApplication.TaskItem.getId(),
                AppApplication.TaskItem.getSubjectId(), AppApplication.TaskItem.getKey(), new NetCacheCallback<NetCacheBean<NSlectLessionBean>>() {
                    @Override
                    public void onNetCallErro(String errString) {
                        RxToast.error(errString);
                        loadfinish();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<NetCacheBean<NSlectLessionBean>> response) {
                        // Skips the update when the activity is closing, so views of a screen
                        // being torn down are not touched.
                        if ((SlectLessionActivity.this).isFinishing()) {
                            return;
                        }
                        loadfinish();
                        NSlectLessionBean lData = response.body().data;
                        if (null != lData) {
                            if (null != lData.getDrawer()) {
                                // min is assigned before the maximum is read, so if the maximum
                                // getter throws, min is updated while totle keeps its earlier
                                // value.
                                try {
                                    min = lData.getDrawer().getMinPeriod();
                                    totle = lData.getDrawer().getMaxPeriod();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            bindingView.tvLeastNumLession.setText("" + min);
                            bindingView.tvMostNumLession.setText("" + totle);
                            if (null != lData.getDrawer()) {
                                bindingView.title.setText("选课：" + lData.getDrawer().getDrawerName());
                            }

                            List<NSlectLessionBean.CoursesBean> lCourses = lData.getCourses();
                            if (lCourses != null) {
                                for (int a = 0; a < lCourses.size(); a++) {
                                    NSlectLessionBean.CoursesBean b = lCourses.get(a);
                                    // Courses already chosen on the server start selected and
                                    // count toward had. getView later ticks them because Contains
                                    // finds them.
                                    if (b.getIsChoose().equals("Y")) {
                                        hasSlectCoures.add(b);
                                        had += b.getPeriodNumber();
                                    }
                                }
                                mAdapter.addAll(lCourses);
                            }
                            initbtn();
                        }

                    }
                });
    }
    /**
     * Matches by id, not by object, so a bean from a new load counts as selected when one with the
     * same id was added.
     */
    private boolean Contains(NSlectLessionBean.CoursesBean pCoursesBean) {
        for (NSlectLessionBean.CoursesBean lHasSlectCoure : hasSlectCoures) {
            if (lHasSlectCoure.getId() == pCoursesBean.getId()) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint("SetTextI18n")
    private void addCourse(NSlectLessionBean.CoursesBean pCoursesBean) {
        // A second add of the same id leaves had unchanged. This matters because getView's
        // setChecked(true) reaches this method for courses that are already selected.
        if (!Contains(pCoursesBean)) {
            hasSlectCoures.add(pCoursesBean);
            had += pCoursesBean.getPeriodNumber();
        }
        bindingView.tvHasslect.setText("已选择：" + had + "学时");
        bindingView.btnSure.setText("确定(" + had + "/" + min + ")");
        initbtn();
    }

    @SuppressLint("SetTextI18n")
    private void removeCourse(NSlectLessionBean.CoursesBean pCoursesBean) {
        // Removal uses List.contains, which compares with equals, unlike Contains, which compares
        // ids.
        if (hasSlectCoures.contains(pCoursesBean)) {
            hasSlectCoures.remove(pCoursesBean);
            had -= pCoursesBean.getPeriodNumber();
        }
        bindingView.tvHasslect.setText("已选择：" + had + "学时");
        bindingView.btnSure.setText("确定(" + had + "/" + min + ")");
        initbtn();
    }

    private void initToolbar() {
        setSupportActionBar(bindingView.toolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        bindingView.toolBar.setBackgroundColor(getResources().getColor(R.color.white));
        bindingView.toolBar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Reruns the whole setup, which builds a new adapter and triggers another automatic refresh.
     */
    @Override
    protected void onRefresh() {
        init();
    }

    /**
     * Caches the row's child views so a recycled row is bound without repeated findViewById calls.
     * It is stored in the row's tag.
     */
    public static class ViewHolder {
        View mVTop;
        CheckBox mRbSelectItem;
        TextView mTvNameItem;
        TextView mTvTypeItem;
        TextView mTvNumPersonItem;
        TextView mTvTimesItem;
        ImageView mIvRightItem;
        public View rootView;

        public ViewHolder(View convertView) {
            rootView = convertView;
            mVTop = convertView.findViewById(R.id.v_top);
            mRbSelectItem = convertView.findViewById(R.id.rb_select_item);
            mTvNameItem = convertView.findViewById(R.id.tv_name_item);
            mTvTypeItem = convertView.findViewById(R.id.tv_type_item);
            mTvNumPersonItem = convertView.findViewById(R.id.tv_num_person_item);
            mTvTimesItem = convertView.findViewById(R.id.tv_times_item);
            mIvRightItem = convertView.findViewById(R.id.iv_right_item);
        }
    }

    private class SlectLessionAdapter extends BaseAdapter {
        /**
         * The rows currently shown. Refresh empties it through clear before LoadData appends the
         * new list.
         */
        private List<NSlectLessionBean.CoursesBean> lCourses = new ArrayList<>();

        public void addAll(List<NSlectLessionBean.CoursesBean> pList) {
            lCourses.addAll(pList);
            notifyDataSetChanged();
        }

        public void clear() {
            lCourses.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return lCourses.size();
        }

        @Override
        public Object getItem(int position) {
            return lCourses.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable across reloads.
            return position;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NSlectLessionBean.CoursesBean lCoursesBean = lCourses.get(position);
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(SlectLessionActivity.this, R.layout.layout_slectlession_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The top spacer appears only above the first row.
            if (position == 0) {
                holder.mVTop.setVisibility(View.VISIBLE);
            } else {
                holder.mVTop.setVisibility(View.GONE);
            }
            holder.mTvNameItem.setText(lCoursesBean.getName());
            holder.mTvNumPersonItem.setText(lCoursesBean.getLearningNumber() + "人");
            holder.mTvTypeItem.setText(lCoursesBean.getSubjectName());
            holder.mTvTimesItem.setText("学时：" + lCoursesBean.getPeriodNumber());


            // This listener is replaced before setChecked below runs. A recycled row would
            // otherwise fire its previous course's listener and add or remove the wrong course.
            holder.mRbSelectItem.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    addCourse(lCoursesBean);
                } else {
                    removeCourse(lCoursesBean);
                }
            });

            ViewHolder finalHolder = holder;
            holder.rootView.setOnClickListener(v -> RoadButomCanClick(finalHolder, lCoursesBean));

            // CompoundButton toggles itself before calling this listener, so toggle() restores the
            // state from before the click and lets RoadButomCanClick decide. The two intermediate
            // flips pass through addCourse and removeCourse and cancel out.
            holder.mRbSelectItem.setOnClickListener(v -> {
                finalHolder.mRbSelectItem.toggle();
                RoadButomCanClick(finalHolder, lCoursesBean);
            });


            // A course that cannot be cancelled gets a disabled check box, and RoadButomCanClick
            // ignores disabled boxes, so such a row can't be toggled either way.
            if (lCoursesBean.getCanCancel() == 0) {
                holder.mRbSelectItem.setEnabled(false);
            } else {
                holder.mRbSelectItem.setEnabled(true);
            }

            // The check state is taken from the shared selection, not from the recycled view, so
            // scrolling does not carry ticks between rows.
            if (Contains(lCoursesBean)) {
                holder.mRbSelectItem.setChecked(true);
            } else {
                holder.mRbSelectItem.setChecked(false);
            }
            return convertView;
        }

        // Toggles the item's check box, refusing to exceed the maximum total period count
        private void RoadButomCanClick(ViewHolder pHolder, NSlectLessionBean.CoursesBean pCoursesBean) {
            // Reads the state from before the click; callers undo the check box's own toggle
            // first.
            boolean  lChecked = pHolder.mRbSelectItem.isChecked();
            if (lChecked) {
                if(pHolder.mRbSelectItem.isEnabled()) {
                    pHolder.mRbSelectItem.setChecked(false);
                }
            } else {
                if(pHolder.mRbSelectItem.isEnabled()) {
                    int mAddn = pCoursesBean.getPeriodNumber();
                    // The two comparisons together mean the new total must not exceed totle. For
                    // example, with had 18 and totle 20, a 2-period course is accepted (20), while
                    // a 3-period course gives 21 and is refused with a warning.
                    boolean lB = (had + mAddn < totle) |
                            (had + mAddn == totle);
                    if (lB) pHolder.mRbSelectItem.setChecked(true);
                    else {
                        // The box is already unchecked here, so this call changes nothing and
                        // removeCourse is not triggered.
                        pHolder.mRbSelectItem.setChecked(false);
                        RxToast.warning("选课最多" + totle+"学时！");
                    }

                }
            }

        }
    }
}
