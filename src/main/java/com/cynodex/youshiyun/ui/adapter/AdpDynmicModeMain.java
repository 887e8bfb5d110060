/*
 * Shows task beans as single text rows, reusing each recycled row's ViewHolder from its tag. The
 * list passed in is used directly, so the caller's later changes to it show once the adapter is
 * notified. A null list becomes an empty one.
 */
package com.cynodex.youshiyun.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NTaskBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The task-notice block of the home tab: one line a task, "【module】name". Its ViewHolder is
 * shared with AdpMyProNotice, which inflates the same adp_dynmic_item rows.
 */
public class AdpDynmicModeMain extends BaseAdapter {

    private List<NTaskBean> mDatas = new ArrayList<>();

    public AdpDynmicModeMain(List<NTaskBean> pDatas) {
        if (pDatas != null) mDatas = pDatas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids do not stay with a task when the list changes.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder lHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_dynmic_item, null);
            lHolder = new ViewHolder(convertView);
            convertView.setTag(lHolder);
        } else {
            lHolder = (ViewHolder) convertView.getTag();
        }
        NTaskBean lTask = mDatas.get(position);
        // A null name becomes empty text. For example, module "Plan" and name "Survey" give
        // "【Plan】Survey", while a null or empty module gives just "Survey".
        String lName = lTask.getName() == null ? "" : lTask.getName();
        String lModule = lTask.getModuleName();
        lHolder.mTvAdpDynmicItem.setText(TextUtils.isEmpty(lModule) ? lName : "【" + lModule + "】" + lName);
        return convertView;
    }

    /**
     * Caches the row's TextView so a recycled row skips findViewById.
     */
    public static class ViewHolder {

        public View rootView;

        public TextView mTvAdpDynmicItem;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.mTvAdpDynmicItem = (TextView) rootView.findViewById(R.id.tv_adp_dynmic_item);
        }

    }
}
