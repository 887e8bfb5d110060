/*
 * Shows a list of news items in an AdapterView, one text row per NNewsBean title. Rows use the
 * adp_dynmic_item layout and the ViewHolder of AdpDynmicModeMain, kept in each view's tag for
 * recycling. setDatas swaps the list without refreshing, so callers must call notifyDataSetChanged
 * afterwards.
 */
package com.cynodex.youshiyun.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NNewsBean;

import java.util.ArrayList;
import java.util.List;

public class AdpMyProNotice extends BaseAdapter {

    /**
     * Never null: the constructor and setDatas ignore null lists, so getCount returns 0 instead of
     * failing.
     */
    private List<NNewsBean> mDatas = new ArrayList<>();

    public AdpMyProNotice(List<NNewsBean> pDatas) {
        if (pDatas != null) mDatas = pDatas;
    }


    /**
     * Returns the live list; changes made to it show after a refresh.
     */
    public List<NNewsBean> getDatas() {
        return mDatas;
    }

    /**
     * A null argument leaves the current items in place.
     */
    public void setDatas(List<NNewsBean> pDatas) {
        if (pDatas != null) this.mDatas = pDatas;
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
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Uses the holder class from AdpDynmicModeMain, which matches the adp_dynmic_item layout
        // inflated below.
        AdpDynmicModeMain.ViewHolder lHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_dynmic_item, null);
            lHolder = new AdpDynmicModeMain.ViewHolder(convertView);
            convertView.setTag(lHolder);
        } else {
            lHolder = (AdpDynmicModeMain.ViewHolder) convertView.getTag();
        }

        lHolder.mTvAdpDynmicItem.setText(mDatas.get(position).getTitle());
        return convertView;
    }

    public static class ViewHolder {

        public View rootView;

        public TextView mTvAdpDynmicItem;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.mTvAdpDynmicItem = (TextView) rootView.findViewById(R.id.tv_adp_dynmic_item);
        }

    }
}
