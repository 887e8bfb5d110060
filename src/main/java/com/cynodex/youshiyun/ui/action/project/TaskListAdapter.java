/*
 * Feeds an expandable list in which each group is a task module and each child is one of its task
 * items. Group rows draw connector lines above and below, with the first group's top line and the
 * collapsed last group's bottom line hidden, and an arrow that rotates with expansion. Child rows
 * show an icon chosen by status and get a click listener. Clicking a child calls getTaskType,
 * which stores the item in the static AppApplication.TaskItem and opens the page that matches the
 * item type. The list is set through setLearnStepBeans before the adapter is queried.
 */
package com.cynodex.youshiyun.ui.action.project;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.ui.action.checkin.CheckInActivity;
import com.cynodex.youshiyun.ui.action.homework.witehomework.HomeWorkActivity;
import com.cynodex.youshiyun.ui.action.prestudy.PrepActivity;
import com.cynodex.youshiyun.ui.action.study.SlectLessionActivity;
import com.cynodex.youshiyun.ui.action.study.StudyLearningActivity;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPTaskBean;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class TaskListAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Starts as an empty list, so the count methods work before any data arrives.
     */
    private List<NPTaskBean> mLearnStepBeans = new ArrayList<>();
    /**
     * Index of the last group, used to hide the bottom connector. For example, 5 modules give 4,
     * and an empty list gives -1, which no position matches.
     */
    private int size;

    public TaskListAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument is ignored and keeps the previous list and size. The list is kept by
     * reference, and no change notification is sent here.
     */
    public void setLearnStepBeans(List<NPTaskBean> pLearnStepBeans) {
        if (pLearnStepBeans != null) {
            mLearnStepBeans = pLearnStepBeans;
            size = mLearnStepBeans.size() - 1;
        }
    }

    @Override
    public int getGroupCount() {
        return mLearnStepBeans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A module whose details are null reports zero children rather than failing.
        return mLearnStepBeans.get(groupPosition).getDetails() != null ?
                mLearnStepBeans.get(groupPosition).getDetails().size() : 0;
    }

    @Override
    public NPTaskBean getGroup(int groupPosition) {
        return mLearnStepBeans.get(groupPosition);
    }

    @Override
    public NPTaskBean.NPTaskItem getChild(int groupPosition, int childPosition) {
        return mLearnStepBeans.get(groupPosition).getDetails() != null ?
                mLearnStepBeans.get(groupPosition).getDetails().get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; hasStableIds returns false, so the list does not rely on them
        // across data changes.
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
        // Recycles rows by keeping the holder in the view's tag, which avoids repeated
        // findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.parent_layout, null);
            lPholder = new Pholder(convertView);
            convertView.setTag(lPholder);
        } else {
            lPholder = (Pholder) convertView.getTag();
        }
        NPTaskBean lLearnStepBean = mLearnStepBeans.get(groupPosition);
        lPholder.mTvCount.setText(lLearnStepBean.getModuleTitle());
        // Both lines are reset to visible first, because a recycled row may still carry INVISIBLE
        // from the position it showed before.
        lPholder.mUp.setVisibility(View.VISIBLE);
        lPholder.mBotton.setVisibility(View.VISIBLE);
        if (groupPosition == 0) {
            lPholder.mUp.setVisibility(View.INVISIBLE);
        }
        // On the last group, the bottom line is hidden only while collapsed; when expanded it
        // stays visible to lead into the child rows below.
        if (groupPosition == size) {
            lPholder.mBotton.setVisibility(View.INVISIBLE);
            if (isExpanded) {
                lPholder.mBotton.setVisibility(View.VISIBLE);
            }
        }
        if (isExpanded) {
            // The arrow turns to 180 degrees when expanded and back to 0 when collapsed, over 100
            // ms.
            lPholder.mIvRight.animate().setDuration(100).rotation(180).start();
        } else {
            lPholder.mIvRight.animate().setDuration(100).rotation(0).start();
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Cholder lCholder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_layout, null);
            lCholder = new Cholder(convertView);
            convertView.setTag(lCholder);
        } else {
            lCholder = (Cholder) convertView.getTag();
        }
        // Reads the details directly; getChildrenCount reports zero for null details, so the list
        // only asks for children that exist.
        NPTaskBean.NPTaskItem lChilditem = mLearnStepBeans.get(groupPosition).getDetails().get(childPosition);
        lCholder.mTvCount.setText(lChilditem.getTitle());
        int lStatus = lChilditem.getStatus();
        // Status 0 is locked and only shows a toast; 1 is in progress and opens the task; 2 is
        // done, opens the task and also turns the row arrow back to 0. The lambda captures this
        // row's item, so each rebinding replaces the listener with one for the current item.
        switch (lStatus) {
            case 0:
                CommonUtils.loadImag(context, R.drawable.locked, lCholder.mTvico);
                lCholder.mLlTitle.setOnClickListener(v -> RxToast.info("提示：完成正在进行的项目后才能解锁！"));
                break;
            case 1:
                CommonUtils.loadImag(context, R.drawable.ing, lCholder.mTvico);
                lCholder.mLlTitle.setOnClickListener(v -> getTaskType(lChilditem));
                break;
            case 2:
                CommonUtils.loadImag(context, R.drawable.wancheng, lCholder.mTvico);
                lCholder.mLlTitle.setOnClickListener(v -> {
                    getTaskType(lChilditem);
                    lCholder.mIvRight.animate().setDuration(100).rotation(0).start();
                });
                break;
        }
        return convertView;
    }

    /**
     * 按任务类型打开对应页面
     */
    private void getTaskType(NPTaskBean.NPTaskItem pNPTaskItem) {
        // The item is stored before the switch, so it is set for every type, including 3 and
        // unknown types that open nothing.
        AppApplication.TaskItem = pNPTaskItem;
        switch (pNPTaskItem.getType()) {
            // Types -3 and -2 both open the same learning page.
            case -3:
                context.startActivity(new Intent(context, StudyLearningActivity.class));
                break;
            case -2:
                context.startActivity(new Intent(context, StudyLearningActivity.class));
                break;
            case -1:
                context.startActivity(new Intent(context, SlectLessionActivity.class));
                break;
            case 1:
                // Homework is started through a new HomeWorkActivity instance's start method, with
                // the item title passed along.
                new HomeWorkActivity().start(context, pNPTaskItem.getTitle());
                break;
            case 3:
                break;
            case -4:
                // A type -4 item with an empty or null URL shows an error toast instead of opening
                // the web view.
                if (!TextUtils.isEmpty(pNPTaskItem.getUrl())) {
                    WebViewActivity.loadUrl(context, pNPTaskItem.getUrl(), pNPTaskItem.getTitle());
                }else {
                    RxToast.info("抱歉数据出错");
                }
                break;
            case 7:
                context.startActivity(new Intent(context, CheckInActivity.class));
                break;
            case 8:
                PrepActivity.start(context);
                break;
            // Any type not listed shows a "feature in development" toast.
            default:
                RxToast.info("该功能正在开发中，敬请期待！");
                break;
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable; clicks are handled by the listener that getChildView sets
        // on each row's title layout.
        return false;
    }

    /**
     * Caches the group row's subviews; mUp and mBotton are the connector lines toggled in
     * getGroupView.
     */
    class Pholder {
        View rootView;
        ImageView mTvTitle;
        TextView mTvCount;
        ImageView mIvRight;
        View mUp;
        View mBotton;

        public Pholder(View pRootView) {
            this.rootView = pRootView;
            this.mTvTitle = (ImageView) pRootView.findViewById(R.id.tv_parent_title);
            this.mTvCount = (TextView) pRootView.findViewById(R.id.tv_parent_count);
            this.mIvRight = (ImageView) pRootView.findViewById(R.id.iv_parent_right);
            this.mUp = pRootView.findViewById(R.id.v_top);
            this.mBotton = pRootView.findViewById(R.id.v_botton);
        }

    }

    /**
     * Caches the child row's subviews; mLlTitle receives the click listener and mTvico receives
     * the status icon.
     */
    class Cholder {
        View rootView;
        ImageView mTvico;
        TextView mTvCount;
        ImageView mIvRight;
        LinearLayout mLlTitle;
        View mTop;
        View mBot;

        public Cholder(View pRootView) {
            this.rootView = pRootView;
            this.mTop = pRootView.findViewById(R.id.v_top);
            this.mBot = pRootView.findViewById(R.id.v_botton);
            this.mTvico = (ImageView) pRootView.findViewById(R.id.tv_child_ico);
            this.mTvCount = (TextView) pRootView.findViewById(R.id.tv_child_count);
            this.mIvRight = (ImageView) pRootView.findViewById(R.id.iv_child_right);
            this.mLlTitle = (LinearLayout) pRootView.findViewById(R.id.ll_child_layout_title);
        }

    }
}
