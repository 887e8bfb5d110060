/*
 * List adapter for rows of sign date and time that lets the user pick each part in picker dialogs
 * and writes the choice back into the adapter's list. It reuses RoulsOfLocationActivity.TimeHolder
 * and the same row layout. Unlike the activity's inner adapter, it does not remove rows itself: it
 * passes the tapped item to a ClickListner set by the caller.
 */
package com.cynodex.youshiyun.ui.action.checkin;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.bean.TimesItem;
import com.cynodex.youshiyun.util.CommonUtils;
import com.vondear.rxtool.RxDataTool;

import java.util.ArrayList;
import java.util.List;

public class TimeAdapter extends BaseAdapter {
    /**
     * After a non-empty setData this is the caller's own list, so picker edits show up directly in
     * that list.
     */
    private List<TimesItem> data = new ArrayList<>();
    private ClickListner clickListner;
    public List<TimesItem> getData() {
        return data;
    }
    public void setClickListner(ClickListner clickListner) {
        this.clickListner = clickListner;
    }

    /**
     * An empty input clears the current list in place, which also empties a list adopted by an
     * earlier call.
     */
    public void setData(List<TimesItem> pData) {
        if (RxDataTool.isEmpty(pData)) {
            data.clear();
        } else {
            data = pData;
        }
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoulsOfLocationActivity.TimeHolder holder;
        if (convertView == null) {

            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tiems_item, null);
            holder      = new RoulsOfLocationActivity.TimeHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RoulsOfLocationActivity.TimeHolder) convertView.getTag();
        }
        TimesItem timesItem = data.get(position);
        holder.mTvDate.setText(timesItem.getDate());
        holder.mTvTime.setText(timesItem.getTime());
        // The date picker (year, month, day) chains into a time picker when the row has no time
        // yet; each choice is written into the item and the list is redrawn.
        holder.mTvDate.setOnClickListener(v -> {
                                       TimePickerView timePickerView = new TimePickerBuilder(v.getContext(), (date, pickerView) -> {
                                           String sdate = CommonUtils.fromtDatafromString(date, "yyyy.MM.dd EEEE");
                                           timesItem.setDate(sdate);
                                           data.set(position, timesItem);
                                           if (RxDataTool.isEmpty(timesItem.getTime())) {
                                               TimePickerView    timePickerView2 = new TimePickerBuilder(v.getContext(), (date1, pickerView1) -> {
                                                   String sdate1 = CommonUtils.fromtDatafromString(date1, "HH:mm");
                                                   timesItem.setTime(sdate1);
                                                   data.set(position, timesItem);
                                                   notifyDataSetChanged();
                                               }).setTitleText("请设置时间").setType(new boolean[]{false, false, false, true, true, false}).build();
                                               timePickerView2.show();
                                           }
                                           notifyDataSetChanged();
                                       }).setTitleText("请设置签到日期").setType(new boolean[]{true, true, true, false, false, false}).build();
                                       timePickerView.show();
                                   }

        );
        // The time picker shows only hours and minutes and stores them as "HH:mm".
        holder.mTvTime.setOnClickListener(v -> {
            TimePickerView timePickerView = new TimePickerBuilder(v.getContext(), (date, pickerView) -> {
                String sdate = CommonUtils.fromtDatafromString(date, "HH:mm");
                timesItem.setTime(sdate);
                data.set(position, timesItem);
                notifyDataSetChanged();
            }).setTitleText("请设置时间").setType(new boolean[]{false, false, false, true, true, false}).build();
            timePickerView.show();
        });
        holder.mIvDelate.setOnClickListener(new View.OnClickListener() {
            boolean isDeleting = false;

            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                 // Deletion is left entirely to the listener; with none set, the tap does nothing.
                 if (clickListner!=null){
                     clickListner.delete(timesItem);
                 }
            }

        });


        return convertView;
    }
    /**
     * Package-private, so only classes in this package can supply a delete handler.
     */
    interface ClickListner {
        void delete(TimesItem item);
    }

}
